/*
 * Wraps one server add call for a user and URL: invoke packs both into a DeleteUserWebsiteParam
 * and suspends until addUserWebsite returns.
 */
package app.account.sync

import app.config.NormeLorApiClient
import org.syretec.normelor.data.models.DeleteUserWebsiteParam
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

// Sends a newly added website to the server for the signed-in user
class AddUserWebsiteCoroutine(
    private val viewModel: MainActivityPageViewModel,
    private val userId: String,
    private val websiteUrl: String,
) {
    /**
     * Assumes the view model's apiService is a NormeLorApiClient; any other type throws
     * ClassCastException here.
     */
    suspend operator fun invoke() {
        // The user id goes first, then the URL; any failure from addUserWebsite propagates to the
        // caller.
        val param = DeleteUserWebsiteParam(userId, websiteUrl)
        (viewModel.apiService as NormeLorApiClient).addUserWebsite(param)
    }
}
