/*
 * Lays out the home page's switch rows inside HomeCard containers. Each row delegates to
 * BrowserListSection with a layout variant, its texts and icon, the current value, a change
 * handler, an availability flag and a tag string. Handlers are built with remember, keyed on the
 * activity and on the launcher where one is used, so they survive recomposition and are rebuilt
 * only when those keys change. Both section functions cast LocalContext to Activity, so they must
 * be composed inside an activity.
 */
package app.homepage

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.addwebsite.BrowserListSection
import app.addwebsite.HomeCard
import app.addwebsite.SwitchToggleHandler
import app.addwebsite.ToggleSwitchListener
import app.addwebsite.WebCurtainContent
import org.syretec.normelor.R
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.homePage.HomePageViewModel

/**
 * The home page's switch sections. A row whose `visible` flag is false (a premium feature for a
 * user without premium) shows the crown, and turning it on opens the premium screen instead.
 */
object HomePageContent {

    // The first section: the family filter (VPN, asking consent through vpnLauncher) and three
    // filters of the accessibility service.
    @Composable
    fun homePage(
        viewModel: HomePageViewModel,
        blockImageSearch: Boolean,
        familyFilter: Boolean,
        gamblingFilter: Boolean,
        blockInAppBrowser: Boolean,
        vpnLauncher: ActivityResultLauncher<Intent>,
        isPremium: Boolean,
    ) {
        // This throws ClassCastException if the composition's context is not an Activity itself.
        val activity = LocalContext.current as Activity
        HomeCard {
            // The family and gambling rows pass true for visible, so every user can use them. The
            // last two rows pass isPremium.
            switchRow(stringResource(R.string.family_filter), stringResource(R.string.family_filter_message), painterResource(R.drawable.ic_website_blocker),
                familyFilter, remember(activity, vpnLauncher) { ToggleSwitchListener(activity, vpnLauncher) }, true, "family_filter")
            // The second SwitchToggleHandler argument differs per row. In this section it is 1 for
            // gambling, 3 for in-app browsers and 4 for images; the second section uses 0, 2 and
            // 5.
            switchRow(stringResource(R.string.gambling_sites), stringResource(R.string.gambling_sites_message), painterResource(R.drawable.ic_block_category),
                gamblingFilter, remember(activity) { SwitchToggleHandler(activity, 1) }, true, "gambling_filter")
            switchRow(stringResource(R.string.block_in_app_browsers_title), stringResource(R.string.block_in_app_browsers_message), painterResource(R.drawable.ic_block_in_app_browser),
                blockInAppBrowser, remember(activity) { SwitchToggleHandler(activity, 3) }, isPremium, "block_in_app_browser")
            switchRow(stringResource(R.string.block_images_title), stringResource(R.string.block_image_message), painterResource(R.drawable.ic_block_image),
                blockImageSearch, remember(activity) { SwitchToggleHandler(activity, 4) }, isPremium, "block_image_search")
        }
    }

    // The second section, with prevent uninstall (device admin, asked through deviceAdminLauncher).
    @Composable
    fun homePageFilters(
        viewModel: HomePageViewModel,
        blockVideoSearch: Boolean,
        adultFilter: Boolean,
        socialMediaFilter: Boolean,
        blockUnsupportedBrowser: Boolean,
        preventUninstall: Boolean,
        deviceAdminLauncher: ActivityResultLauncher<Intent>,
        isPremium: Boolean,
    ) {
        val activity = LocalContext.current as Activity
        HomeCard {
            // Unlike the other rows, adult filter writes AppSharedPrefs.ADULT_FILTER directly
            // through a plain lambda. It has no remembered handler object.
            switchRow(stringResource(R.string.all_adult_websites), stringResource(R.string.all_adult_websites_message), painterResource(R.drawable.ic_block_category),
                adultFilter, { AppSharedPrefs.ADULT_FILTER = it }, true, "adult_filter")
            switchRow(stringResource(R.string.social_media_sites), stringResource(R.string.social_media_sites_message), painterResource(R.drawable.ic_block_category),
                socialMediaFilter, remember(activity) { SwitchToggleHandler(activity, 0) }, true, "social_media_filter")
            switchRow(stringResource(R.string.unsupported_browsers_title), stringResource(R.string.unsupported_browsers_description), painterResource(R.drawable.ic_web),
                blockUnsupportedBrowser, remember(activity) { SwitchToggleHandler(activity, 2) }, isPremium, "block_unsupported_browser")
            switchRow(stringResource(R.string.block_videos_title), stringResource(R.string.block_video_message), painterResource(R.drawable.ic_block_image),
                blockVideoSearch, remember(activity) { SwitchToggleHandler(activity, 5) }, isPremium, "block_video_search")
            // Here the launcher is passed before the activity, the reverse of the family filter
            // row, so a different ToggleSwitchListener constructor is chosen.
            switchRow(stringResource(R.string.prevent_uninstall_title), stringResource(R.string.prevent_uninstall_message), painterResource(R.drawable.ic_prevent_uninstall_new),
                preventUninstall, remember(activity, deviceAdminLauncher) { ToggleSwitchListener(deviceAdminLauncher, activity) }, isPremium, "prevent_uninstall")
        }
    }

    // A switch row with the larger, centred icon; `visible` is whether the feature is open to the user.
    @Composable
    fun switchRow(title: String, subtitle: String, painter: Painter, enabled: Boolean, onClick: (Boolean) -> Unit, visible: Boolean, tag: String) {
        // This is variant 0 of BrowserListSection. It reads LocalContext.current here, so callers
        // do not pass a context.
        BrowserListSection(0, painter, enabled, visible, title, LocalContext.current, onClick, subtitle, tag)
    }

    // The same row with the smaller, top-aligned icon.
    @Composable
    fun switchCard(title: String, subtitle: String, painter: Painter, enabled: Boolean, onClick: (Boolean) -> Unit, visible: Boolean, tag: String) {
        // The only difference from switchRow is the first argument, 1.
        BrowserListSection(1, painter, enabled, visible, title, LocalContext.current, onClick, subtitle, tag)
    }

    // The web curtain's card.
    @Composable
    fun Render(showCurtain: Boolean?) {
        // The curtain card passes color_14213D to HomeCard, whereas both switch sections use
        // HomeCard's default.
        HomeCard(colorResource(R.color.color_14213D)) {
            // A null showCurtain counts as false.
            WebCurtainContent(showCurtain == true, LocalContext.current as Activity)
        }
    }

    // The list item that renders the web curtain's card.
    fun webCurtainItem(webCurtain: State<Boolean>): @Composable LazyItemScope.() -> Unit = {
        Render(webCurtain.value)
    }
}
