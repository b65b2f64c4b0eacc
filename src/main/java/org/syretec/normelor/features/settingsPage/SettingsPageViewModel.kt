/*
 * Loads the settings list for the settings page in a Mavericks view model. Building the view model
 * immediately starts the repository fetch, and its Async result lands in the state's settingsList.
 * The companion factory builds each instance with a new SettingsPageRepository.
 */
package org.syretec.normelor.features.settingsPage

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import settings.SettingsPageRepository
import app.settings.state.SettingsPageState

class SettingsPageViewModel(
    initialState: SettingsPageState,
    val repository: SettingsPageRepository,
) :
    MavericksViewModel<SettingsPageState>(initialState) {

    init {
        // Loads the settings on the IO dispatcher and keeps the async result in the state
        suspend { repository.getSettingsList() }.execute(Dispatchers.IO) { copy(settingsList = it) }
    }

    companion object : MavericksViewModelFactory<SettingsPageViewModel, SettingsPageState> {

        override fun initialState(
            viewModelContext: ViewModelContext,
        ): SettingsPageState? {
            // Returning null leaves Mavericks to build the initial state itself rather than taking
            // it from this factory.
            return null
        }

        override fun create(
            viewModelContext: ViewModelContext,
            state: SettingsPageState,
        ): SettingsPageViewModel {
            return SettingsPageViewModel(
                initialState = state,
                repository = SettingsPageRepository(),
            )
        }
    }
}
