/*
 * Shows the e-mail sign-in and sign-up form with a loading overlay on top. The form's ten field
 * states are created here and passed to MainScreenContent, together with SignInPageViewModel and
 * MainActivityPageViewModel. The sign-in view model's showProgressBar drives the overlay. The
 * success callback selects the home tab in the main view model before calling navigateHome, so the
 * main screen opens on Home.
 */
package org.syretec.normelor.features.signInPage

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.auth.ui.MainScreenContent
import app.navigation.NavItem
import app.ui.util.LoadingOverlay
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import normelor.signin.SignInPageState
import org.syretec.normelor.R
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The sign-in and sign-up page (MainScreenContent's list); after a sign-in it shows the home page
 * and calls navigateHome.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SignInPage(navigateHome: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val signInViewModel: SignInPageViewModel = mavericksViewModel()
    val mainViewModel: MainActivityPageViewModel = mavericksViewModel()
    val loading by signInViewModel.collectAsState(SignInPageState::showProgressBar)
    // The result callback is empty, so anything started through this launcher comes back without
    // being handled here.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // MainScreenContent's states, in its order: sign-up mode,
    // e-mail, e-mail error, e-mail error text, password, password shown, password error,
    // confirmation, confirmation shown, confirmation error.
    val states: List<MutableState<*>> = remember {
        // The list is remembered, so typed values survive recomposition. Its order fixes the
        // indexes read below.
        listOf(false, "", false, "", "", false, false, "", false, false).map { mutableStateOf(it) }
    }
    // Both lists hold the same ten state objects, viewed through casts that type erasure leaves
    // unchecked; this is why the function carries the Suppress annotation.
    val booleanStates = states.map { it as State<Boolean> }
    val stringStates = states.map { it as State<String> }
    Box(Modifier.fillMaxSize().background(colorResource(R.color.color_FBF8FF))) {
        LazyColumn(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, content = MainScreenContent(
            booleanStates[0], booleanStates[1], booleanStates[2], booleanStates[3], stringStates[4], stringStates[5],
            booleanStates[6], stringStates[7], stringStates[8], booleanStates[9], signInViewModel, scope, context, mainViewModel,
            { mainViewModel.updateBottomNavItems(NavItem.HOME); navigateHome() }, launcher,
        ))
        // The overlay is drawn after the list inside the Box, so it covers the form while loading
        // is true.
        LoadingOverlay(context, loading, overlayColor = Color(0x66000000))
    }
}
