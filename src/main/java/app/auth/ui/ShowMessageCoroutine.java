package app.auth.ui;

import B8.F_2;
import b6.b_2;
import c8.y_2;
import i8.i_2;
import kotlin.coroutines.Continuation;
import p8.e_2;
import w8.w_2;

/**
 * Shows the text held in messageHolder.a.
 */
public final class ShowMessageCoroutine extends i_2 implements e_2 {
   public final c8.j messageHolder;

   public ShowMessageCoroutine(final c8.j messageHolder, final Continuation continuation) {
      super(2, continuation);
      this.messageHolder = messageHolder;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ShowMessageCoroutine(this.messageHolder, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      h8.a_2 suspended = h8.a_2.COROUTINE_SUSPENDED;
      android.support.v4.media.session.c_2.h0(result);
      // The field is read when the body runs, not when the coroutine is created. It must hold a
      // CharSequence or the cast throws.
      CharSequence message = (CharSequence)this.messageHolder.a;
      b_2.T(w_2.v(), message).show();
      return y_2.a;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ShowMessageCoroutine coroutine = (ShowMessageCoroutine)this.create((F_2)scope, (Continuation)continuation);
      y_2 unit = y_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
