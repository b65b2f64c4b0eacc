/*
 * Saves the device country code from the API's location lookup, falling back to the default
 * locale's country, and then has the view model refresh user flags.
 */
package app.account.sync

import kotlinx.coroutines.CoroutineScope
import logging.LoggerHolder
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import java.util.Locale

class DeviceCountrySync(
    private val viewModel: MainActivityPageViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        val countryCode =
            viewModel.apiService.getDeviceLocation().countryCode ?: ""
        LoggerHolder.logger.info("countyCode==>>$countryCode")
        // A null code from the API has already become empty here, so it also takes the locale
        // fallback.
        if (countryCode.isEmpty()) {
            AppSharedPrefs.DEVICE_COUNTRY_CODE = Locale.getDefault().country
        } else {
            AppSharedPrefs.DEVICE_COUNTRY_CODE = countryCode
        }
        // This runs after the preference is written, so the refresh reads the new code.
        viewModel.refreshUserFlags()
    }
}
