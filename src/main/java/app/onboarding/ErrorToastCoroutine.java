/*
 * Coroutine body that, when run, shows a toast built from the something_went_wrong_try_again
 * string using the context that ActivityHolder returns. invoke creates a new instance for each
 * call and runs its body with Unit, so no state carries over between runs.
 */
package app.onboarding;

import kotlin.ResultKt;

import org.syretec.normelor.R;

import apputils.ActivityHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.toast.ToastHelper;

// Shows the "something went wrong" toast.
public final class ErrorToastCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public ErrorToastCoroutine(
            int arity,
            Continuation continuation) {
        super(arity, continuation);
    }
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorToastCoroutine(2, continuation);
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorToastCoroutine) create(
                (CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // An exceptional resume result is rethrown before the toast is built, so a failure never
        // shows the message.
        ResultKt.throwOnFailure(result);
        // The context comes from the ActivityHolder singleton at run time rather than from a
        // captured field.
        ToastHelper.fromResource(
                ActivityHolder.INSTANCE.context(),
                R.string.something_went_wrong_try_again).show();

        return Unit.INSTANCE;
    }
}
