/*
 * Captures every argument of a PrimaryButton call: a label, a width, two long values, two
 * ButtonStyles, a click callback and the changed mask. It replays that call with the Composer
 * supplied each time Compose invokes it.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import styles.ButtonStyle;

// Restart lambda for OnboardingPremiumKt.PrimaryButton.
public final class FloatItemLambda implements Function2 {
    public final String label;
    public final float width;
    /**
     * colorA and colorB are forwarded positionally as the third and fourth arguments, so their
     * order must match PrimaryButton's parameter list.
     */
    public final long colorA;
    public final long colorB;
    public final ButtonStyle leftStyle;
    public final ButtonStyle rightStyle;
    public final Function0 onClick;
    public final int changedBits;
    public FloatItemLambda(
            String label,
            float width,
            long val1,
            long val2,
            ButtonStyle style1,
            ButtonStyle style2,
            Function0 action,
            int changed) {

        this.label = label;
        this.width = width;
        this.colorA = val1;
        this.colorB = val2;
        this.leftStyle = style1;
        this.rightStyle = style2;
        this.onClick = action;
        this.changedBits = changed;
    }
    @Override
    public Object invoke(Object composer, Object bits) {
        // The second argument must be an Integer, or a ClassCastException is thrown; its value is
        // not otherwise used.
        Composer c = (Composer) composer;
        ((Integer) bits).getClass();

        // @formatter:off
        int total = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ButtonStyle rightStyle = this.rightStyle;
        Function0 onClick = this.onClick;
        // The only mask passed is total, which is changedBits with bit 0 set; the incoming Integer
        // plays no part in it.
        OnboardingPremiumKt.PrimaryButton(label, width,colorA, colorB,
                leftStyle, rightStyle, onClick, c, total);
        // @formatter:on
        return Unit.INSTANCE;
    }
}
