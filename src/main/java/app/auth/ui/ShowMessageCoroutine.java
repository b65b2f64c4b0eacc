/*
 * A coroutine body that shows text as a short toast through the application context. The text
 * comes from the pair given at construction, and every instance built by create reuses the same
 * pair.
 */
package app.auth.ui;

import kotlinx.coroutines.CoroutineScope;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.ViewUtils;

/**
 * Shows the text held in the first value of messageHolder.
 */
public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Only the first element is read, as a CharSequence; the second element is never used here.
    */
   public final kotlin.Pair messageHolder;

   public ShowMessageCoroutine(final kotlin.Pair messageHolder, final Continuation continuation) {
      super(2, continuation);
      this.messageHolder = messageHolder;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ShowMessageCoroutine(this.messageHolder, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // A first element that is not a CharSequence fails this cast with a ClassCastException.
      CharSequence message = (CharSequence)this.messageHolder.getFirst();
      Toast.makeText(ViewUtils.INSTANCE.appContext(), message, Toast.LENGTH_SHORT).show();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Creates a fresh instance and runs its body at once with Unit, so the toast is requested
      // before invoke returns.
      ShowMessageCoroutine coroutine = (ShowMessageCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
