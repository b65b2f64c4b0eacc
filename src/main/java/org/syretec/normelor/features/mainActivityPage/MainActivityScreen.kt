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
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.account.sync.MainActivityPageState
import app.landing.state.LandingPageState
import app.navigation.NavItem
import app.theme.AppTheme
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.normelor.features.landingPage.LandingPageViewModel
import org.syretec.normelor.features.settingsPage.SettingsPage

/**
 * The main screen: the landing page's bottom navigation and the page of the selected item.
 */
@Composable
fun MainActivityScreen() {
    val landingPageViewModel: LandingPageViewModel = mavericksViewModel()
    val mainActivityPageViewModel: MainActivityPageViewModel = mavericksViewModel()
    val navItemList by landingPageViewModel.collectAsState(LandingPageState::navItemList)
    val selectedNavItem by mainActivityPageViewModel.collectAsState(MainActivityPageState::selectedNavItem)
    // Nothing chosen yet shows the first page.
    val currentNavItem = if (selectedNavItem == NavItem.NONE) NavItem.HOME else selectedNavItem

    MaterialTheme(colors = darkColors(), typography = AppTheme.typography) {
        Scaffold(
            bottomBar = {
                BottomNavigation {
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
                when (currentNavItem) {
                    NavItem.SETTING -> SettingsPage()
                    else -> Unit
                }
            }
        }
    }
}
