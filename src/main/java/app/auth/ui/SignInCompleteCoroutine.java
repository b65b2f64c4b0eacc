package app.auth.ui;

import B8.F_2;
import c8.y_2;
import i8.i_2;
import kotlin.coroutines.Continuation;
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;
import org.syretec.normelor.features.signInPage.SignInPageViewModel;
import p8.a_2;
import p8.e_2;

/**
 * Same steps as SignInSuccessCoroutine. Changes to the post-sign-in sequence must also be made
 * there and in SignInResultCoroutine's success branch.
 */
public final class SignInCompleteCoroutine extends i_2 implements e_2 {
   public final a_2 onComplete;
   public final SignInPageViewModel signInViewModel;
   public final MainActivityPageViewModel mainViewModel;

   public SignInCompleteCoroutine(final SignInPageViewModel signInViewModel, final MainActivityPageViewModel mainViewModel, final a_2 onComplete, final Continuation continuation) {
      super(2, continuation);
      this.signInViewModel = signInViewModel;
      this.mainViewModel = mainViewModel;
      this.onComplete = onComplete;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SignInCompleteCoroutine(this.signInViewModel, this.mainViewModel, this.onComplete, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      h8.a_2 suspended = h8.a_2.COROUTINE_SUSPENDED;
      android.support.v4.media.session.c_2.h0(result);
      // launchRequest is called before any main view model refresh, and onComplete comes last.
      this.signInViewModel.launchRequest();
      MainActivityPageViewModel mainViewModel = this.mainViewModel;
      mainViewModel.refreshUserFlags();
      mainViewModel.syncUserSettings();
      mainViewModel.syncUserData();
      mainViewModel.loadUserSettings();
      this.onComplete.invoke();
      return y_2.a;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SignInCompleteCoroutine coroutine = (SignInCompleteCoroutine)this.create((F_2)scope, (Continuation)continuation);
      y_2 unit = y_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
