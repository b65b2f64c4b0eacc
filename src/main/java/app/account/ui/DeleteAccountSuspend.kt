/*
 * Handles a finished delete-account request: a Success with code 200 clears the session, any other
 * code shows a retry toast, and either way the view model store is updated.
 */
package app.account.ui

import app.config.ActionDispatcher
import accountpage.AccountPageState
import auth.FirebaseAuthHolder
import org.syretec.normelor.R
import apputils.ActivityHolder
import app.toast.ToastHelper
import androidx.compose.runtime.State
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import kotlinx.coroutines.CoroutineScope
import org.syretec.normelor.features.accountPage.AccountPageViewModel

internal suspend fun CoroutineScope.deleteAccountSuspend(
    context: android.content.Context,
    viewModel: AccountPageViewModel,
    deleteStatus: State<Async<Int>>
) {
    // Any non-Success state returns at once, so nothing is cleared, shown or updated.
    if (deleteStatus.value !is Success<*>) return
    val responseCode = deleteStatus.value.invoke()
    if (responseCode == 200) {
        FirebaseAuthHolder.clearSession(context)
    } else {
        ToastHelper.fromResource(
            context = ActivityHolder.context(),
            resId = R.string.something_went_wrong_try_again
        ).show()
    }
    viewModel.store.update { ActionDispatcher(7)(it) as AccountPageState }
}
