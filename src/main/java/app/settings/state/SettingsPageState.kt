package app.settings.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel

/**
 * The settings rows, loaded once by SettingsPageViewModel.
 */
data class SettingsPageState(
    val settingsList: Async<List<SettingsPageDataModel>> = Uninitialized,
) : MavericksState
