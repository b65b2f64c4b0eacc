package app.onboarding

import androidx.compose.runtime.Composable
import app.onboarding.model.OnboardingItem
import app.ui.OnboardingItemContent

/**
 * Page content of the onboarding pager: renders the item for the given page.
 */
class PagerPageContent(private val items: List<OnboardingItem>) {
    /**
     * page must be a valid index into items, else indexing throws.
     */
    @Composable operator fun invoke(page: Int) = OnboardingItemContent(items[page])
}
