/*
 * A coroutine body that marks an email as already registered. When run, it sets emailExists to
 * true and puts the localized email-already-exists string, read from the application context, into
 * errorMessage.
 */
package app.auth.ui;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import org.syretec.normelor.R;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.util.ViewUtils;
import kotlin.jvm.functions.Function2;

public final class EmailExistsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState emailExists;
   public final MutableState errorMessage;

   public EmailExistsCoroutine(final MutableState emailExists, final MutableState errorMessage, final Continuation continuation) {
      super(2, continuation);
      this.emailExists = emailExists;
      this.errorMessage = errorMessage;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Builds a fresh instance that shares the same two states, so each launch runs with its own
      // continuation; the value argument is ignored.
      return new EmailExistsCoroutine(this.emailExists, this.errorMessage, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, before either state is touched.
      kotlin.ResultKt.throwOnFailure(result);
      this.emailExists.setValue(true);
      String message = ViewUtils.INSTANCE.appContext().getString(R.string.email_already_exists);
      this.errorMessage.setValue(message);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the body at once on a new instance with Unit as the result, so both states are set
      // within this call.
      EmailExistsCoroutine coroutine = (EmailExistsCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
