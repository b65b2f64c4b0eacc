/*
 * Click handler for the onboarding pager. If the pager is not yet on the last entry of pages, it
 * launches an OnboardingPageAdvancer coroutine in the given scope; otherwise it sets finishedState
 * to true.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.CoroutineScope;

// Moves to the next page, or sets finishedState on the last one.
public final class NextPageAction implements Function0 {
    public final PagerState pagerState;

    public final MutableState finishedState;

    public final List pages;

    public final CoroutineScope scope;

    public NextPageAction(
            PagerState pagerState,
            List pages,
            CoroutineScope scope,
            MutableState finishedState)
    {
        this.pagerState = pagerState;
        this.pages = pages;
        this.scope = scope;
        this.finishedState = finishedState;
    }

    public Object invoke() {
        // With 3 pages the last index is 2, so pages 0 and 1 advance and page 2 finishes; an empty
        // list gives -1, so any page finishes.
        if (pagerState.getCurrentPage() < pages.size() - 1) {
            OnboardingPageAdvancer advancer = new OnboardingPageAdvancer(
                    pagerState, null);
            // The advance runs in scope as a separate coroutine, and the Job returned by launch is
            // discarded.
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    advancer);

        } else{
            finishedState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
