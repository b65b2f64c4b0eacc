package app.auth.ui;

import B8.F_2;
import app.res.StringIds;
import b6.b_2;
import c8.y_2;
import i8.i_2;
import kotlin.coroutines.Continuation;
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;
import org.syretec.normelor.features.signInPage.SignInPageViewModel;
import p8.a_2;
import p8.e_2;
import w8.w_2;

/**
 * Covers both outcomes. success runs the same sequence as SignInSuccessCoroutine, and failure only
 * shows a message.
 */
public final class SignInResultCoroutine extends i_2 implements e_2 {
   public final boolean success;
   public final a_2 onComplete;
   public final SignInPageViewModel signInViewModel;
   public final MainActivityPageViewModel mainViewModel;

   public SignInResultCoroutine(final boolean success, final SignInPageViewModel signInViewModel, final MainActivityPageViewModel mainViewModel, final a_2 onComplete, final Continuation continuation) {
      super(2, continuation);
      this.success = success;
      this.signInViewModel = signInViewModel;
      this.mainViewModel = mainViewModel;
      this.onComplete = onComplete;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // success is copied into each new instance, so the outcome is fixed once constructed.
      return new SignInResultCoroutine(this.success, this.signInViewModel, this.mainViewModel, this.onComplete, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      h8.a_2 suspended = h8.a_2.COROUTINE_SUSPENDED;
      android.support.v4.media.session.c_2.h0(result);
      if (this.success) {
         // launchRequest runs first, then the four main view model calls, and onComplete comes
         // last.
         this.signInViewModel.launchRequest();
         MainActivityPageViewModel mainViewModel = this.mainViewModel;
         mainViewModel.refreshUserFlags();
         mainViewModel.syncUserSettings();
         mainViewModel.syncUserData();
         mainViewModel.loadUserSettings();
         this.onComplete.invoke();
      } else {
         // On failure neither view model is called and onComplete is never invoked.
         int fail = StringIds.fail;
         b_2.S(w_2.v(), fail).show();
      }
      return y_2.a;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SignInResultCoroutine coroutine = (SignInResultCoroutine)this.create((F_2)scope, (Continuation)continuation);
      y_2 unit = y_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
