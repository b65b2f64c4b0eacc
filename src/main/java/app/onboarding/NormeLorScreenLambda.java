/*
 * Holds a QuestionOption call's title, MutableState, two ints, modifier and changed mask. When
 * invoked with a Composer, it repeats that call with the same values.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes ViewUtils.QuestionOption with the captured arguments.
public final class NormeLorScreenLambda implements Function2 {
    public final String title;
    public final MutableState state;
    public final int optionIndex;
    public final int optionValue;
    public final Modifier modifier;
    // changed bitmask of the original call
    public final int changed;

    public NormeLorScreenLambda(String title, MutableState state, int optionIndex, int optionValue, Modifier modifier, int changed) {
        this.title = title;
        this.state = state;
        this.optionIndex = optionIndex;
        this.optionValue = optionValue;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        // bits is only unboxed, so a non-Integer throws ClassCastException and a null throws
        // NullPointerException; its value is not used.
        Composer c = (Composer) composer;
        ((Integer) bits).intValue();
        // The mask gets bit 0 set first, so a captured changed of 0 reaches updateChangedFlags as
        // 1.
        ViewUtils.QuestionOption(title, state, optionIndex, optionValue, modifier, c,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
