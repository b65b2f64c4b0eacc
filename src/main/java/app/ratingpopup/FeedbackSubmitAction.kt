/*
 * A function object for the rating popup's Send button. It checks the typed feedback and, when the
 * text is not empty, submits it with the rating through the view model and records that feedback
 * was given.
 */
package app.ratingpopup

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.typeface.TypefaceLoader
import org.syretec.normelor.R
import apputils.ActivityHolder
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The rating popup's Send action: submits the rating and the typed feedback, then closes the popup.
 */
class FeedbackSubmitAction(
    val feedbackState: MutableState<TextFieldValue>,
    val viewModel: MainActivityPageViewModel,
    val ratingValue: MutableState<Int>,
    val dismissState: MutableState<Boolean>,
    val feedbackVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The submit event is sent even when the message turns out to be empty.
        TypefaceLoader.trackClickEvent("rating", "RatingDialog", "feedback_submit")
        // Because of the trim, text made only of spaces or new lines counts as empty.
        val message = feedbackState.value.text.trim()
        // An empty message shows a prompt and leaves the rating, the preference and both
        // flags untouched.
        if (message.length == 0) {
            Toast.makeText(ActivityHolder.context(), R.string.please_enter_your_feedback, Toast.LENGTH_SHORT).show()
        } else {
            // The stored value is a zero-based star index, so index 1 submits a rating of
            // 2.
            val rating = ratingValue.value + 1
            viewModel.submitFeedback(rating, message)
            // Marking feedback as given in the shared preference is what stops the popup from
            // coming back, unlike the close icon.
            AppSharedPrefs.FEEDBACK_GIVEN = true
            dismissState.value = false
            // Both the popup flag and the feedback box flag go false, so a later opening starts
            // with the box hidden.
            feedbackVisible.value = false
        }
    }
}
