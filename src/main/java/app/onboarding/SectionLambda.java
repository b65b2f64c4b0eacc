/*
 * One class serves as the restart lambda for Section, PremiumFeatureItem and ReviewsPager. capture
 * holds the single argument, and caseIndex chooses which of the three is rerun with the supplied
 * Composer.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.OnboardingItem;

import sections.ComposeSectionsKt;

// Restart lambda shared by three composables; caseIndex picks the one to recompose.
public final class SectionLambda implements Function2 {
    public final int caseIndex;

    // OnboardingItem for cases 0 and 1, a List otherwise
    public final Object capture;

    // changed bitmask of the original call
    public final int changedFlags;

    public SectionLambda(Object capture, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capture = capture;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object bits) {
        int i = caseIndex;
        Composer c = (Composer) composer;
        ((Integer) bits).intValue();
        // caseIndex 0 reruns Section, 1 reruns PremiumFeatureItem, and any other value, such as 2,
        // reruns ReviewsPager; a capture of the wrong type for the chosen case throws
        // ClassCastException.
        switch (i) {
            case 0:  {
                // Every branch sets bit 0 on changedFlags before updateChangedFlags; for example,
                // a stored 4 is passed on as 5.
                ComposeSectionsKt.Section((OnboardingItem) capture, c,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                OnboardingPremiumKt.PremiumFeatureItem((OnboardingItem) capture, (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default:{
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OnboardingPremiumKt.ReviewsPager((List) capture, c, changed1);
                return Unit.INSTANCE;
            }
        }

    }
}
