/*
 * Pulls the user's website list from the API and inserts any entries not already stored into the
 * local database, but only when the remote list is longer than the local count.
 */
package app.account.sync

import kotlinx.coroutines.CoroutineScope
import logging.LoggerHolder
import org.syretec.normelor.data.database.addedWebsite.AddWebsiteModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

class AddedWebsitesSync(
    private val viewModel: MainActivityPageViewModel,
    private val userId: String
) {

    suspend fun run(scope: CoroutineScope) {
        val localCount = viewModel.addedWebsitesDb?.countWebsites() ?: 0
        val response = viewModel.apiService.getUserWebsites(userId)
        val remote = response.data?.websites ?: emptyList()

        // An equal or smaller remote count skips the merge, even if the contents differ.
        if (remote.size > localCount) {
            val existing =
                viewModel.addedWebsitesDb?.getAll()?.map { it.website } ?: emptyList()
            // New sites are matched by equality against stored websites. In the timestamps below,
            // index 0 gets the current time and index 2 gets a time 4000 ms earlier.
            val newSites = remote.filter { it !in existing }
            // Older entries get earlier timestamps, 2 seconds apart
            viewModel.addedWebsitesDb?.insertAll(
                newSites.mapIndexed { i, w ->
                    AddWebsiteModel(w, System.currentTimeMillis() - i * 2000)
                }
            )
            LoggerHolder.logger.info()
        }
    }
}
