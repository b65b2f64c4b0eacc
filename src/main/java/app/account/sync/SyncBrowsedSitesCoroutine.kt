/*
 * Fetches a user's browsed-site records from the server and stores each one as a block-count row
 * in the local database. The current time is sent as the last-synced time.
 */
package app.account.sync

import app.config.NormeLorApiClient
import org.syretec.normelor.data.database.blockWebsiteCount.BlockWebsiteCountModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

class SyncBrowsedSitesCoroutine(
    private val viewModel: MainActivityPageViewModel,
    private val userId: String
) {
    suspend operator fun invoke() {
        val lastSyncedTime = System.currentTimeMillis()

        // The cast throws ClassCastException if apiService is any other client type.
        with(viewModel.apiService as NormeLorApiClient) {
            // A null response data or list skips storage entirely.
            getBrowsedSites(userId, lastSyncedTime).data?.list?.let { list ->
                // each stored entry is placed one minute before the previous one
                var elapsedTime = System.currentTimeMillis()
                list.forEach { element ->
                    elapsedTime -= 60000
                    // Missing fields default to 0, empty strings and not blocked. A null database
                    // stores nothing.
                    viewModel.blockWebsitesCountDb?.insert(
                        BlockWebsiteCountModel(
                            browsedAt = elapsedTime,
                            utcZeroHour = element.utcZeroHour ?: 0,
                            website = element.website.orEmpty(),
                            category = element.category.orEmpty(),
                            isBlocked = element.isBlocked ?: false
                        )
                    )
                }
            }
        }
    }
}
