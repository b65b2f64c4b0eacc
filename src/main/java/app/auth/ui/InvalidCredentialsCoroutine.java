/*
 * A coroutine body that shows a short invalid-credentials toast through the application context
 * and holds no state of its own.
 */
package app.auth.ui;

import kotlinx.coroutines.CoroutineScope;
import org.syretec.normelor.R;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.ViewUtils;

public final class InvalidCredentialsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The caller passes the arity, but create always rebuilds the instance with 2.
    */
   public InvalidCredentialsCoroutine(final int arity, final Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new InvalidCredentialsCoroutine(2, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed result before the toast is shown.
      kotlin.ResultKt.throwOnFailure(result);
      Toast.makeText(ViewUtils.INSTANCE.appContext(), R.string.invalid_credentials, Toast.LENGTH_SHORT).show();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the body at once on a fresh instance, so the toast is requested before invoke
      // returns.
      InvalidCredentialsCoroutine coroutine = (InvalidCredentialsCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
