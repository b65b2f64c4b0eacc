package accountpage

import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel
import com.airbnb.mvrx.Async as AsyncResult
import com.airbnb.mvrx.Uninitialized as EmptyState
import com.airbnb.mvrx.MavericksState as StateHolder

/**
 * Both fields start as EmptyState: nothing loaded, no deletion attempted.
 */
data class AccountPageState(
    val pageItemsList: AsyncResult<List<SettingsPageDataModel>> = EmptyState,
    val deleteAccountStatus: AsyncResult<Int> = EmptyState,
) : StateHolder
