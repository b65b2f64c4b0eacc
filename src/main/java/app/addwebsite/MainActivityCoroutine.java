/*
 * Wraps a single call to MainActivityPageViewModel.loadUserWebsites as a coroutine body. Invoke
 * builds a fresh instance for the given scope and continuation, then runs invokeSuspend directly,
 * and that body finishes without suspending.
 */
package app.addwebsite;

import B8.F_2;

import kotlin.coroutines.Continuation;

import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel;

public final class MainActivityCoroutine extends i8.i_2 implements p8.e_2 {
    public final MainActivityPageViewModel $viewModel;

    public MainActivityCoroutine(MainActivityPageViewModel mainActivityPageViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = mainActivityPageViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; only the captured view model carries over to the new
        // instance.
        return new MainActivityCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        MainActivityCoroutine coroutine = (MainActivityCoroutine) create((F_2) coroutineScope, (Continuation) continuation);
        c8.y_2 unit = c8.y_2.a;
        // The result is dropped; invoke always returns unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h8.a_2 coroutineSuspendState = h8.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.c_2.h0(result);
        // The helper call on result runs first, so if it throws, no load happens.
        this.$viewModel.loadUserWebsites();
        return c8.y_2.a;
    }
}
