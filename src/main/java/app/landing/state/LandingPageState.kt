package app.landing.state

import org.syretec.normelor.features.landingPage.data.BottomNavItemDataModel
import app.navigation.NavItem
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * Both async fields start as Uninitialized, and the selected item starts as HOME.
 */
data class LandingPageState(
    val checkPremiumStatus: Async<Boolean> = Uninitialized,
    val selectedNavItem: NavItem = NavItem.HOME,
    val navItemList: Async<List<BottomNavItemDataModel>> = Uninitialized
) : MavericksState
