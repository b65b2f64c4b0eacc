/*
 * Coroutine body that runs a Callable and returns its value as the coroutine result. create makes
 * a fresh instance per continuation that holds the same Callable. invoke builds one and runs
 * invokeSuspend on it directly. Any Throwable from call(), checked ones included, leaves through
 * rethrow without being wrapped.
 */
package app.database;

import B8.F_2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CallableInvoker extends SuspendLambda implements Function2 {
   public final Callable callable;

   public CallableInvoker(Callable callable, Continuation continuation) {
      super(2, continuation);
      this.callable = callable;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CallableInvoker(this.callable, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Unlike the dispatcher variant, this returns invokeSuspend's value, so the Callable's
      // result reaches the caller.
      return ((CallableInvoker)this.create((F_2)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         android.support.v4.media.session.c_2.h0(result);
         return this.callable.call();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Passes on the checked exceptions of Callable.call() unwrapped
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as it is while the compiler
      // treats it as unchecked. The method never returns, and its return type lets the caller
      // write throw.
      throw (T) thrown;
   }
}
