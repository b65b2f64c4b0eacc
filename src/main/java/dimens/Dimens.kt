/*
 * Plain-function forms of the screen-width scaling in app.util; for example, scaledDp(20) equals
 * 20.toScaledDp().
 */
package dimens

import androidx.compose.ui.unit.Dp
import app.util.toScaledDp
import app.util.toScaledFontSize

fun scaledDp(size: Int): Dp = size.toScaledDp()

fun scaledTextSize(size: Int): Float = size.toScaledFontSize()
