package app.onboarding;

import kotlin.ResultKt;

import app.res.StringIds;

import apputils.ActivityHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ui.ToastHelper;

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
        // The arity is always 2, matching invoke's two parameters, and the value argument is
        // ignored.
        return new ErrorToastCoroutine(2, continuation);
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o1, Object o2) {
        return ((ErrorToastCoroutine) create(
                (CoroutineScope) o1, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int something_went_wrong_try_again = StringIds.something_went_wrong_try_again;
        // The context is fetched from ActivityHolder when this runs, not when the coroutine is
        // built. It uses whatever context is held at that moment.
        ToastHelper.makeText(
                ActivityHolder.INSTANCE.context(),
                something_went_wrong_try_again).show();

        return Unit.INSTANCE;
    }
}
