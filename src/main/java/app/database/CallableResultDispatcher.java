/*
 * Coroutine body that runs a Callable and hands the outcome to a separate n_2 through resumeWith
 * instead of returning it. A normal result is passed unchanged. A thrown Throwable is converted by
 * c_2.S and passed instead, so call() failures do not escape invokeSuspend. create copies both
 * fields into a new instance for each continuation.
 */
package app.database;

import B8.F_2;
import B8.n_2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallableResultDispatcher extends SuspendLambda implements Function2 {
   public final Callable callable;
   public final n_2 resultContinuation;

   public CallableResultDispatcher(Callable callable, n_2 resultContinuation, Continuation continuation) {
      super(2, continuation);
      this.callable = callable;
      this.resultContinuation = resultContinuation;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CallableResultDispatcher(this.callable, this.resultContinuation, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CallableResultDispatcher dispatcher = (CallableResultDispatcher)
         this.create((F_2)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The invokeSuspend value is ignored and Unit is returned; the caller of invoke gets the
      // Callable's result only through resultContinuation.
      dispatcher.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      n_2 target = this.resultContinuation;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      android.support.v4.media.session.c_2.h0(result);

      try {
         // On success, target receives the Callable's value directly, with no wrapping.
         target.resumeWith(this.callable.call());
      } catch (Throwable error) {
         target.resumeWith(android.support.v4.media.session.c_2.S(error));
      }

      return Unit.INSTANCE;
   }
}
