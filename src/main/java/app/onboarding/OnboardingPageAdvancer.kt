package app.onboarding

import androidx.compose.foundation.pager.PagerState
import app.typeface.TypefaceLoader
import kotlinx.coroutines.CoroutineScope

/**
 * Logs the current onboarding page and scrolls the pager to the next one.
 */
class OnboardingPageAdvancer(private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    /** The form the Next action builds it in. */
    constructor(pagerState: PagerState, completion: Any?) : this(pagerState)

    suspend fun advance() {
        // Logged before scrolling, so buttonName names the page being left, e.g. page_0 when
        // moving to 1.
        TypefaceLoader.trackClickEvent(
            category = "onboarding",
            section = "OnboardingIntroScreen",
            eventName = "page_${pagerState.currentPage}"
        )
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }

    override suspend fun invoke(scope: CoroutineScope) = advance()
}
