package app.account.sync

import app.config.NormeLorApiClient
import org.syretec.normelor.data.models.DeleteUserWebsiteParam
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

// Removes a deleted website from the server for the signed-in user
class DeleteUserWebsiteCoroutine(
    private val viewModel: MainActivityPageViewModel,
    private val userId: String,
    private val websiteUrl: String,
) {
    /**
     * Assumes the view model's apiService is a NormeLorApiClient; any other type throws
     * ClassCastException here.
     */
    suspend operator fun invoke() {
        val param = DeleteUserWebsiteParam(userId, websiteUrl)
        (viewModel.apiService as NormeLorApiClient).removeUserWebsite(param)
    }
}
