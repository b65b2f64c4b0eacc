package app.ratingpopup

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.AnalyticsTracker
import app.res.StringIds
import apputils.ActivityHolder
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The rating popup's Send action: kind 0 of the FeedbackSubmitAction lambda group
 * (FeedbackSubmitAction.java, which stays out of the build; its kind 1 is an onboarding premium
 * step that nothing calls). scope and callback are the popup's dismissState and feedbackVisible.
 */
class FeedbackSubmitAction(
    val feedbackState: MutableState<TextFieldValue>,
    val host: MainActivityPageViewModel,
    val ratingValue: MutableState<Int>,
    val scope: MutableState<Boolean>,
    val callback: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The submit event is sent even when the message turns out to be empty.
        AnalyticsTracker.trackEvent("rating", "RatingDialog", "feedback_submit")
        val message = feedbackState.value.text.trim()
        // An empty message shows a prompt and leaves the rating, the preference and both
        // flags untouched.
        if (message.length == 0) {
            Toast.makeText(ActivityHolder.context(), StringIds.please_enter_your_feedback, Toast.LENGTH_SHORT).show()
        } else {
            // The stored value is a zero-based star index, so index 1 submits a rating of
            // 2.
            val rating = ratingValue.value + 1
            host.submitFeedback(rating, message)
            AppSharedPrefs.FEEDBACK_GIVEN = true
            scope.value = false
            callback.value = false
        }
    }
}
