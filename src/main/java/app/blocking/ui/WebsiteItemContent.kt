/*
 * Draws one entry of the blocklist as a row with a remove action that goes to the view model,
 * followed by a fixed vertical gap.
 */
package app.blocking.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.util.toScaledDp
import app.ui.util.BlocklistPage
import org.syretec.normelor.data.database.addedWebsite.AddWebsiteModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

@Composable
fun WebsiteItemContent(websites: List<AddWebsiteModel>, viewModel: MainActivityPageViewModel, index: Int) {
    // index must lie within websites; otherwise this throws IndexOutOfBoundsException.
    val website = websites[index]
    // Remove handler, remembered per view model
    val onRemove: (String) -> Unit = remember(viewModel) { { viewModel.removeWebsite(it) } }
    // Website row with its remove handler
    BlocklistPage.WebsiteRow(website.website, onRemove)
    // The gap is 12 passed through toScaledDp, not a plain dp literal.
    Spacer(Modifier.height(12.toScaledDp()))
}
