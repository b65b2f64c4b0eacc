/*
 * Keeps the arguments of a SelectedPlanItem call: an icon resource id, five strings, a click
 * callback and the changed mask. It reruns that call with the Composer it receives.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda for OnboardingPremiumKt.SelectedPlanItem.
public final class TextFieldLambda implements Function2 {
    public final int iconRes;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final String primaryText;
    public final String secondaryText;
    public final Function0 onClick;
    public final int changedBits;

    public TextFieldLambda(
            int iconRes,
            String title,
            String subtitle,
            String caption,
            String giftmsg,
            String subtitleMsg,
            Function0 action,
            int changed) {

        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        // giftmsg and subtitleMsg are stored as primaryText and secondaryText and forwarded fifth
        // and sixth.
        this.primaryText = giftmsg;
        this.secondaryText = subtitleMsg;
        this.onClick = action;
        this.changedBits = changed;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        Composer c = (Composer) composer;
        ((Integer) bits).getClass();
        // The mask comes from changedBits, not from the incoming Integer; for example, a stored 8
        // becomes 9 before updateChangedFlags.
        int total = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;
        Function0 onClick = this.onClick;
        // Arguments go in SelectedPlanItem's order: icon id, title, subtitle, caption, primary and
        // secondary text, callback, then Composer and mask.
        OnboardingPremiumKt.SelectedPlanItem(iconRes, title, subtitle, caption,
                primaryText, secondaryText, onClick,
                c, total);

        return Unit.INSTANCE;
    }
}
