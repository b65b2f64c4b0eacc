package app.blocking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import org.syretec.normelor.data.database.addedWebsite.AddWebsiteModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The blocklist page's list content: MainPageLambda's kind 0, moved out of that lambda group
 * unchanged (kind 1, the plan purchase click, stays in MainPageLambda.kt). The page passes
 * premiumStatus as isPremiumLoading, so the premium header shows for users without premium.
 */
@Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
class MainPageListContent(
    private val isPremiumLoading: MutableState<Boolean>,
    private val holder: MutableState<Boolean>,
    private val listState: MutableState<Async<List<AddWebsiteModel>>>,
    private val viewModel: MainActivityPageViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
            p1.apply {
                item { AddWebsitesHeader() }
                item { StatsDashboardTitle() }
                // Premium header items are shown only while no purchase is loading.
                if (!isPremiumLoading.value) {
                    item { GetPremiumHeader() }
                    item { GetPremiumDescription() }
                }
                item { DottedDividerWithRadius() }

                item { PremiumLockedFeatureRow({ holder!!.value = true }) }
                item { PremiumFirstFeatureRow() }
                item { PremiumSecondFeatureRow() }
                item { AddedWebsitesListSpacer() }
                val list = listState!!
                // A successful but null or empty list shows the empty state and returns early.
                // That branch adds its own FinalSpacer, so the one at the end is not added twice.
                if (list.value is Success<*>) {
                    val websites = list.value()
                    if (websites.isNullOrEmpty()) {
                        item { EmptyAddedWebsitesTitle() }
                        item { EmptyAddedWebsitesDescription() }
                        item { FinalSpacer() }
                        return
                    }
                }
                // A state that carries no value gives an empty list, so no website rows are
                // emitted.
                val websitesList = list.value() ?: emptyList()

                items(websitesList.size) { index ->
                    WebsiteItemContent(websitesList, viewModel!!, index)
                }

                item { FinalSpacer() }
            }
    }
}
