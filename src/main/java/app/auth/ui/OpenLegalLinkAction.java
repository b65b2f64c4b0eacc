/*
 * Click handler that opens a legal page through TypefaceLoader.openUrlInChrome: kind 0 opens the
 * terms link and any other kind opens the policy link.
 */
package app.auth.ui;

import android.content.Context;
import app.legal.LegalLink;
import app.typeface.TypefaceLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLegalLinkAction implements Function0 {
   public final Context context;
   /**
    * 0 selects terms; every other value selects policy.
    */
   public final int kind;

   public OpenLegalLinkAction(final Context context, final int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      String url;
      if (this.kind != 0) {
         url = LegalLink.POLICY.getValue();
         TypefaceLoader.openUrlInChrome(this.context, url);
      } else {
         url = LegalLink.TERMS.getValue();
         TypefaceLoader.openUrlInChrome(this.context, url);
      }

      return Unit.INSTANCE;
   }
}
