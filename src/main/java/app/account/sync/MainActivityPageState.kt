package app.account.sync

import app.blocking.util.BlockerUtils
import app.typeface.TypefaceLoader.Companion.accessibilitySkipped
import app.navigation.NavItem
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState
import org.syretec.normelor.data.database.addedWebsite.AddWebsiteModel
import org.syretec.normelor.data.models.StatePageData
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs

/**
 * State for the MainActivityPage
 */
data class MainActivityPageState(
    val isShowRatingDialog: Boolean = false,
    val isDeviceInternetOn: Boolean = true,
    val selectedNavItem: NavItem = NavItem.NONE,
    val isAccessibilitySkip: Boolean = accessibilitySkipped,
    val isAccessibilityOn: Boolean = BlockerUtils.isAccessibilityServiceEnabled(),
    val userWebsiteList: Async<List<AddWebsiteModel>> = Uninitialized,
    val statePageData: Async<StatePageData> = Uninitialized,
    val premiumStatus: Boolean = AppSharedPrefs.PREMIUM_SUB_STATUS,
    val isShowIxbeNex: Boolean = true,
) : MavericksState
