package app.addwebsite

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.syretec.normelor.features.homePage.HomePageViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import app.homepage.HomePageContent

/**
 * Binds one view model, four filter states and the premium status (the last state, which
 * HomeLazyColumnContent fills with premiumStatusFlow) to the first section's lazy-list item.
 */
class HomePageFilterItem(
    val viewModel: HomePageViewModel,
    val vpnLauncher: ActivityResultLauncher<Intent>,
    val blockImageSearchFlow: State<Boolean>,
    val familyFilterFlow: State<Boolean>,
    val gamblingFilterFlow: State<Boolean>,
    val blockInAppBrowserFlow: State<Boolean>,
    val blockVideoSearchFlow: State<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Reading each State's value here lets a change in any one recompose the item. Note that
        // vpnLauncher comes before the premium status.
        HomePageContent.homePage(
            viewModel,
            blockImageSearchFlow.value,
            familyFilterFlow.value,
            gamblingFilterFlow.value,
            blockInAppBrowserFlow.value,
            vpnLauncher,
            blockVideoSearchFlow.value
        )
    }
}
