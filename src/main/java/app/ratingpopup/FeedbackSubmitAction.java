/*
 * Handles two feedback-dialog actions chosen by constructor. The five-state constructor sets kind
 * 0, which checks the typed feedback and submits it through the view model. The Context
 * constructor sets kind 1, which builds a PremiumGateCheck from the stored states, callback and
 * context and passes it to J_2.y. Fields are typed Object where the two constructors store
 * different types, and invoke casts them back according to kind.
 */
package app.ratingpopup;

import B8.J_2;
import B8.T_2;

import G8.c_2;

import Q.Y_2;

import Q0.C_2;

import android.content.Context;

import app.typeface.TypefaceLoader;
import app.host.ActivityHolder;
import app.ui.DensityHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.onboarding.PremiumGateCheck;
import org.syretec.normelor.R;

import org.syretec.normelor.data.sharePrefs.AppSharedPrefs;
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;

import y8.l_2;

public final class FeedbackSubmitAction implements Function0 {

    public final int kind;

    public final Object scope;

    public final Y_2 feedbackState;

    public final Y_2 ratingValue;

    public final Object callback;

    public final Object host;

    /**
     * For kind 0, host holds the view model, and scope and callback hold the two boolean states
     * that are cleared after a successful submit.
     */
    public FeedbackSubmitAction(Y_2 feedbackState, MainActivityPageViewModel viewModel, Y_2 ratingValue, Y_2 scope, Y_2 callback) {
        kind = 0;
        this.feedbackState = feedbackState;
        host = viewModel;
        this.ratingValue = ratingValue;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object scope = this.scope;
        Object host = this.host;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                TypefaceLoader.trackClickEvent("rating", "RatingDialog", "feedback_submit");
                // The feedback text comes from the field state's value. It is passed through
                // l_2.w0 and turned into a String, and an empty result stops the submit.
                String message = l_2.w0(((C_2) feedbackState.getValue()).a.a).toString();
                // Empty feedback shows a message built from the please_enter_your_feedback string
                // and leaves both states unchanged, so the dialog stays as it was.
                if (message.length() == 0) {
                    int please_enter_your_feedback = R.string.please_enter_your_feedback;
                    DensityHelper.createMessage(ActivityHolder.current(), please_enter_your_feedback).show();
                } else {
                    // The stored rating is zero-based, so a stored 2 is sent as 3.
                    int rating = ((Number) ratingValue.getValue()).intValue() + 1;
                    ((MainActivityPageViewModel) host).submitFeedback(rating, message);
                    AppSharedPrefs.INSTANCE.setFEEDBACK_GIVEN(true);

                    // After a submit, the same Boolean.FALSE is written to the states held in
                    // scope and callback. This happens only after the feedback and the
                    // FEEDBACK_GIVEN flag are recorded.
                    Boolean value = Boolean.FALSE;
                    Y_2 show = (Y_2) scope;
                    show.setValue(value);

                    Y_2 submitting = (Y_2) callback;
                    submitting.setValue(value);
                }
                return unit;
            default:
                I8.f_2 coroutineContext = T_2.a;
                I8.e_2 dispatcher = I8.e_2.c;
                Y_2 ratingValueState = ratingValue;
                Function0 action = (Function0) callback;
                Context androidContext = (Context) host;
                Y_2 feedbackStateLocal = feedbackState;
                // For kind 1, callback must be a Function0 and host a Context, as the second
                // constructor stores them. The check is passed to J_2.y with the scope, the
                // dispatcher I8.e_2.c, a null argument and the value 2.
                PremiumGateCheck check = new PremiumGateCheck(feedbackStateLocal, ratingValueState, action, androidContext, null);
                J_2.y((c_2) scope, dispatcher, null, check, 2);
                return unit;
        }
    }

    public FeedbackSubmitAction(c_2 scope, Y_2 feedbackState, Y_2 ratingValue, Function0 callback, Context androidContext) {
        kind = 1;
        this.scope = scope;
        this.feedbackState = feedbackState;
        this.ratingValue = ratingValue;
        this.callback = callback;
        host = androidContext;
    }
}
