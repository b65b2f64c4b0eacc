/*
 * A coroutine body that always runs the post-sign-in sequence. It calls launchRequest on the
 * sign-in view model, then refreshUserFlags, syncUserSettings, syncUserData and loadUserSettings
 * on the main view model, and finally onComplete. Its body matches SignInCompleteCoroutine step
 * for step.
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

public final class SignInSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 onComplete;
   public final SignInPageViewModel signInViewModel;
   public final MainActivityPageViewModel mainViewModel;

   public SignInSuccessCoroutine(final SignInPageViewModel signInViewModel, final MainActivityPageViewModel mainViewModel, final Function0 onComplete, final Continuation continuation) {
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
      // A failed result is rethrown here, so none of the calls after it run.
      kotlin.ResultKt.throwOnFailure(result);
      this.signInViewModel.launchRequest();
      mainViewModel.refreshUserFlags();
      mainViewModel.syncUserSettings();
      mainViewModel.syncUserData();
      mainViewModel.loadUserSettings();
      // Reached only if all five preceding calls return normally; an exception from any of them
      // skips onComplete.
      this.onComplete.invoke();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create copies the three references into a new instance, and that instance's body then runs
      // at once within this call.
      SignInSuccessCoroutine coroutine = (SignInSuccessCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
