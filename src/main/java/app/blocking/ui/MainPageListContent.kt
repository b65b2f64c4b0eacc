/*
 * Builds the blocklist page's lazy list as a function object handed to a LazyColumn. invoke adds
 * the fixed header items, then either the empty state or one row per added website, and then a
 * final spacer. isPremiumLoading and listState are read while the list is built, so a change to
 * either rebuilds the items. showBrowserList is only written, set to true when the browsers card
 * is tapped.
 */
package app.blocking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import org.syretec.normelor.data.database.addedWebsite.AddWebsiteModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The blocklist page's list content. The page passes premiumStatus as isPremiumLoading, so the
 * premium header shows for users without premium.
 */
class MainPageListContent(
    private val isPremiumLoading: MutableState<Boolean>,
    private val showBrowserList: MutableState<Boolean>,
    private val listState: MutableState<Async<List<AddWebsiteModel>>>,
    private val viewModel: MainActivityPageViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
            listScope.apply {
                item { BlocklistTitle() }
                item { BlocklistMessage() }
                // Premium header items are shown only while no purchase is loading.
                if (!isPremiumLoading.value) {
                    item { GetPremiumHeader() }
                    item { GetPremiumDescription() }
                }
                item { BlocklistDivider() }

                // The card only raises showBrowserList. Showing the browser list is left to
                // whoever observes that state.
                item { SupportedBrowsersCard({ showBrowserList.value = true }) }
                item { PremiumFirstFeatureRow() }
                item { PremiumSecondFeatureRow() }
                item { AddedWebsitesListSpacer() }
                // A successful but null or empty list shows the empty state and returns early.
                // That branch adds its own FinalSpacer, so the one at the end is not added twice.
                if (listState.value is Success<*>) {
                    val websites = listState.value()
                    if (websites.isNullOrEmpty()) {
                        item { EmptyAddedWebsitesTitle() }
                        item { EmptyAddedWebsitesDescription() }
                        item { FinalSpacer() }
                        // apply is inline, so this return leaves invoke itself and skips the
                        // website rows and the closing FinalSpacer.
                        return
                    }
                }
                // A state that carries no value gives an empty list, so no website rows are
                // emitted.
                val websitesList = listState.value() ?: emptyList()

                // Rows are identified by position only. WebsiteItemContent receives the whole list
                // with an index; index 2 of a five-item list is the third website.
                items(websitesList.size) { index ->
                    WebsiteItemContent(websitesList, viewModel, index)
                }

                item { FinalSpacer() }
            }
    }
}
