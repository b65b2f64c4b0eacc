package app.landing.state

import org.syretec.normelor.features.landingPage.data.BottomNavItemDataModel
import app.navigation.NavItem

/**
 * Both async fields start as v4.G_2, and the selected item starts as HOME.
 */
data class LandingPageState(
    val checkPremiumStatus: v4.b_2<Boolean> = v4.G_2,
    val selectedNavItem: NavItem = NavItem.HOME,
    val navItemList: v4.b_2<List<BottomNavItemDataModel>> = v4.G_2
) : v4.t_2
