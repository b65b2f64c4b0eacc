package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The screens' dp and sp sizes; sizes are used as designed, without further scaling.
 */
object DimensionResources {
    fun scaledDp(value: Int): Dp = value.dp

    fun scaledSp(value: Int): Int = value
}
