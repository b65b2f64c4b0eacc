/*
 * Holds a flag and changed bits from construction and, when invoked with a composer, passes them
 * to HomePageContent.booleanSection.
 */
package app.addwebsite;

import app.homepage.HomePageContent;

public final class BooleanComposable implements p8.e_2 {

    public final boolean flag;

    public final int changedBits;

    public BooleanComposable(int changed, boolean flag) {
        this.flag = flag;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q.l_2 composer = (Q.l_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before the call, so stored bits of 4 are passed as 5.
        HomePageContent.booleanSection(this.flag, composer, Q.d_2.V(this.changedBits | 1));
        return c8.y_2.a;
    }
}
