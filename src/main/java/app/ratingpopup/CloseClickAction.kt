/*
 * A function object for the rating popup's close icon that resets the popup's shared Compose
 * state.
 */
package app.ratingpopup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.typeface.TypefaceLoader
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The rating popup's close icon: sends rating/RatingDialog/close_nav, forgets the chosen stars and
 * the typed text, and closes the popup. Feedback is not marked given, so the popup comes back on a
 * later third opening.
 */
class CloseClickAction(
    private val ratingState: MutableState<Int>,
    private val feedbackText: MutableState<TextFieldValue>,
    private val dismissState: MutableState<Boolean>,
    private val viewModel: MainActivityPageViewModel,
) : () -> Unit {
    override fun invoke() {
        TypefaceLoader.trackClickEvent("rating", "RatingDialog", "close_nav")
        // -1 is the no-stars value RatingDialog starts with, so a reopened popup shows no
        // selection.
        ratingState.value = -1
        // Resetting the text means a reopened popup shows an empty feedback box.
        feedbackText.value = TextFieldValue("")
        dismissState.value = false
    }
}
