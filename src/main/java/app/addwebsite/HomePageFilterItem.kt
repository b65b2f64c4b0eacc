package app.addwebsite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.syretec.normelor.features.homePage.HomePageViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import app.homepage.HomePageContent.homePage as HomePageContent

/**
 * Binds one view model and five filter states to a lazy-list item.
 */
class HomePageFilterItem(
    val viewModel: HomePageViewModel,
    val contentHolder: launcher.ContentHolder,
    val blockImageSearchFlow: State<Boolean>,
    val familyFilterFlow: State<Boolean>,
    val gamblingFilterFlow: State<Boolean>,
    val blockInAppBrowserFlow: State<Boolean>,
    val blockVideoSearchFlow: State<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Reading each State's value here lets a change in any one recompose the item. Note that
        // contentHolder comes before blockVideoSearch.
        HomePageContent(
            viewModel,
            blockImageSearchFlow.value,
            familyFilterFlow.value,
            gamblingFilterFlow.value,
            blockInAppBrowserFlow.value,
            contentHolder,
            blockVideoSearchFlow.value
        )
    }
}
