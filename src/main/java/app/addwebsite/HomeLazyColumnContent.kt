package app.addwebsite

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.homepage.HomePageContent.StatsScreenContent
import app.blocking.util.BlockerUtils
import launcher.ContentHolder
import org.syretec.normelor.features.homePage.HomePageViewModel

class HomeLazyColumnContent(
    val viewModel: HomePageViewModel,
    val vpnLauncher: ContentHolder,
    val blockImageSearchFlow: State<Boolean>,
    val familyFilterFlow: State<Boolean>,
    val gamblingFilterFlow: State<Boolean>,
    val blockInAppBrowserFlow: State<Boolean>,
    val blockVideoSearchFlow: State<Boolean>,

    val deviceAdminLauncher: ContentHolder,
    val premiumStatusFlow: State<Boolean>,

    val familyFilterFlow1: State<Boolean>,
    val gamblingFilterFlow1: State<Boolean>,
    val blockInAppBrowserFlow1: State<Boolean>,
    val blockVideoSearchFlow1: State<Boolean>,
    val pageState: State<Boolean>
) : Function1<LazyListScope, Unit> {

    /**
     * Items carry no keys, so they are identified by position. Adding or removing one shifts every
     * later item, and the call order here is the on-screen order.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = ComposableLambdas.lambda0)

        lazyColumn.item(content = ComposableLambdas.lambda1)

        // conditional items
        if (!BlockerUtils.isAccessibilityServiceEnabled()) {
            // With the accessibility service off, three items are shown in place of the single
            // lambda3 item. Everything after this point therefore sits two positions further down.
            lazyColumn.item(content = ComposableLambdas.lambda2)
            lazyColumn.item(content = ComposableLambdas.lambda7)
            lazyColumn.item(content = ComposableLambdas.lambda8)
        } else {
            lazyColumn.item(content = ComposableLambdas.lambda3)
        }

        lazyColumn.item(content = ComposableLambdas.lambda4)

        lazyColumn.item(content = ComposableLambdas.lambda5)

        // Takes the first set of filter flows; the set ending in 1 goes to the blocking item
        // below.
        lazyColumn.item(
            content = HomePageFilterItem(
                viewModel,
                vpnLauncher,
                blockImageSearchFlow,
                familyFilterFlow,
                gamblingFilterFlow,
                blockInAppBrowserFlow,
                premiumStatusFlow
            )
        )

        lazyColumn.item(content = ComposableLambdas.lambda9)

        lazyColumn.item(
            content = HomePageFilterItemWithBlocking(
                viewModel,
                deviceAdminLauncher,
                blockVideoSearchFlow,
                familyFilterFlow1,
                gamblingFilterFlow1,
                blockInAppBrowserFlow1,
                blockVideoSearchFlow1,
                premiumStatusFlow
            )
        )

        lazyColumn.item(content = ComposableLambdas.lambda10)

        lazyColumn.item(
            content = StatsScreenContent(9, pageState)
        )

        lazyColumn.item(content = ComposableLambdas.lambda6)
    }
}
