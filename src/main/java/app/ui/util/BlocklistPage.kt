/*
 * Draws the Lists tab from the activity-scoped MainActivityPageViewModel: a lazy list of the
 * user's websites with a bottom add button, and above them in one Box a loading overlay, the
 * add-website dialog, the limit-reached sheet and the supported-browsers page. Three remembered
 * Boolean states decide which of those layers show. The list content and the button action are
 * handed these states, and each layer closes itself by setting its own state back to false. Layers
 * composed later draw over earlier ones, so the order of calls inside the Box is the stacking
 * order.
 */
package app.ui.util

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.account.sync.MainActivityPageState
import app.addwebsite.AddWebsiteContent
import app.auth.ui.AddWebsiteAction
import app.blocking.ui.BlockingSupportedBrowsersView
import app.blocking.ui.BlockingWarningSheet
import app.blocking.ui.BlocklistItems
import app.blocking.ui.DomainItemRow
import app.blocking.ui.MainPageListContent
import app.blocking.util.BlockerUtils
import app.premium.PremiumNavigator
import app.util.toScaledDp
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import org.syretec.normelor.R
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import source.OnboardingSource

/**
 * The blocklist page (the Lists tab): the page, its bottom action button and its website rows.
 */
object BlocklistPage {

    /**
     * Builds the whole page. The two model fields arrive as MutableStates through stateOf because
     * MainPageListContent and AddWebsiteAction take states rather than plain values.
     */
    @Composable
    fun mainActivityPage() {
        // mavericksActivityViewModel scopes the model to the hosting activity, so this page shares
        // one instance with anything else in that activity that asks for it.
        val model: MainActivityPageViewModel = mavericksActivityViewModel()
        val asyncState = stateOf(model.collectAsState(MainActivityPageState::userWebsiteList).value)
        // The user's premium status.
        val listState = stateOf(model.collectAsState(MainActivityPageState::premiumStatus).value)
        val context = LocalContext.current
        val buttonDialogVisible = remember { mutableStateOf(false) } // the add-website dialog
        val itemDialogVisible = remember { mutableStateOf(false) } // the supported-browsers page
        val contextDialogVisible = remember { mutableStateOf(false) } // the limit-reached sheet
        // True only while the userWebsiteList Async is Loading; Uninitialized, Success and Fail
        // all hide the overlay.
        val isLoading = asyncState.value is Loading
        Box(Modifier.fillMaxSize().background(colorResource(R.color.color_FBF8FF))) {
            // stateOf returns the same MutableState object on every recomposition, so these keys
            // never change and listContent is built once; it sees new values by reading through
            // the states.
            val listContent = remember(listState, asyncState, model) {
                MainPageListContent(listState, itemDialogVisible, asyncState, model)
            }
            LazyColumn(
                Modifier.fillMaxSize().padding(0.toScaledDp()),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = listContent,
            )
            // This is keyed the same way as listContent, so the action object is also made once;
            // the trailing 1 is passed as it stands.
            val onClick = remember(asyncState, listState) {
                AddWebsiteAction(contextDialogVisible, buttonDialogVisible, asyncState, listState, 1)
            }
            // Everything from here draws over the list in call order: the button, then the loading
            // overlay, then the dialogs, with the browsers page last and on top.
            bottomActionButton(Modifier.align(Alignment.BottomCenter), onClick)
            LoadingOverlay(context, isLoading, overlayColor = colorResource(R.color.overlay_dark_40))
            addWebsiteDialog(buttonDialogVisible, model)
            // Confirming the limit sheet opens the premium screen with the FROM_FLOATING source.
            limitReachedDialog(contextDialogVisible) {
                PremiumNavigator.openPremiumFloating(context, OnboardingSource.FROM_FLOATING)
            }
            supportedBrowsersPage(itemDialogVisible)
        }
    }

