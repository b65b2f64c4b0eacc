/*
 * Composes the Home tab from two Mavericks view models. The activity-scoped
 * MainActivityPageViewModel supplies the skip flag and the premium status, and HomePageViewModel
 * supplies every switch. The accessibility check comes first and returns early, so the screen view
 * model and both launchers are created only after the prompt is no longer shown. Launcher results
 * go to AppModuleAction with modes 1 and 2, and each switch is passed on as a State for
 * HomeLazyColumnContent.
 */
package app.homepage

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.account.sync.MainActivityPageState
import app.addwebsite.HomeLazyColumnContent
import app.blocking.util.BlockerUtils
import app.di.AppModuleAction
import app.typeface.AgreementPrompt
import app.typeface.TypefaceLoader
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.normelor.R
import org.syretec.normelor.features.homePage.HomePageViewModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The Home tab: the accessibility prompt while the service is off and the user has not skipped
 * it, otherwise the list of switches.
 */
@Composable
fun HomePage() {
    val context = LocalContext.current
    // Being activity scoped, this is the same instance that other screens of the activity get.
    val mainViewModel: MainActivityPageViewModel = mavericksActivityViewModel()
    val isAccessibilitySkip by mainViewModel.collectAsState(MainActivityPageState::isAccessibilitySkip)
    if (!BlockerUtils.isAccessibilityServiceEnabled() && !isAccessibilitySkip) {
        TypefaceLoader.AgreementPrompt()
        return
    }
    val viewModel: HomePageViewModel = mavericksViewModel()
    // Mode 1 sends the result to the VPN branch. A new AppModuleAction is built for each result.
    val vpnLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        AppModuleAction(context, 1).invoke(it)
    }
    // Any mode other than 1 takes the device admin branch; 2 is the one used here.
    val deviceAdminLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        AppModuleAction(context, 2).invoke(it)
    }
    // HomeLazyColumnContent passes these to the family-filter section and the prevent-uninstall
    // section; the web curtain's state comes last.
    LazyColumn(
        Modifier.fillMaxSize().background(colorResource(R.color.color_FBF8FF)),
        content = HomeLazyColumnContent(
            viewModel,
            vpnLauncher,
            viewModel.collectAsState(HomePageState::blockImageSearch),
            viewModel.collectAsState(HomePageState::familyFilter),
            viewModel.collectAsState(HomePageState::gamblingFilter),
            viewModel.collectAsState(HomePageState::blockInAppBrowser),
            viewModel.collectAsState(HomePageState::blockVideoSearch),
            deviceAdminLauncher,
            mainViewModel.collectAsState(MainActivityPageState::premiumStatus),
            viewModel.collectAsState(HomePageState::adultFilter),
            viewModel.collectAsState(HomePageState::socialMediaFilter),
            viewModel.collectAsState(HomePageState::blockUnsupportedBrowser),
            viewModel.collectAsState(HomePageState::preventUninstall),
            viewModel.collectAsState(HomePageState::webCurtain),
        )
    )
}
