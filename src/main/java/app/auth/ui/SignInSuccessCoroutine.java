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
 * Runs after a successful sign-in. It calls launchRequest, refreshes the main view model's user
 * state, then calls onComplete.
 */
public final class SignInSuccessCoroutine extends i_2 implements e_2 {
   public final a_2 onComplete;
   public final SignInPageViewModel signInViewModel;
   public final MainActivityPageViewModel mainViewModel;

   public SignInSuccessCoroutine(final SignInPageViewModel signInViewModel, final MainActivityPageViewModel mainViewModel, final a_2 onComplete, final Continuation continuation) {
      super(2, continuation);
      this.signInViewModel = signInViewModel;
      this.mainViewModel = mainViewModel;
      this.onComplete = onComplete;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SignInSuccessCoroutine(this.signInViewModel, this.mainViewModel, this.onComplete, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The body has no suspension point, so a single invokeSuspend call runs it to the end.
      h8.a_2 suspended = h8.a_2.COROUTINE_SUSPENDED;
      android.support.v4.media.session.c_2.h0(result);
      this.signInViewModel.launchRequest();
      MainActivityPageViewModel mainViewModel = this.mainViewModel;
      // onComplete runs only after all four main view model calls return. A throw in any of them
      // skips the rest and onComplete.
      mainViewModel.refreshUserFlags();
      mainViewModel.syncUserSettings();
      mainViewModel.syncUserData();
      mainViewModel.loadUserSettings();
      this.onComplete.invoke();
      return y_2.a;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invoke builds a fresh copy and runs it at once, returning Unit.
      SignInSuccessCoroutine coroutine = (SignInSuccessCoroutine)this.create((F_2)scope, (Continuation)continuation);
      y_2 unit = y_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
