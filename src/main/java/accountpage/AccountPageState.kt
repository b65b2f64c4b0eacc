package accountpage

import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState

/**
 * Both fields start as Uninitialized: nothing loaded, no deletion attempted.
 */
data class AccountPageState(
    val pageItemsList: Async<List<SettingsPageDataModel>> = Uninitialized,
    val deleteAccountStatus: Async<Int> = Uninitialized,
) : MavericksState
