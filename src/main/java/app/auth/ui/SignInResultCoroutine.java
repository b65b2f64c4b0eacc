/*
 * A coroutine body that acts on a sign-in outcome fixed at construction. When success is true, it
 * runs the same follow-up as SignInCompleteCoroutine: launchRequest, the four main view model
 * calls, then onComplete. When success is false, it only shows a short failure toast and leaves
 * both view models and onComplete untouched.
 */
package app.auth.ui;

import kotlinx.coroutines.CoroutineScope;
import org.syretec.normelor.R;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;
import org.syretec.normelor.features.signInPage.SignInPageViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.util.ViewUtils;

public final class SignInResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set once for each instance and copied by create, so a relaunch repeats the same branch.
    */
   public final boolean success;
   public final Function0 onComplete;
   public final SignInPageViewModel signInViewModel;
   public final MainActivityPageViewModel mainViewModel;

   public SignInResultCoroutine(final boolean success, final SignInPageViewModel signInViewModel, final MainActivityPageViewModel mainViewModel, final Function0 onComplete, final Continuation continuation) {
      super(2, continuation);
      this.success = success;
      this.signInViewModel = signInViewModel;
      this.mainViewModel = mainViewModel;
      this.onComplete = onComplete;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SignInResultCoroutine(this.success, this.signInViewModel, this.mainViewModel, this.onComplete, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // With success false, none of the five calls run and onComplete is never invoked.
      if (this.success) {
         this.signInViewModel.launchRequest();
         mainViewModel.refreshUserFlags();
         mainViewModel.syncUserSettings();
         mainViewModel.syncUserData();
         mainViewModel.loadUserSettings();
         this.onComplete.invoke();
      } else {
         Toast.makeText(ViewUtils.INSTANCE.appContext(), R.string.fail, Toast.LENGTH_SHORT).show();
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the body at once on a fresh instance with Unit as the result.
      SignInResultCoroutine coroutine = (SignInResultCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
