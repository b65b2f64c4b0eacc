/*
 * Composes the main screen from two Mavericks view models: the landing view model supplies the
 * bottom bar's items, and MainActivityPageViewModel supplies the selected item, connectivity,
 * premium and popup flags. Three gates run in order: the onboarding intro, then the no-internet
 * list, and only then the scaffold with its tabs. A tap on a bar item goes to
 * updateBottomNavItems. The new selectedNavItem then recomposes this function and swaps the page
 * in the scaffold's body. Over the scaffold it may draw the premium screen, and it always hands
 * the remembered rating state to RatingDialog.
 */
package org.syretec.normelor.features.mainActivityPage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.account.sync.MainActivityPageState
import app.landing.state.LandingPageState
import app.homepage.HomePage
import app.navigation.NavItem
import app.ratingpopup.RatingDialog
import app.ui.statistics.StatsPage
import app.theme.AppTheme
import app.ui.util.BlocklistPage
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.onboarding.OnboardingIntroScreen
import app.typeface.TypefaceLoader
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import ui.list.noInternetContent
import source.OnboardingSource
import onboarding.PremiumOnboardingScreen
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.normelor.features.landingPage.LandingPageViewModel
import org.syretec.normelor.features.settingsPage.SettingsPage

/**
 * The main screen: the landing page's bottom navigation and the page of the selected item.
 */
@Composable
fun MainActivityScreen() {
    // The intro shows first until onboarding is complete.
    val showOnboarding = remember { mutableStateOf(!AppSharedPrefs.IS_ONBOARDING_COMPLETE) }
    // The flag is passed to the intro as a MutableState, so clearing it there recomposes this
    // function past the gate. The preference itself is read only when the state is first
    // remembered.
    if (showOnboarding.value) {
        OnboardingIntroScreen(showOnboarding)
        return
    }
    // These are fetched only after the intro gate, so neither view model is obtained while the
    // intro is showing.
    val landingPageViewModel: LandingPageViewModel = mavericksViewModel()
    val mainActivityPageViewModel: MainActivityPageViewModel = mavericksViewModel()
    val navItemList by landingPageViewModel.collectAsState(LandingPageState::navItemList)
    val selectedNavItem by mainActivityPageViewModel.collectAsState(MainActivityPageState::selectedNavItem)
    val isDeviceInternetOn by mainActivityPageViewModel.collectAsState(MainActivityPageState::isDeviceInternetOn)
    val isShowIxbeNex by mainActivityPageViewModel.collectAsState(MainActivityPageState::isShowIxbeNex)
    val premiumStatus by mainActivityPageViewModel.collectAsState(MainActivityPageState::premiumStatus)
    val activity = LocalContext.current as ComponentActivity
    // The subscriptions above are made before this early return, so a later change back to online
    // recomposes straight into the tabs.
    if (!isDeviceInternetOn) {
        LazyColumn(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) { noInternetContent(activity) }
        return
    }
    // Nothing chosen yet shows the first page.
    val currentNavItem = if (selectedNavItem == NavItem.NONE) NavItem.HOME else selectedNavItem
    // The rating popup's own flag, set from the view model's isShowRatingDialog (every third
    // opening by a signed-in user until feedback is given) and cleared when the popup closes.
    val isShowRatingDialog by mainActivityPageViewModel.collectAsState(MainActivityPageState::isShowRatingDialog)
    // Keying remember on the view model's flag makes each new value replace the local state.
    // Clearing only the local copy leaves the key unchanged, so the popup stays closed until the
    // view model's value changes again.
    val showRatingDialog = remember(isShowRatingDialog) { mutableStateOf(isShowRatingDialog) }

    MaterialTheme(colors = lightColors(), typography = AppTheme.typography) {
        Scaffold(
            bottomBar = {
                BottomNavigation {
                    // Invoking the Async yields null until the list has loaded, which leaves the
                    // bar empty. Items whose isVisible is false get no tab.
                    navItemList()?.filter { it.isVisible }?.forEach { item ->
                        BottomNavigationItem(
                            selected = item.navIdentifier == currentNavItem,
                            onClick = { mainActivityPageViewModel.updateBottomNavItems(item.navIdentifier) },
                            icon = { Icon(painterResource(item.navIcon), contentDescription = item.navName) },
                            label = { Text(item.navName) },
                        )
                    }
                }
            }
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // Because currentNavItem is never NONE here, the else branch only draws an empty
                // body for any item not listed.
                when (currentNavItem) {
                    NavItem.HOME -> HomePage()
                    NavItem.STATS -> StatsPage()
                    NavItem.BLOCKING -> BlocklistPage.mainActivityPage()
                    NavItem.PREMIUM -> PremiumOnboardingScreen(OnboardingSource.FROM_IN_APP)
                    NavItem.SETTING -> SettingsPage()
                    else -> Unit
                }
            }
        }
        // The premium screen on opening the app, for a signed-in user who is not premium, drawn
        // over the main screen until closed.
        if (isShowIxbeNex && !premiumStatus && TypefaceLoader.isDebugLogging) {
            PremiumOnboardingScreen(OnboardingSource.FROM_EVERY_APP_OPEN)
        }
        // RatingDialog is composed on every pass and receives the local state rather than the view
        // model's flag, so it decides from that state whether to show.
        RatingDialog(showRatingDialog)
    }
}
