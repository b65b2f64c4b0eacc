/*
 * Every scaled size is recomputed from the application configuration on each call, so it always
 * uses the current screen width.
 */
package app.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Design sizes are given for a 360 dp wide screen; these scale them to the device's width.
 */
fun screenScale(): Float = ViewUtils.appContext().resources.configuration.screenWidthDp / 360f

/**
 * On a 411-wide screen, 20.toScaledDp() gives 20 × 411 / 360 ≈ 22.8 dp; on a 360-wide screen sizes
 * are unchanged.
 */
fun Int.toScaledDp(): Dp = (this * screenScale()).dp

/**
 * Returns a bare Float with no unit attached.
 */
fun Int.toScaledFontSize(): Float = this * screenScale()
