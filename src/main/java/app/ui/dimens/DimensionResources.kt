/*
 * Converts design numbers to Compose sizes with no scaling: dp wraps the value as Dp, and textSize
 * turns it into a Float.
 */
package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The design sizes: dp values for layout and plain numbers for font sizes (callers add the sp unit).
 * The scaled* forms give the same sizes.
 */
object DimensionResources {
    fun dp(value: Int): Dp = value.dp

    fun textSize(value: Int): Float = value.toFloat()

    fun scaledDp(value: Int): Dp = dp(value)

    fun scaledSp(value: Int): Float = textSize(value)
}
