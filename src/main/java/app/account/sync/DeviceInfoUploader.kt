/*
 * Sends a newly built SetUserDeviceInfo to the API in a single call, and any exception from that
 * call reaches the caller.
 */
package app.account.sync

import kotlinx.coroutines.CoroutineScope
import org.syretec.normelor.data.models.SetUserDeviceInfo
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

class DeviceInfoUploader(
    private val viewModel: MainActivityPageViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.apiService.setUserDeviceInfo(SetUserDeviceInfo())
    }
}
