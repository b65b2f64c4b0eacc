/*
 * A composable wrapper that calls one of five Content functions with the stored content and flags,
 * chosen by kind. Kind 0 calls ComposeHelpers, 1 ScreenComposables, 2 PremiumNavigator, 3
 * ComposeSectionsKt, and any other value ViewUtils. No branch passes on the incoming changed
 * argument; each one builds its flags from changedBits instead.
 */
package app.auth.ui;

import Q.d_2;
import Q.l_2;
import app.premium.PremiumNavigator;
import app.screens.ScreenComposables;
import app.sections.ComposeSectionsKt;
import app.typeface.ComposeHelpers;
import app.util.ViewUtils;
import c8.y_2;
import p8.a_2;
import p8.e_2;

public final class ScreenLambda implements e_2 {
   public final a_2 content;
   /**
    * Changed flags captured at construction; each branch ORs in 1 and passes the result through
    * d_2.V, so a value of 0 becomes 1 before that call.
    */
   public final int changedBits;
   public final int kind;

   public ScreenLambda(final int changedBits, final int kind, final a_2 content) {
      this.kind = kind;
      this.content = content;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object input, Object changed) {
      int kind = this.kind;
      l_2 composer = (l_2)input;
      Integer changedFlags = (Integer)changed;
      switch(kind) {
         case 0: {
            // The incoming changed value is only touched here, and its number is not passed on.
            changedFlags.intValue();
            int flags = d_2.V(this.changedBits | 1);
            ComposeHelpers.Content(this.content, composer, flags);
            return y_2.a;
         }
         case 1: {
            changedFlags.intValue();
            int flags = d_2.V(this.changedBits | 1);
            ScreenComposables.Content(this.content, composer, flags);
            return y_2.a;
         }
         case 2: {
            changedFlags.getClass();
            int flags = d_2.V(this.changedBits | 1);
            PremiumNavigator.Content(this.content, composer, flags);
            return y_2.a;
         }
         case 3: {
            changedFlags.getClass();
            int flags = d_2.V(this.changedBits | 1);
            ComposeSectionsKt.Content(this.content, composer, flags);
            return y_2.a;
         }
         default: {
            changedFlags.intValue();
            int flags = d_2.V(this.changedBits | 1);
            ViewUtils.Content(this.content, composer, flags);
            return y_2.a;
         }
      }
   }
}
