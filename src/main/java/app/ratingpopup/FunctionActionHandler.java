/*
 * Calls one of four composable helpers with a stored state, chosen by kind, whenever it is invoked
 * with a Composer and an Integer. Every branch passes the same state and composer plus
 * Q.d_2.V(changedBits | 1).
 */
package app.ratingpopup;

import androidx.compose.runtime.Composer;

import Q.Y_2;

import app.premium.PremiumNavigator;
import app.ui.util.SharedUiHelpers;
import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FunctionActionHandler implements Function2 {

    public final int kind;

    public final Y_2 state;

    /**
     * Bit flags supplied by the caller. Bit 0 is always set before use, so 0 becomes 1 and 6
     * becomes 7.
     */
    public final int changedBits;

    public FunctionActionHandler(Y_2 state, int changedBits, int kind) {
        this.kind = kind;
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            // Kinds share targets in pairs: 0 and 1 use dialogContent, 2 and 3 use toggleContent,
            // and 4 uses screenContent. Kinds 5 and 6 use showScreen, and 7 and any other value
            // use showDialog.
            case 0:
                SharedUiHelpers.dialogContent(state, composer, Q.d_2.V(changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                SharedUiHelpers.dialogContent(state, composer, Q.d_2.V(changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                ViewUtils.toggleContent(state, composer, Q.d_2.V(changedBits | 1));
                return Unit.INSTANCE;
            case 3:
                ViewUtils.toggleContent(state, composer, Q.d_2.V(changedBits | 1));
                return Unit.INSTANCE;
            case 4:
                SharedUiHelpers.screenContent(state, composer, Q.d_2.V(changedBits | 1));
                return Unit.INSTANCE;
            case 5:
                PremiumNavigator.showScreen(state, composer, Q.d_2.V(changedBits | 1));
                return Unit.INSTANCE;
            case 6:
                PremiumNavigator.showScreen(state, composer, Q.d_2.V(changedBits | 1));
                return Unit.INSTANCE;
            case 7:
                PremiumNavigator.showDialog(state, composer, Q.d_2.V(changedBits | 1));
                return Unit.INSTANCE;
            default:
                PremiumNavigator.showDialog(state, composer, Q.d_2.V(changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
