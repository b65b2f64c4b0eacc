package accountpage

import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel
import v4.AsyncResult
import v4.EmptyState
import v4.StateHolder

/**
 * Both fields start as EmptyState: nothing loaded, no deletion attempted.
 */
data class AccountPageState(
    val pageItemsList: AsyncResult<List<SettingsPageDataModel>> = EmptyState,
    val deleteAccountStatus: AsyncResult<Int> = EmptyState,
) : StateHolder