    /** The full-width "Add sites" button at the bottom of the page. */
    @Composable
    fun bottomActionButton(modifier: Modifier, onClick: () -> Unit) {
        // The background and padding come before the button's own shape, so the page colour fills
        // the 20-unit side and bottom margins around the rounded button. The caller's bottom
        // alignment is chained first.
        Button(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .background(colorResource(R.color.color_FBF8FF))
                .padding(start = 20.toScaledDp(), top = 0.toScaledDp(), end = 20.toScaledDp(), bottom = 20.toScaledDp()),
            shape = RoundedCornerShape(50.toScaledDp()),
            border = BorderStroke(1.toScaledDp(), colorResource(R.color.color_E7E7E7)),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_1B7EFA)),
            content = BlocklistItems.AddSitesButton,
        )
    }

    /** One added website: a white rounded card holding DomainItemRow. */
    @Composable
    fun WebsiteRow(domain: String, onDelete: (String) -> Unit) {
        // The padding is part of the card's modifier, so the 20-unit side gap lies outside the
        // white rounded surface.
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.toScaledDp(), vertical = 0.toScaledDp()),
            shape = RoundedCornerShape(16.toScaledDp()),
            backgroundColor = colorResource(R.color.white),
        ) {
            DomainItemRow(domain, onDelete)
        }
    }

    /**
     * urlState is remembered before the early return, so its slot survives while the dialog is
     * hidden and the typed URL is still there when it reappears, unless AddWebsiteContent clears
     * it.
     */
    @Composable
    private fun addWebsiteDialog(showDialog: MutableState<Boolean>, model: MainActivityPageViewModel) {
        val urlState = remember { mutableStateOf("") }
        if (!showDialog.value) return
        // The cast needs LocalContext to be the Activity itself; a wrapped context here throws
        // ClassCastException.
        val activity = LocalContext.current as Activity
        overlayDialog(showDialog) { AddWebsiteContent(showDialog, urlState, activity, model) }
    }

    @Composable
    private fun limitReachedDialog(showDialog: MutableState<Boolean>, onConfirm: () -> Unit) {
        // While the flag is false nothing is composed, not even the dialog's back handler.
        if (!showDialog.value) return
        overlayDialog(showDialog) { BlockingWarningSheet(onConfirm, showDialog) }
    }

    /** Drawn over the page while showBrowserList is true; its back arrow sets it to false. */
    @Composable
    private fun supportedBrowsersPage(showBrowserList: MutableState<Boolean>) {
        if (!showBrowserList.value) return
        // This is registered only while the page shows. Because it is composed after the dialogs'
        // handlers, it receives back presses first when both are open.
        BackHandler { showBrowserList.value = false }
        // map is inline, so calling the composable stringResource inside its lambda is allowed;
        // the names keep getSupportedBrowsers' order.
        val names = BlockerUtils.getSupportedBrowsers().map { stringResource(it.appName) }
        // The page's texts name no colour; on this light page they take the title colour.
        CompositionLocalProvider(LocalContentColor provides colorResource(R.color.color_14213D)) {
            BlockingSupportedBrowsersView(names, showBrowserList)
        }
    }

    /**
     * A dialog drawn over the page: the content centred on a dimmed scrim; a tap on the scrim or
     * the back key closes it.
     */
    @Composable
    private fun overlayDialog(showDialog: MutableState<Boolean>, content: @Composable () -> Unit) {
        // Callers compose this only after checking the flag, so back closes whichever dialog is
        // currently open.
        BackHandler { showDialog.value = false }
        // Taps are taken with pointerInput, not clickable, so the dialog's own nodes stay apart.
        Box(
            Modifier.fillMaxSize().background(colorResource(R.color.overlay_dark_40))
                .pointerInput(showDialog) { detectTapGestures { showDialog.value = false } },
            contentAlignment = Alignment.Center,
        ) {
            // The empty detector consumes taps on the content, so they never reach the scrim's
            // detector and do not close the dialog.
            Box(Modifier.pointerInput(Unit) { detectTapGestures { } }) { content() }
        }
    }

    /** A MutableState that follows value, for the pieces that take their input as states. */
    @Composable
    private fun <T> stateOf(value: T): MutableState<T> = remember { mutableStateOf(value) }.apply { this.value = value }
}
