/*
 * Shows the rating popup as a Compose dialog driven by a flag the caller owns. Each time the popup
 * is shown, it creates fresh state for the popup and passes it, with the view model, to
 * RatingPopupContent.
 */
package app.ratingpopup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The rating dialog: while [showRatingDialog] is true, a dialog (closed by back, not by a tap
 * outside, full width) with RatingPopupContent over the activity's MainActivityPageViewModel. The stars start at -1 (none),
 * the feedback box hidden and its text empty.
 */
@Composable
fun RatingDialog(showRatingDialog: MutableState<Boolean>) {
    // The return comes before any remember call, so the state below is dropped while the dialog is
    // hidden and each showing starts fresh.
    if (!showRatingDialog.value) return
    val context = LocalContext.current
    val model: MainActivityPageViewModel = mavericksViewModel()
    val selectedRating = remember { mutableStateOf(-1) }
    val feedbackVisible = remember { mutableStateOf(false) }
    val feedbackText = remember { mutableStateOf(TextFieldValue("")) }
    // Keyed on the flag object, the dismiss action is rebuilt only when a different state object
    // is passed.
    val onDismiss = remember(showRatingDialog) { DismissDialogAction(0, showRatingDialog) }
    Dialog(
        onDismiss,
        DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        // The content object is built and invoked in the same step.
        RatingPopupContent(feedbackVisible, feedbackText, model, showRatingDialog, selectedRating, context)()
    }
}
