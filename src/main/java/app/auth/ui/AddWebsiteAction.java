package app.auth.ui;

import Q.N0_2;
import Q.Y_2;
import app.typeface.ComposeHelpers;
import app.typeface.TypefaceLoader;
import c8.y_2;
import java.util.List;
import p8.a_2;
import v4.AsyncResult;

/**
 * kind 0 toggles toggleState and resets the other three holders to false. Any other kind handles
 * an add-website request.
 */
public final class AddWebsiteAction implements a_2 {
   public final Y_2 toggleState;
   public final Y_2 addWebsiteDialog;
   public final Y_2 websitesState;
   public final Y_2 isPro;
   public final int kind;

   public AddWebsiteAction(final Y_2 toggleState, final Y_2 addWebsiteDialog, final Y_2 websitesState, final Y_2 isPro, final int kind) {
      this.kind = kind;
      this.toggleState = toggleState;
      this.addWebsiteDialog = addWebsiteDialog;
      this.websitesState = websitesState;
      this.isPro = isPro;
   }

   @Override
   public final Object invoke() {
      if (this.kind != 0) {
         N0_2 websitesState = this.websitesState;
         // Without loaded data the dialog opens with no limit check.
         if (((AsyncResult)websitesState.getValue()).getData() != null) {
            List websites = (List)((AsyncResult)websitesState.getValue()).getData();
            // Non-pro users may only add a limited number of websites.
            if ((websites != null ? websites.size() : 0) >= 2 && !(Boolean)this.isPro.getValue()) {
               // With two or more saved sites and isPro false, toggleState is set instead of the
               // dialog. With one site the dialog opens.
               TypefaceLoader.trackEvent("keyword", "BlockListScreen", "add_website_limit_reach");
               this.toggleState.setValue(Boolean.TRUE);
            } else {
               TypefaceLoader.trackEvent("keyword", "BlockListScreen", "add_website");
               this.addWebsiteDialog.setValue(Boolean.TRUE);
            }
         } else {
            TypefaceLoader.trackEvent("keyword", "BlockListScreen", "add_website");
            this.addWebsiteDialog.setValue(Boolean.TRUE);
         }
      } else {
         Y_2 toggleState = this.toggleState;
         // In this branch all four holders are treated as boolean states, whatever their field
         // names.
         toggleState.setValue(!ComposeHelpers.readBoolean(toggleState));
         Boolean hidden = Boolean.FALSE;
         this.addWebsiteDialog.setValue(hidden);
         this.websitesState.setValue(hidden);
         this.isPro.setValue(hidden);
      }

      return y_2.a;
   }
}
