/*
 * Unlike dimens.scaledDp, these helpers never apply the screen factor: 20.scaledDp is exactly 20
 * dp, and sp(14) returns 14.
 */
package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The home page's sizes: a design size in dp, and a text size in sp.
fun dimen(value: Int): Dp = value.dp

fun sp(value: Int): Int = value

val Int.scaledDp: Dp get() = this.dp

val Int.scaledSize: Int get() = this
