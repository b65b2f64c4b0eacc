package app.addwebsite;

import app.premium.PremiumNavigator;

/**
 * Runs one main-page action through PremiumNavigator. Both branches make the same call, so
 * caseIndex changes no behavior here.
 */
public final class ComposeActionLambda implements p8.a_2 {
    public final int caseIndex;

    public final Q.Y_2 composer;

    public final org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel viewModel;

    public final Q.Y_2 contentComposer;

    public final android.app.Activity activity;

    public ComposeActionLambda(Q.Y_2 firstState, org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel mainActivityPageViewModel, Q.Y_2 secondState, android.app.Activity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.composer = firstState;
        this.viewModel = mainActivityPageViewModel;
        this.contentComposer = secondState;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Argument order differs from the constructor's: the view model goes last here,
                // after the activity.
                PremiumNavigator.onMainPageAction(this.composer, this.contentComposer, this.activity, this.viewModel);
                return c8.y_2.a;
            default:
                PremiumNavigator.onMainPageAction(this.composer, this.contentComposer, this.activity, this.viewModel);
                return c8.y_2.a;
        }
    }
}
