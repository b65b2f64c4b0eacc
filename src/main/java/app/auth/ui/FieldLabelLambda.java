/*
 * Composable label content for the sign-in form fields, with one shared instance per label: kind 0
 * shows the email text, 1 the password text, and any other value the confirm-password text. Each
 * branch either skips, when the changed bits and the composer allow it, or draws its string
 * resource in the app font at a scaled size of 14. SignInComposables wraps these three instances.
 */
package app.auth.ui;

import N.B0_2;
import Q.l_2;
import Q.p_2;
import app.ui.dimens.DimensionResources;
import org.syretec.normelor.R;
import app.theme.AppTheme;
import c8.y_2;
import p8.e_2;

public final class FieldLabelLambda implements e_2 {
   public static final FieldLabelLambda emailLabel = new FieldLabelLambda(0);
   public static final FieldLabelLambda passwordLabel = new FieldLabelLambda(1);
   public static final FieldLabelLambda confirmPasswordLabel = new FieldLabelLambda(2);
   /**
    * Picks which string resource invoke draws; it is fixed for each instance.
    */
   public final int kind;

   public FieldLabelLambda(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object input, Object changed) {
      switch(this.kind) {
         case 0: {
            l_2 composer = (l_2)input;
            p_2 composerImpl;
            // Skip recomposition when nothing changed and the composer allows skipping.
            if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (p_2)composer).x()) {
               // Skipping path: no text is emitted on this pass.
               composerImpl.L();
            } else {
               // Only the string resource differs between the three branches; the font, size and
               // all remaining arguments are identical.
               B0_2.b(y4.a_2.M(composer, R.string.your_email_id), null, j0.v_2.d, b6.b_2.l0(DimensionResources.scaledSize(14), 4294967296L), null, null, AppTheme.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994);
            }
            return y_2.a;
         }
         case 1: {
            l_2 composer = (l_2)input;
            p_2 composerImpl;
            // Uses the same skip test as the email branch: the low two bits of changed must equal
            // 2 and the composer's own check must pass.
            if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (p_2)composer).x()) {
               composerImpl.L();
            } else {
               B0_2.b(y4.a_2.M(composer, R.string.your_password), null, j0.v_2.d, b6.b_2.l0(DimensionResources.scaledSize(14), 4294967296L), null, null, AppTheme.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994);
            }
            return y_2.a;
         }
         // Any kind other than 0 or 1 lands here, including the shared instance built with kind 2.
         default: {
            l_2 composer = (l_2)input;
            p_2 composerImpl;
            if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (p_2)composer).x()) {
               composerImpl.L();
            } else {
               B0_2.b(y4.a_2.M(composer, R.string.confirm_password_label), null, j0.v_2.d, b6.b_2.l0(DimensionResources.scaledSize(14), 4294967296L), null, null, AppTheme.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994);
            }
            return y_2.a;
         }
      }
   }
}
