/*
 * Coroutine body that does nothing but rethrow a failed resume result; invoke builds a fresh
 * instance for each call and runs it at once.
 */
package app.onboarding;

import android.support.v4.media.session.ResultChecks;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Suspend lambda with an empty body.
public final class EmptySuspendLambda extends SuspendLambda implements Function2 {
    public EmptySuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; arity 2 matches the Function2 shape of invoke.
        return new EmptySuspendLambda(2, continuation);
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o1, Object o2) {
        return ((EmptySuspendLambda) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(
                Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A Result failure is rethrown here; otherwise the body completes with Unit immediately
        // and never suspends.
        ResultChecks.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
