package app.addwebsite

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import app.homepage.HomePageContent
import org.syretec.normelor.features.homePage.HomePageViewModel

/**
 * Like HomePageFilterItem, for the second section: the other filters and prevent uninstall.
 */
class HomePageFilterItemWithBlocking(
    val viewModel: HomePageViewModel,
    val deviceAdminLauncher: ActivityResultLauncher<Intent>,
    val blockVideoSearchFlow: State<Boolean>,
    val adultFilterFlow: State<Boolean>,
    val socialMediaFilterFlow: State<Boolean>,
    val blockUnsupportedBrowserFlow: State<Boolean>,
    val preventUninstallFlow: State<Boolean>,
    val premiumStatusFlow: State<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // As in HomePageFilterItem, the launcher comes after the filters and before the premium
        // status.
        HomePageContent.homePageFilters(
            viewModel,
            blockVideoSearchFlow.value,
            adultFilterFlow.value,
            socialMediaFilterFlow.value,
            blockUnsupportedBrowserFlow.value,
            preventUninstallFlow.value,
            deviceAdminLauncher,
            premiumStatusFlow.value
        )
    }
}
