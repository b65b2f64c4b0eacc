package app.addwebsite

import app.homepage.HomePageState

/**
 * Reference to webCurtain in HomePageState
 */
val WebCurtainProperty = HomePageState::webCurtain
