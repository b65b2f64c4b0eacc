package app.homepage

import com.airbnb.mvrx.MavericksState

/**
 * The home page's switches, mirrored from AppSharedPrefs.
 */
data class HomePageState(
    val familyFilter: Boolean = false,
    val adultFilter: Boolean = false,
    val socialMediaFilter: Boolean = false,
    val gamblingFilter: Boolean = false,
    val blockUnsupportedBrowser: Boolean = false,
    val blockInAppBrowser: Boolean = false,
    val preventUninstall: Boolean = false,
    val blockImageSearch: Boolean = false,
    val blockVideoSearch: Boolean = false,
    val webCurtain: Boolean = false,
) : MavericksState
