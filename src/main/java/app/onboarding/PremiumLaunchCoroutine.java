/*
 * Coroutine body that opens the premium flow through PremiumNavigator with the captured Context
 * and OnboardingSource.FROM_ONBOARDING. Each invoke creates a fresh instance holding the same
 * context and runs it to completion in one step.
 */
package app.onboarding;

import source.OnboardingSource;
import android.content.Context;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.premium.PremiumNavigator;

import org.syretec.normelor.features.onboarding.activity.PremiumFlotingActivity;


// Hands the onboarding source to PremiumNavigator.
public final class PremiumLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public PremiumLaunchCoroutine(Context context,
                              Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PremiumLaunchCoroutine(context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PremiumLaunchCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown, so openPremium is reached only on success.
        ResultKt.throwOnFailure(result);
        int initialFlag = PremiumFlotingActivity.INITIAL_FLAG;
        // The source is always FROM_ONBOARDING, whatever scope or context started this coroutine.
        PremiumNavigator.openPremium(context,
                OnboardingSource.FROM_ONBOARDING);
        return Unit.INSTANCE;
    }
}
