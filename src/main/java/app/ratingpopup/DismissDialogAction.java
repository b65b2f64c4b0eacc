/*
 * Closes or flips a boolean Compose state for a numbered UI action chosen by kind when the object
 * is built. Each call to invoke reads kind once, may send a click event or save an onboarding
 * flag, and then writes the state. The caller owns the state; this class only writes to it.
 */
package app.ratingpopup;

import androidx.compose.runtime.MutableState;

import app.typeface.TypefaceLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.syretec.normelor.data.sharePrefs.AppSharedPrefs;

public final class DismissDialogAction implements Function0<Unit> {

    /**
     * Selects the branch in invoke. Values 0 to 13 have their own cases, and any other value takes
     * the default branch, which sets the state to false.
     */
    public final int kind;

    /**
     * Must hold a Boolean, because kinds 1 and 2 cast the current value and throw if it is null or
     * of another type.
     */
    public final MutableState state;

    public DismissDialogAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            // Kinds 0, 5, 8, 9 and 11 send a click event with a category, screen and action name
            // before hiding. The event call comes before the state write.
            case 0:
                TypefaceLoader.trackClickEvent("rating", "RatingDialog", "close_nav");
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Kinds 1 and 2 toggle instead of closing. True becomes false and false becomes true,
            // so repeated calls alternate.
            case 1:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                TypefaceLoader.trackClickEvent("setting", "AccountPageHome", "back_nav");
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                TypefaceLoader.trackClickEvent("keyword", "LimitReachedDialog", "close");
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                TypefaceLoader.trackClickEvent("keyword", "SupportedBrowserPage", "back_nav");
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                TypefaceLoader.trackClickEvent("keyword", "AddWebsiteDialog", "close");
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                // Kind 13 also saves the onboarding-complete flag in shared preferences, then sets
                // the state to false like the closing kinds.
                AppSharedPrefs.INSTANCE.setIS_ONBOARDING_COMPLETE(true);
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
