package app.auth.ui;

import B8.F_2;
import app.res.StringIds;
import b6.b_2;
import c8.y_2;
import i8.i_2;
import kotlin.coroutines.Continuation;
import p8.e_2;
import w8.w_2;

/**
 * Only shows the invalid-credentials message; no state is changed.
 */
public final class InvalidCredentialsCoroutine extends i_2 implements e_2 {
   public InvalidCredentialsCoroutine(final int arity, final Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // create always passes arity 2, whatever arity this instance was built with.
      return new InvalidCredentialsCoroutine(2, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      h8.a_2 suspended = h8.a_2.COROUTINE_SUSPENDED;
      android.support.v4.media.session.c_2.h0(result);
      int invalidCredentials = StringIds.invalid_credentials;
      b_2.S(w_2.v(), invalidCredentials).show();
      return y_2.a;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      InvalidCredentialsCoroutine coroutine = (InvalidCredentialsCoroutine)this.create((F_2)scope, (Continuation)continuation);
      y_2 unit = y_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
