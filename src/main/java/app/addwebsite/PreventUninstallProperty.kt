package app.addwebsite

import app.homepage.HomePageState

/**
 * Reference to preventUninstall in HomePageState
 */
val PreventUninstallProperty = HomePageState::preventUninstall
