package app.auth.ui;

import B8.F_2;
import Q.Y_2;
import app.res.StringIds;
import c8.y_2;
import i8.i_2;
import kotlin.coroutines.Continuation;
import p2.b0_2;
import p8.e_2;

/**
 * Marks the email as already registered and fills in the message shown with that state.
 */
public final class EmailExistsCoroutine extends i_2 implements e_2 {
   public final Y_2 emailExists;
   public final Y_2 errorMessage;

   public EmailExistsCoroutine(final Y_2 emailExists, final Y_2 errorMessage, final Continuation continuation) {
      super(2, continuation);
      this.emailExists = emailExists;
      this.errorMessage = errorMessage;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new EmailExistsCoroutine(this.emailExists, this.errorMessage, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      h8.a_2 suspended = h8.a_2.COROUTINE_SUSPENDED;
      android.support.v4.media.session.c_2.h0(result);
      // The flag is set before the message, and both are only ever set here, never cleared.
      this.emailExists.setValue(true);
      Y_2 errorMessage = this.errorMessage;
      String message = b0_2.u(StringIds.email_already_exists, "resources.getString(stringResId)");
      errorMessage.setValue(message);
      return y_2.a;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs the body immediately with a fresh copy and returns Unit.
      EmailExistsCoroutine coroutine = (EmailExistsCoroutine)this.create((F_2)scope, (Continuation)continuation);
      y_2 unit = y_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
