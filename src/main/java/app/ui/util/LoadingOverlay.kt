/*
 * A blocking progress layer: when isLoading is true it fills the given area with a colour and a
 * centred spinner, and when false it composes nothing.
 */
package app.ui.util

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * While isLoading, dims the whole area with overlayColor, shows a spinner and takes the taps.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun LoadingOverlay(context: Context, isLoading: Boolean, modifier: Modifier = Modifier, overlayColor: Color) {
    if (!isLoading) return
    // clickable with no indication and a remembered interaction source swallows taps without a
    // ripple, so nothing under the overlay reacts while loading. The caller's modifier is applied
    // before fillMaxSize.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(overlayColor)
            .clickable(remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
