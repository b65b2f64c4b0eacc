package app.addwebsite;

import app.premium.PremiumNavigator;

/**
 * Runs one main-page action through PremiumNavigator. Both branches make the same call, so
 * caseIndex changes no behavior here.
 */
public final class ComposeActionLambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int caseIndex;

    public final androidx.compose.runtime.MutableState<String> composer;

    public final org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel viewModel;

    public final androidx.compose.runtime.MutableState<Boolean> contentComposer;

    public final android.app.Activity activity;

    public ComposeActionLambda(androidx.compose.runtime.MutableState<String> firstState, org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel mainActivityPageViewModel, androidx.compose.runtime.MutableState<Boolean> secondState, android.app.Activity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.composer = firstState;
        this.viewModel = mainActivityPageViewModel;
        this.contentComposer = secondState;
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.caseIndex) {
            case 0:
                // Argument order differs from the constructor's: the view model goes last here,
                // after the activity.
                PremiumNavigator.onMainPageAction(this.composer, this.contentComposer, this.activity, this.viewModel);
                return kotlin.Unit.INSTANCE;
            default:
                PremiumNavigator.onMainPageAction(this.composer, this.contentComposer, this.activity, this.viewModel);
                return kotlin.Unit.INSTANCE;
        }
    }
}
