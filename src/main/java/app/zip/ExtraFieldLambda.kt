/*
 * Defines two unrelated helpers: a callback that parses an extended timestamp extra field into
 * caller-owned refs, and a composable that fades one transition state's content in or out. The
 * callback validates the field length from its flags byte before it reads any timestamp.
 */
package app.zip

import Z8.E_2
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * The returned callback ignores every header id except the one checked below, so the caller can
 * pass it each extra field in turn.
 */
internal fun EXTENDED_TIMESTAMP_EXTRA_FIELD(
    source: E_2,
    modifiedTime: Ref.ObjectRef<Long?>,
    accessedTime: Ref.ObjectRef<Long?>,
    createdTime: Ref.ObjectRef<Long?>,
): (Int, Long) -> Unit = { headerId: Int, dataSize: Long ->
    if (headerId == 0x5455) {
        // At least the flags byte must be present before it can be read.
        if (dataSize < 1L) {
            throw IOException("bad zip: extended timestamp extra too short")
        }
        val flags = source.readByte().toInt()
        val modifiedBit = flags and 1
        val accessBit = flags and 2
        val createBit = flags and 4
        // Worked example: flags 5 sets the modified and created bits, so the required size is 1 +
        // 4 + 4 = 9.
        var requiredDataSize = 1L
        if (modifiedBit == 1) {
            requiredDataSize += 4L
        }
        if (accessBit == 2) {
            requiredDataSize += 4L
        }
        if (createBit == 4) {
            requiredDataSize += 4L
        }
        // All lengths are checked before any read, so a short field throws without writing to any
        // ref.
        if (dataSize < requiredDataSize) {
            throw IOException("bad zip: extended timestamp extra too short")
        }
        if (modifiedBit == 1) {
            // Values are read in the fixed order modified, accessed, created, and each one is
            // multiplied by 1000.
            modifiedTime.element = source.r().toLong() * 1000L
        }
        if (accessBit == 2) {
            accessedTime.element = source.r().toLong() * 1000L
        }
        if (createBit == 4) {
            createdTime.element = source.r().toLong() * 1000L
        }
    }
}

/**
 * Content for one state of a transition: fully opaque while it is the state being shown,
 * faded out otherwise.
 */
internal fun <T> crossfadeContent(
    transition: Transition<T>,
    animationSpec: FiniteAnimationSpec<Float>,
    stateForContent: T,
    content: @Composable (T) -> Unit,
): @Composable () -> Unit = {
    val alpha by transition.animateFloat(transitionSpec = { animationSpec }) {
        // This is the target alpha; the transition animates toward it using the given spec.
        if (it == stateForContent) 1.0f else 0.0f
    }
    Box(Modifier.graphicsLayer { this.alpha = alpha }) {
        content(stateForContent)
    }
}
