/*
 * A coroutine body that runs the post-sign-in sequence. It calls launchRequest on the sign-in view
 * model, then refreshUserFlags, syncUserSettings, syncUserData and loadUserSettings on the main
 * view model in that order, and finally invokes onComplete. The same sequence appears in
 * SignInSuccessCoroutine and in the success branch of SignInResultCoroutine.
 */
package app.auth.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;
import org.syretec.normelor.features.signInPage.SignInPageViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignInCompleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 onComplete;
   public final SignInPageViewModel signInViewModel;
   public final MainActivityPageViewModel mainViewModel;

   public SignInCompleteCoroutine(final SignInPageViewModel signInViewModel, final MainActivityPageViewModel mainViewModel, final Function0 onComplete, final Continuation continuation) {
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
      // A failed result is rethrown here, so none of the calls that follow run.
      kotlin.ResultKt.throwOnFailure(result);
      this.signInViewModel.launchRequest();
      mainViewModel.refreshUserFlags();
      mainViewModel.syncUserSettings();
      mainViewModel.syncUserData();
      mainViewModel.loadUserSettings();
      // onComplete runs only after all five view-model calls have returned without throwing.
      this.onComplete.invoke();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a new instance and runs its body directly, so the whole sequence happens within
      // this call.
      SignInCompleteCoroutine coroutine = (SignInCompleteCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
