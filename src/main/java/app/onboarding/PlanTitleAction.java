/*
 * Callback that reads the AsyncResult held in viewModelState and passes its getOrNull value to
 * onResult. caseIndex 0 does only that. Any other value first reads the value as a
 * NewPurchasePremiumPlanDataItem, formats its plan time type and calls Logger.log, then reads the
 * state again for onResult.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import diagnostics.LoggerHolder;

import j$.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import logging.Logger;

import org.syretec.normelor.features.onboarding.data.NewPurchasePremiumPlanDataItem;

import v4.AsyncResult;

// Passes the current plan value to onResult; the default case logs before doing so.
public final class PlanTitleAction implements Function0 {
    public final int caseIndex;

    public final Function1 onResult;

    public final MutableState viewModelState;

    public PlanTitleAction(Function1 onResult, MutableState viewModelState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onResult = onResult;
        this.viewModelState = viewModelState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        switch (caseIndex) {
            case 0: {
                // getOrNull may return null, and onResult receives that null unchanged.
                Object path = ((AsyncResult) viewModelState.getValue()).getOrNull();
                onResult.invoke(path);
                return Unit.INSTANCE;
            }
            default: {
                // @formatter:off
                Logger logger = LoggerHolder.logger;
                State planState = viewModelState;
                Object product = ((AsyncResult) planState.getValue()).getOrNull();
                // The cast throws ClassCastException if the value is a non-null object of another
                // type; a null passes and yields a null plan time type.
                NewPurchasePremiumPlanDataItem item = (NewPurchasePremiumPlanDataItem) product;
                Objects.toString(item != null ? item.getPlanTimeType() : null);
                Object[] args = new Object[0];
                logger.getClass();
                Logger.log(args);
                // The state is read a second time, so onResult gets the value present at this
                // point, not necessarily the one read for logging.
                Object path2 = ((AsyncResult) planState.getValue()).getOrNull();
                onResult.invoke( path2);
                // @formatter:on
                return Unit.INSTANCE;
            }
        }
    }
}
