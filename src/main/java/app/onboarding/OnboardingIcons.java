/*
 * Holds eight ComposableLambda singletons that are created once when the class loads. Each pairs a
 * fixed int key with one IconStyle constant and false as the third argument. Because the fields
 * are static final, every reference to one of them yields the same instance.
 */
package app.onboarding;

import composables.ComposableLambda;

// Composable lambda singletons, each wrapping one IconStyle instance.
public abstract class OnboardingIcons {

    public static final ComposableLambda iconStyle1;
    public static final ComposableLambda iconStyle2;
    public static final ComposableLambda iconStyle3;
    public static final ComposableLambda iconStyle4;
    public static final ComposableLambda iconStyle5;
    public static final ComposableLambda iconStyle6;
    public static final ComposableLambda iconStyle7;
    public static final ComposableLambda iconStyle8;

    static {
        // @formatter:off
        iconStyle1 = new ComposableLambda(1940122032, IconStyle.STYLE_1, false);
        // All eight keys are distinct, and each style from STYLE_1 to STYLE_8 is used exactly
        // once.
        iconStyle2 = new ComposableLambda(918060519, IconStyle.STYLE_2, false);
        iconStyle3 = new ComposableLambda(-946156312, IconStyle.STYLE_3, false);
        iconStyle4 = new ComposableLambda(1484594153, IconStyle.STYLE_4, false);
        iconStyle5 = new ComposableLambda(2051127787, IconStyle.STYLE_5, false);
        iconStyle6 = new ComposableLambda(186910956, IconStyle.STYLE_6, false);
        iconStyle7 = new ComposableLambda(-1677305875, IconStyle.STYLE_7, false);
        iconStyle8 = new ComposableLambda(-1816430596, IconStyle.STYLE_8, false);
        // @formatter:on
    }
}
