/*
 * Fills a lazy list with the offline screen, one item per element, separated by fixed-height
 * spacers from 8dp to 100dp.
 */
package ui.list

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Items appear in the order they are added, so moving a call moves that element on screen. The
 * activity is only handed on to the button item, which uses it to start the settings screen.
 */
internal fun LazyListScope.noInternetContent(activity: ComponentActivity) {
    // Spacer top
    item { Spacer(modifier = Modifier.fillMaxWidth().height(100.dp)) }

    // Offline illustration
    item { NoInternetIllustration() }

    // Spacer medium
    item { Spacer(modifier = Modifier.fillMaxWidth().height(48.dp)) }

    // Title text
    item { NoInternetTitle() }

    // Spacer small
    item { Spacer(modifier = Modifier.fillMaxWidth().height(8.dp)) }

    // Description text
    item { NoInternetDescription() }

    // Spacer large
    item { Spacer(modifier = Modifier.fillMaxWidth().height(32.dp)) }

    // Turn on button
    item { TurnOnButtonItem(activity) }

    // Spacer bottom
    item { Spacer(modifier = Modifier.fillMaxWidth().height(100.dp)) }
}
