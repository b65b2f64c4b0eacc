/*
 * Fills the home screen's lazy list by adding items to a LazyListScope in a fixed order: spacers,
 * titles, an accessibility card or a plain spacer, the supported browsers card, two filter
 * sections and the web curtain item. The class implements Function1<LazyListScope, Unit>, so an
 * instance can be passed wherever a LazyListScope content lambda is expected. The launchers and
 * State objects are not read here; they are handed on to the item builders, which read them.
 */
package app.addwebsite

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.homepage.HomePageContent.webCurtainItem
import app.blocking.util.BlockerUtils
import org.syretec.normelor.features.homePage.HomePageViewModel

/**
 * Holds every launcher and State the home items need; none of the properties is changed after
 * construction, they are only forwarded in invoke.
 */
class HomeLazyColumnContent(
    val viewModel: HomePageViewModel,
    val vpnLauncher: ActivityResultLauncher<Intent>,
    val blockImageSearchFlow: State<Boolean>,
    val familyFilterFlow: State<Boolean>,
    val gamblingFilterFlow: State<Boolean>,
    val blockInAppBrowserFlow: State<Boolean>,
    val blockVideoSearchFlow: State<Boolean>,

    val deviceAdminLauncher: ActivityResultLauncher<Intent>,
    val premiumStatusFlow: State<Boolean>,

    val adultFilterFlow: State<Boolean>,
    val socialMediaFilterFlow: State<Boolean>,
    val blockUnsupportedBrowserFlow: State<Boolean>,
    val preventUninstallFlow: State<Boolean>,
    val webCurtainFlow: State<Boolean>
) : Function1<LazyListScope, Unit> {

    /**
     * Each call adds the whole item sequence again and checks the accessibility service state at
     * that moment, so the card appears or disappears whenever the list content is rebuilt.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = HomeListItems.topSpacer)

        lazyColumn.item(content = HomeListItems.blockWebsitesTitle)

        // conditional items
        if (!BlockerUtils.isAccessibilityServiceEnabled()) {
            // With the accessibility service off, three items are shown in place of the single
            // titleSpacer item. Everything after this point therefore sits two positions further
            // down.
            lazyColumn.item(content = HomeListItems.accessibilityCardTopSpacer)
            lazyColumn.item(content = HomeListItems.accessibilityOffCard)
            lazyColumn.item(content = HomeListItems.accessibilityCardBottomSpacer)
        } else {
            lazyColumn.item(content = HomeListItems.titleSpacer)
        }

        // The supported browsers card is added in both branches above, right after the
        // accessibility items or titleSpacer.
        lazyColumn.item(content = HomeListItems.supportedBrowsersCard)

        lazyColumn.item(content = HomeListItems.categoryBlockingTitle)

        // The first section takes the family, gambling, in-app browser and image filters; the
        // other filters and prevent uninstall go to the second section below.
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

        lazyColumn.item(content = HomeListItems.sectionSpacer)

        // Unlike the first section, this one takes deviceAdminLauncher instead of vpnLauncher,
        // because prevent uninstall needs the device admin request.
        lazyColumn.item(
            content = HomePageFilterItemWithBlocking(
                viewModel,
                deviceAdminLauncher,
                blockVideoSearchFlow,
                adultFilterFlow,
                socialMediaFilterFlow,
                blockUnsupportedBrowserFlow,
                preventUninstallFlow,
                premiumStatusFlow
            )
        )

        lazyColumn.item(content = HomeListItems.webCurtainSpacer)

        // Only webCurtainFlow is passed, so this item gets no launcher or premium state.
        lazyColumn.item(
            content = webCurtainItem(webCurtainFlow)
        )

        // The bottom spacer is always the last item.
        lazyColumn.item(content = HomeListItems.bottomSpacer)
    }
}
