/*
 * Re-invokes PremiumOnboardingScreen with the source and flags captured at construction, so
 * Compose can rerun that exact call with a new Composer.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import source.OnboardingSource;

// Restart lambda for OnboardingPremiumKt.PremiumOnboardingScreen.
public final class ActionLambda implements Function2 {
    /**
     * Captured argument, forwarded as-is on each rerun.
     */
    public final OnboardingSource source;
    public final int changedBits;
    public final int flags;
    public ActionLambda(OnboardingSource source,
                        int changedBits, int flags) {
        this.source = source;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object bits) {
        Composer c = (Composer) composer;
        ((Integer) bits).getClass();
        // Bit 0 is ORed into changedBits before updateChangedFlags, so a stored 2 reaches it as 3;
        // the flags field is passed through untouched.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        OnboardingPremiumKt.PremiumOnboardingScreen(source, c, changed, this.flags);
        return Unit.INSTANCE;
    }
}
