/*
 * Coroutine body that, when run, starts a PremiumStatusLoader on Dispatchers.IO in the captured
 * scope and returns without waiting for it. The launch uses that captured scope, not the one
 * passed to invoke. The captured MutableState is used only to build the loader. create copies both
 * captures into each new instance, so every run targets the same scope and state.
 */
package app.onboarding;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;


// Launches PremiumStatusLoader in the captured scope on the IO scheduler.
public final class OnboardingLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState state;

    public OnboardingLaunchCoroutine(CoroutineScope scope, MutableState state,
                              Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OnboardingLaunchCoroutine(scope, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be a CoroutineScope or the cast throws.
        return ((OnboardingLaunchCoroutine) create((CoroutineScope) scope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before anything is launched.
        ResultKt.throwOnFailure(result);
        CoroutineDispatcher ioScheduler = Dispatchers.getIO();
        PremiumStatusLoader loader = new PremiumStatusLoader(
                state, null);
        // The returned Job is discarded, so this body completes at once while the loader keeps
        // running in scope until it finishes or that scope is cancelled.
        BuildersKt.launch(scope, ioScheduler, kotlinx.coroutines.CoroutineStart.DEFAULT,
                loader);
        return Unit.INSTANCE;
    }
}
