/*
 * Holds seventeen static b_2 instances. Each one is built from a fixed integer, a content lambda
 * and false. The contents are spacers of several heights, an icon, the three field labels, an or
 * divider and the Google sign-in button.
 */
package app.auth.ui;

import Y.b_2;

public abstract class SignInComposables {
   /**
    * The integer constants are distinct across all seventeen fields.
    */
   public static final b_2 lambda0 = new b_2(-1736362126, ItemContent.SpacerHeight60, false);
   public static final b_2 lambda1 = new b_2(1279237467, ItemContent.WebsiteBlockerIcon, false);
   public static final b_2 lambda2 = new b_2(-324766406, ItemContent.SpacerHeight20Second, false);
   public static final b_2 lambda3 = new b_2(762193144, ItemContent.SpacerHeight40Third, false);
   /**
    * The three label fields reuse the shared FieldLabelLambda instances, so their email, password
    * and confirm-password text comes from kinds 0, 1 and 2.
    */
   public static final b_2 lambda4 = new b_2(957050110, FieldLabelLambda.emailLabel, false);
   public static final b_2 lambda5 = new b_2(1849152694, ItemContent.SpacerHeight16, false);
   public static final b_2 lambda6 = new b_2(2044009660, FieldLabelLambda.passwordLabel, false);
   public static final b_2 lambda7 = new b_2(-1216377161, ItemContent.SpacerHeight16Default, false);
   public static final b_2 lambda8 = new b_2(-1766977337, FieldLabelLambda.confirmPasswordLabel, false);
   public static final b_2 lambda9 = new b_2(-1358855052, ItemContent.SpacerHeight40, false);
   public static final b_2 lambda10 = new b_2(190410713, ItemContent.SpacerHeight20, false);
   public static final b_2 lambda11 = new b_2(1277370263, ItemContent.SpacerHeight30, false);
   public static final b_2 lambda12 = new b_2(-326633610, ItemContent.OrDivider, false);
   public static final b_2 lambda13 = new b_2(-1930637483, ItemContent.SpacerHeight30Trailing, false);
   public static final b_2 lambda14 = new b_2(-1433593946, ItemContent.GoogleSignInButton, false);
   public static final b_2 lambda15 = new b_2(-843677933, ItemContent.SpacerHeight40Trailing, false);
   public static final b_2 lambda16 = new b_2(243281617, ItemContent.SpacerHeight40Second, false);
}
