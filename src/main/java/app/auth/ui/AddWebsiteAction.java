/*
 * Runs one of two actions, chosen by kind at construction: a check that gates the add-website
 * dialog, or a reset of four shared flags. With a nonzero kind it reads the website list from
 * websitesState. If two or more websites exist and isPro is false, it tracks a limit event and
 * raises toggleState. Otherwise, or when no list has loaded yet, it tracks an add event and opens
 * addWebsiteDialog.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableState;
import app.typeface.TypefaceLoader;
import com.airbnb.mvrx.Async;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddWebsiteAction implements Function0<Unit> {
   public final MutableState<Boolean> toggleState;
   public final MutableState<Boolean> addWebsiteDialog;
   public final MutableState websitesState;
   public final MutableState<Boolean> isPro;
   /**
    * Selects the branch in invoke: 0 resets the flags, and any other value runs the website-limit
    * check.
    */
   public final int kind;

   public AddWebsiteAction(final MutableState<Boolean> toggleState, final MutableState<Boolean> addWebsiteDialog, final MutableState websitesState, final MutableState<Boolean> isPro, final int kind) {
      this.kind = kind;
      this.toggleState = toggleState;
      this.addWebsiteDialog = addWebsiteDialog;
      this.websitesState = websitesState;
      this.isPro = isPro;
   }

   @Override
   public final Unit invoke() {
      if (this.kind != 0) {
         MutableState websitesState = this.websitesState;
         // Async.invoke() yields null until a value has loaded, so an unloaded list skips the
         // limit check and opens the dialog directly.
         if (((Async)websitesState.getValue()).invoke() != null) {
            List websites = (List)((Async)websitesState.getValue()).invoke();
            // Non-pro users may only add a limited number of websites.
            if ((websites != null ? websites.size() : 0) >= 2 && !(Boolean)this.isPro.getValue()) {
               TypefaceLoader.trackClickEvent("keyword", "BlockListScreen", "add_website_limit_reach");
               // For example, with size 2 and isPro false the limit event is tracked and
               // toggleState becomes true instead of the dialog opening.
               this.toggleState.setValue(Boolean.TRUE);
            } else {
               TypefaceLoader.trackClickEvent("keyword", "BlockListScreen", "add_website");
               this.addWebsiteDialog.setValue(Boolean.TRUE);
            }
         } else {
            TypefaceLoader.trackClickEvent("keyword", "BlockListScreen", "add_website");
            this.addWebsiteDialog.setValue(Boolean.TRUE);
         }
      } else {
         // Flips toggleState, then sets the other three states to false.
         toggleState.setValue(!toggleState.getValue());
         Boolean hidden = Boolean.FALSE;
         this.addWebsiteDialog.setValue(hidden);
         this.websitesState.setValue(hidden);
         this.isPro.setValue(hidden);
      }

      return Unit.INSTANCE;
   }
}
