/*
 * Stores the arguments of one NonSelectedPlanItem call: an icon resource id, three strings, two
 * long values and a click callback. It reruns that call with the Composer it is handed. All fields
 * are final, so every rerun uses the same values as the original call.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for OnboardingPremiumKt.NonSelectedPlanItem.
public final class ItemLambda implements Function2 {
    public final int iconRes;
    public final String title;
    public final String subtitle;
    public final String label;

    /**
     * startOffset and endOffset receive the constructor's val1 and val2 respectively and are
     * forwarded in that order.
     */
    public final long startOffset;
    public final long endOffset;
    public final Function0 onClick;
    public final int changedBits;
    public ItemLambda(int icon,
                      String title,
                      String sub,
                      String label,
                      long val1,
                      long val2,
                      Function0 action,
                      int changed) {

        this.iconRes = icon;
        this.title = title;
        this.subtitle = sub;
        this.label = label;
        this.startOffset = val1;
        this.endOffset = val2;
        this.onClick = action;
        this.changedBits = changed;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        Composer c = (Composer) composer;
        ((Integer) bits).getClass();

        // @formatter:off
        int total = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        String label = this.label;
        long endOffset = this.endOffset;
        Function0 onClick = this.onClick;
        // Arguments follow NonSelectedPlanItem's parameter order. The mask is changedBits with bit
        // 0 set, passed through updateChangedFlags; for example, a captured 6 becomes 7 before
        // that call.
        OnboardingPremiumKt.NonSelectedPlanItem(iconRes,
                title, subtitle, label, startOffset, endOffset, onClick, c, total);
        // @formatter:on
        return Unit.INSTANCE;
    }
}
