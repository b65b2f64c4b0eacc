/*
 * Builds the item lambdas for the settings and account lists. Each item reads its model by index,
 * remembers an AccountActionHandler for it, draws a SettingsOptionRow and adds a fixed gap below
 * it.
 */
package app.settings.items

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.ui.SettingsOptionRow
import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel

object SettingsRowContent {

    /**
     * The index must lie within list, because list[index] throws otherwise; each row is followed
     * by a 14.dp gap.
     */
    fun settingsItem(
        list: List<SettingsPageDataModel>,
        context: Context,
        accountPageState: MutableState<Boolean>
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val model = list[index]
        val handler = remember(model, context) {
            // The handler is rebuilt only when model or context changes; a different
            // accountPageState with the same keys keeps the old handler.
            AccountActionHandler(model, accountPageState, context, 0)
        }
        SettingsOptionRow(model, handler)
        Spacer(Modifier.fillMaxWidth().height(14.dp))
    }

    fun accountItem(
        list: List<SettingsPageDataModel>,
        logoutDialogState: MutableState<Boolean>,
        deleteDialogState: MutableState<Boolean>
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val model = list[index]
        val handler = remember(model) {
            // Variant 1 routes to the account branch; the key is model only, and each row is
            // followed by an 18.dp gap.
            AccountActionHandler(model, logoutDialogState, deleteDialogState, 1)
        }
        SettingsOptionRow(model, handler)
        Spacer(Modifier.fillMaxWidth().height(18.dp))
    }
}
