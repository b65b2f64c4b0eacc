package app.landing.state

import org.syretec.normelor.features.landingPage.data.BottomNavItemDataModel
import app.navigation.NavItem

/**
 * Both async fields start as v4.G_2, and the selected item starts as HOME.
 */
data class LandingPageState(
    val checkPremiumStatus: com.airbnb.mvrx.Async<Boolean> = com.airbnb.mvrx.Uninitialized,
    val selectedNavItem: NavItem = NavItem.HOME,
    val navItemList: com.airbnb.mvrx.Async<List<BottomNavItemDataModel>> = com.airbnb.mvrx.Uninitialized
) : com.airbnb.mvrx.MavericksState
