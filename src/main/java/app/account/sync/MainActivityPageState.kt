package app.account.sync

import app.blocking.util.BlockerUtils
import app.device.hasDeviceSupport
import app.navigation.NavItem
import app.state.AsyncResult
import app.state.StateHolder
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs

/**
 * State for the MainActivityPage
 */
data class MainActivityPageState(
    val isShowRatingDialog: Boolean = false,
    val isDeviceInternetOn: Boolean = true,
    val selectedNavItem: NavItem = NavItem.NONE,
    val isAccessibilitySkip: Boolean = hasDeviceSupport,
    val isAccessibilityOn: Boolean = BlockerUtils.isAccessibilityServiceEnabled(),
    val userWebsiteList: AsyncResult = AsyncResult.Empty,
    val statePageData: AsyncResult = AsyncResult.Empty,
    val premiumStatus: Boolean = AppSharedPrefs.PREMIUM_SUB_STATUS,
    val isShowIxbeNex: Boolean = true,
) : StateHolder
