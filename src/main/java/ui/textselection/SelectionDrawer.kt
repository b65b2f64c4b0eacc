/*
 * Bundles four callbacks, selected by `kind`. Kinds 0 to 2 hand `target` and two integers to
 * static helpers of O; kind 0 negates both integers and kind 1 turns them into halved, rounded
 * differences first. Any other kind builds a text selection path from the state in p1 and adds it
 * through `target`'s field `a`.
 */
package ui.textselection

import K0.q_2
import android.graphics.Matrix
import android.graphics.Path
import androidx.compose.ui.geometry.Offset
import j0.i_2
import kotlin.math.roundToInt
import z0.O
import z0.P_2

class SelectionDrawer(
    private val target: Any,
    private val start: Int,
    private val end: Int,
    private val kind: Int,
) : (Any?) -> Any {

    /**
     * Fixes kind to 1. Note that `start` comes before `target` in the parameter list.
     */
    constructor(start: Int, target: P_2, end: Int) : this(target, start, end, 1)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val scope = p1 as O
                // Both values are negated, so start 10 and end 4 reach O.d as -10 and -4.
                O.d(scope, target as P_2, -start, -end)
                return Unit
            }
            1 -> {
                val scope = p1 as O
                val placeable = target as P_2
                // Halves the gap between start and the target's a_3, and between end and its b.
                // For example, start 100 with a_3 60 gives 20. roundToInt rounds ties upward, so a
                // gap of 7 gives 4 and a gap of -7 gives -3.
                val widthDiffHalf = (start - placeable.a_3) / 2f
                val heightDiffHalf = (end - placeable.b) / 2f
                O.d(scope, placeable, widthDiffHalf.roundToInt(), heightDiffHalf.roundToInt())
                return Unit
            }
            2 -> {
                O.g(p1 as O, target as P_2, start, end)
                return Unit
            }
            else -> {
                val state = p1 as q_2
                val textLayoutResult = state.a_3
                // start and end are mapped through state.b first. The mapped pair must satisfy 0
                // <= p <= p2 <= text length, so p 2 with p2 5 on a 4-character text throws.
                val p = state.b(start)
                val p2 = state.b(end)
                val text = textLayoutResult.e
                if (p < 0 || p > p2 || p2 > text.length) {
                    val s = "start($p) or end($p2) is out of range [0.." +
                        text.length +
                        "], or start > end!"
                    throw IllegalArgumentException(s.toString())
                }
                val path = Path()
                val multiParagraph = textLayoutResult.d
                multiParagraph.f.getSelectionPath(p, p2, path)
                val verticalOffset = multiParagraph.h
                // The vertical shift is skipped when it is zero or the path is empty.
                if (verticalOffset != 0 && !path.isEmpty) {
                    path.offset(0f, verticalOffset.toFloat())
                }
                // Next, the whole path is shifted down by state.f through a translation matrix.
                val it = Offset(0f, state.f)
                val matrix = Matrix()
                matrix.setTranslate(it.x, it.y)
                path.transform(matrix)
                val drawScope = target as i_2
                // The path is added at zero offset because both shifts are already applied to it.
                val offset = Offset.Zero
                val offsetX = offset.x
                val offsetY = offset.y
                drawScope.a.addPath(path, offsetX, offsetY)
                return Unit
            }
        }
    }
}
