/*
 * Draws two arcs over the whole draw area, both as 45 px strokes with round caps and no centre
 * fill. A faded background arc is drawn first, and the progress arc in endColor is painted over
 * it.
 */
package app.ui.statistics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Draws a faded background arc and, on top of it, an arc whose sweep is [offset]. */
class ProgressArcDrawer(
    val offset: Float,
    val startColor: Color,
    val endColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // The background reuses startColor at 0.8 alpha.
        val backgroundColor = startColor.copy(alpha = 0.8f)

        // The background starts 10 degrees past the progress start and always ends at 375. For an
        // offset of 50 it spans 224 to 375, while the main arc covers 164 to 214.
        val backgroundStart = 13.0f + (161.0f + offset)
        val backgroundSweep = 201.0f - offset

        val backgroundStroke = Stroke(45.0f, 0.0f, StrokeCap.Round, StrokeJoin.Round)
        drawScope.drawArc(
            backgroundColor,
            backgroundStart,
            backgroundSweep,
            false,
            size = Size(
                drawScope.size.width,
                drawScope.size.height),
            style = backgroundStroke
        )

        val mainStart = 164.0f
        val mainSweep = offset
        val mainStroke = Stroke(45.0f, 0.0f, StrokeCap.Round, StrokeJoin.Round)
        val mainSize = Size(
            drawScope.size.width,
            drawScope.size.height)
        drawScope.drawArc(
            endColor,
            mainStart,
            mainSweep,
            false,
            size = mainSize,
            style = mainStroke
        )
    }
}
