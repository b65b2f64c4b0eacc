package app.ui.util

import androidx.compose.ui.unit.Dp
import app.util.toScaledDp

val Int.ResourcesDp: Dp
    get() = toScaledDp()
