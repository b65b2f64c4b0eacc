package app.addwebsite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import app.homepage.HomePageContent.homePageFilters as HomePageContentWithBlocking
import org.syretec.normelor.features.homePage.HomePageViewModel

/**
 * Like HomePageFilterItem, but it also carries a premium status state for the blocking variant.
 */
class HomePageFilterItemWithBlocking(
    val viewModel: HomePageViewModel,
    val contentHolder: launcher.ContentHolder,
    val blockImageSearchFlow: State<Boolean>,
    val familyFilterFlow: State<Boolean>,
    val gamblingFilterFlow: State<Boolean>,
    val blockInAppBrowserFlow: State<Boolean>,
    val blockVideoSearchFlow: State<Boolean>,
    val premiumStatusFlow: State<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // This argument order differs from HomePageContent. blockVideoSearch comes before
        // contentHolder, and premium status goes last.
        HomePageContentWithBlocking(
            viewModel,
            blockImageSearchFlow.value,
            familyFilterFlow.value,
            gamblingFilterFlow.value,
            blockInAppBrowserFlow.value,
            blockVideoSearchFlow.value,
            contentHolder,
            premiumStatusFlow.value
        )
    }
}
