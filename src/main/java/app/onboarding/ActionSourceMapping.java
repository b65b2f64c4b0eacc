/*
 * Builds, once at class load, an array indexed by OnboardingSource ordinal that gives the four
 * known constants the numbers 1 to 4, for use as switch case numbers.
 */
package app.onboarding;

import source.OnboardingSource;

// Ordinal lookup table for switching over OnboardingSource.
public abstract class ActionSourceMapping {
    public static final int[] $SwitchMap$source$OnboardingSource;

    static {
        int[] ordinals = new int[OnboardingSource.values().length];
        // Each lookup has its own try block, so a constant absent at runtime raises
        // NoSuchFieldError only for its own slot, which stays 0 and matches no case.
        try {
            ordinals[OnboardingSource.FROM_IN_APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OnboardingSource.FROM_FLOATING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OnboardingSource.FROM_EVERY_APP_OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OnboardingSource.FROM_ONBOARDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$source$OnboardingSource = ordinals;
    }

}
