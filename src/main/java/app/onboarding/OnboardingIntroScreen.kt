/*
 * Runs the intro pager and its finish flow. NextPageAction sets finished once it runs past the
 * last page. That brings in a one-shot effect that raises loading and runs PremiumGateCheck on the
 * IO dispatcher, with a dismiss callback of DismissDialogAction(13, showOnboarding). premiumState
 * is shared between the startup coroutine, which may clear it, and the gate, which receives it.
 * While loading is true the button does nothing, so the gate cannot be started a second time.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.model.OnboardingItem
import app.ratingpopup.DismissDialogAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboarding.PrimaryButton
import org.syretec.normelor.R

/**
 * The intro pager shown before the main screen until onboarding is complete. Next walks the pages;
 * on the last page the premium gate opens the premium screen for a user who is not premium, and
 * onboarding is marked complete, which closes this screen (showOnboarding turns false).
 */
@Composable
fun OnboardingIntroScreen(showOnboarding: MutableState<Boolean>) {
    // remember keeps one list across recompositions, so the pager count and NextPageAction always
    // see the same three pages.
    val pages = remember {
        listOf(
            OnboardingItem(R.string.onboarding_intro_page_1_title, R.string.onboarding_intro_page_1_message),
            OnboardingItem(R.string.onboarding_intro_page_2_title, R.string.onboarding_intro_page_2_message),
            OnboardingItem(R.string.onboarding_intro_page_3_title, R.string.onboarding_intro_page_3_message),
        )
    }
    // The count lambda returns pages.size, which is 3, so the pages are indexed 0 to 2.
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val finished = remember { mutableStateOf(false) }
    // Stays true while the "premium" offering can be had; the loader clears it otherwise.
    val premiumState = remember { mutableStateOf(true) }
    val loading = remember { mutableStateOf(false) }
    // This is remembered without keys, so it keeps the first pagerState, scope and finished it was
    // given. All three are remembered as well, so they stay the same objects.
    val next = remember { NextPageAction(pagerState, pages, scope, finished) }

    // Keyed on Unit, this runs once when the screen enters composition. The loader is given the
    // screen's scope and the shared premiumState.
    LaunchedEffect(Unit) { OnboardingLaunchCoroutine(scope, premiumState, null).invoke(this, null) }
    if (finished.value) {
        // This effect enters composition only once finished is true. Because it is keyed on Unit,
        // it runs once even if finished stays true across recompositions.
        LaunchedEffect(Unit) {
            loading.value = true
            // withContext suspends the effect until check returns, which moves the gate's work off
            // the main thread.
            withContext(Dispatchers.IO) {
                PremiumGateCheck(premiumState, loading, { DismissDialogAction(13, showOnboarding).invoke() }, context).check()
            }
        }
    }

    Column(Modifier.fillMaxSize().background(colorResource(R.color.color_171717))) {
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page -> PagerPageContent(pages)(page) }
        // With 3 pages, last is true only when currentPage is 2, which switches the label to the
        // start text.
        val last = pagerState.currentPage == pages.size - 1
        // Next moves a page on, or finishes on the last (NextPageAction); ignored while the gate runs.
        PrimaryButton(
            text = stringResource(if (last) R.string.start_my_journey else R.string.continue_tag),
            cornerRadius = 100.dp,
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            callback = { if (!loading.value) next.invoke() },
        )
    }
}
