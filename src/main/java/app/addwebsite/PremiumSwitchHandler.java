/*
 * Handles a tap on a premium-gated home switch. When the feature is off and the user lacks
 * premium, it logs a click event and opens the floating premium screen instead of toggling.
 * Otherwise it calls onToggle with the opposite of isEnabled. The decision uses only the captured
 * flags, not the Boolean passed to invoke.
 */
package app.addwebsite;

import source.OnboardingSource;

import app.premium.PremiumNavigator;

import app.typeface.TypefaceLoader;

public final class PremiumSwitchHandler implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {

    public final boolean isEnabled;

    public final boolean isPremium;

    public final java.lang.String featureName;

    public final android.content.Context context;

    public final kotlin.jvm.functions.Function1 onToggle;

    public final int caseIndex;

    public PremiumSwitchHandler(boolean isEnabled, boolean isPremium, java.lang.String featureName, android.content.Context context, kotlin.jvm.functions.Function1 onToggle, int caseIndex) {
        this.caseIndex = caseIndex;
        this.isEnabled = isEnabled;
        this.isPremium = isPremium;
        this.featureName = featureName;
        this.context = context;
        this.onToggle = onToggle;
    }

    @Override
    public final kotlin.Unit invoke(Boolean value) {
        Boolean isPremiumUser = (Boolean) value;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function1 onToggle = this.onToggle;
        android.content.Context context = this.context;
        java.lang.String featureName = this.featureName;
        boolean isPremium = this.isPremium;
        boolean isEnabled = this.isEnabled;
        int caseIndex = this.caseIndex;
        // A null argument throws NullPointerException here; the value itself is not read
        // afterwards.
        isPremiumUser.getClass();
        switch (caseIndex) {
            case 0:
                // Example: with isEnabled false, isPremium false and featureName "filter", it logs
                // "filter_premium". With isEnabled false and isPremium true, it calls
                // onToggle(true).
                if (!isEnabled && !isPremium) {
                    TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", featureName + "_premium");
                    PremiumNavigator.openPremiumFloating(context, OnboardingSource.FROM_FLOATING);
                } else {
                    onToggle.invoke(!isEnabled);
                }
                return unit;
            default:
                if (!isEnabled && !isPremium) {
                    // Unlike case 0, concat throws NullPointerException if featureName is null,
                    // where + would give "null_premium".
                    TypefaceLoader.trackClickEvent("switch", "HomeSwitchPage", featureName.concat("_premium"));
                    PremiumNavigator.openPremiumFloating(context, OnboardingSource.FROM_FLOATING);
                } else {
                    onToggle.invoke(!isEnabled);
                }
                return unit;
        }
    }
}
