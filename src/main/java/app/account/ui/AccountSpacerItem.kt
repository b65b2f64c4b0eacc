/*
 * Adds a blank, full-width row 100.dp tall; being a LazyItemScope extension, it can only be called
 * inside a lazy list item.
 */
package app.account.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.AccountSpacerItem() {
    Spacer(modifier = Modifier.fillMaxWidth().height(100.dp))
}
