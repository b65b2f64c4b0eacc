/*
 * A () -> Unit object whose shape fits ConnectivityReceiver.onConnectivityChanged; each call
 * applies ActionDispatcher(10) to the view model's state.
 */
package callbacks

import app.account.sync.MainActivityPageState
import app.config.ActionDispatcher
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * Rereads the connection into the main page's state (ActionDispatcher kind 10).
 */
class ConnectivityCallback(val viewModel: MainActivityPageViewModel, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The unchecked cast lets the dispatcher pass as a state reducer. A mismatched type shows
        // up only when the reducer is applied, as ClassCastException.
        viewModel.store.update(ActionDispatcher(10) as (MainActivityPageState) -> MainActivityPageState)
    }
}
