package app.addwebsite;

import android.content.Context;

import source.OnboardingSource;

import app.premium.PremiumNavigator;

import app.typeface.TypefaceLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gate for premium-only switches. The decision uses the values captured at construction, not the
 * argument passed to invoke.
 */
public final class PremiumSwitchHandler implements Function1<Boolean, Unit> {

    public final boolean isEnabled;

    public final boolean isPremium;

    public final String featureName;

    public final Context context;

    public final Function1 onToggle;

    public final int caseIndex;

    public PremiumSwitchHandler(boolean isEnabled, boolean isPremium, String featureName, Context context, Function1 onToggle, int caseIndex) {
        this.caseIndex = caseIndex;
        this.isEnabled = isEnabled;
        this.isPremium = isPremium;
        this.featureName = featureName;
        this.context = context;
        this.onToggle = onToggle;
    }

    @Override
    public final Unit invoke(Boolean value) {
        boolean isPremium = this.isPremium;
        boolean isEnabled = this.isEnabled;
        // The argument is only checked for null and is otherwise unused.
        value.getClass();
        switch (this.caseIndex) {
            case 0:
                // Turning on a feature without premium opens the premium screen instead. Turning
                // off, or turning on as a premium user, flips the captured state through onToggle.
                if (!isEnabled && !isPremium) {
                    // The event is the feature name plus "_premium", for example
                    // "web_curtain_premium".
                    TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", featureName + "_premium");
                    PremiumNavigator.openPremiumFloating(context, OnboardingSource.FROM_FLOATING);
                } else {
                    onToggle.invoke(!isEnabled);
                }
                return Unit.INSTANCE;
            default:
                if (!isEnabled && !isPremium) {
                    // Unlike the + above, concat throws if featureName is null rather than logging
                    // "null_premium".
                    TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", featureName.concat("_premium"));
                    PremiumNavigator.openPremiumFloating(context, OnboardingSource.FROM_FLOATING);
                } else {
                    onToggle.invoke(!isEnabled);
                }
                return Unit.INSTANCE;
        }
    }
}
