package app.addwebsite

import app.homepage.HomePageState

/**
 * Reference to socialMediaFilter in HomePageState
 */
val SocialMediaFilterProperty = HomePageState::socialMediaFilter
