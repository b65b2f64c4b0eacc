/*
 * Bundles the main-page state (a URL state, a dialog-visibility state, the activity and the view
 * model) into a no-argument callback. When invoked, it hands them to
 * PremiumNavigator.onMainPageAction.
 */
package app.addwebsite;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.premium.PremiumNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;

public final class ComposeActionLambda implements Function0<Unit> {
    public final int caseIndex;

    public final MutableState<String> urlState;

    public final MainActivityPageViewModel viewModel;

    public final MutableState<Boolean> showDialogState;

    public final Activity activity;

    public ComposeActionLambda(MutableState<String> urlState, MainActivityPageViewModel mainActivityPageViewModel, MutableState<Boolean> showDialogState, Activity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.urlState = urlState;
        this.viewModel = mainActivityPageViewModel;
        this.showDialogState = showDialogState;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // Every caseIndex value, including 0, takes the same path, so the index does not change
        // what runs.
        switch (this.caseIndex) {
            case 0:
                // The argument order differs from the constructor's: the view model moves from
                // second place to last.
                PremiumNavigator.onMainPageAction(this.urlState, this.showDialogState, this.activity, this.viewModel);
                return Unit.INSTANCE;
            default:
                PremiumNavigator.onMainPageAction(this.urlState, this.showDialogState, this.activity, this.viewModel);
                return Unit.INSTANCE;
        }
    }
}
