/*
 * Captures a home-page view model, six option values and changed bits, and replays them into
 * HomePageContent.homePage when invoked with a composer.
 */
package app.addwebsite;

import app.homepage.HomePageContent;

public final class HomePageComposable implements p8.e_2 {

    public final org.syretec.normelor.features.homePage.HomePageViewModel viewModel;

    public final boolean option1;

    public final boolean option2;

    public final boolean option3;

    public final boolean option4;

    public final d.h_2 option5;

    public final boolean option6;

    public final int changedBits;

    public HomePageComposable(org.syretec.normelor.features.homePage.HomePageViewModel homePageViewModel, boolean first, boolean second, boolean third, boolean fourth, d.h_2 holder, boolean sixth, int changed) {
        this.viewModel = homePageViewModel;
        this.option1 = first;
        this.option2 = second;
        this.option3 = third;
        this.option4 = fourth;
        this.option5 = holder;
        this.option6 = sixth;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A wrong argument type fails the cast with ClassCastException, and a null changedArg
        // throws NullPointerException when unboxed; its value is otherwise not used.
        Q.l_2 composer = (Q.l_2) composerArg;
        ((Integer) changedArg).intValue();
        // Options go out in constructor order, with the d.h_2 holder fifth; stored bits of 6
        // become 7 after the OR.
        HomePageContent.homePage(this.viewModel, this.option1, this.option2, this.option3, this.option4, this.option5, this.option6, composer, Q.d_2.V(this.changedBits | 1));
        return c8.y_2.a;
    }
}
