package app.ui.statistics

import G3.K_2
import l0.d_2
import l0.h_2

/** Draws a faded background arc and, on top of it, an arc whose sweep is [offset]. */
class ProgressArcDrawer(
    val offset: Float,
    val startColor: Long,
    val endColor: Long
) : (d_2) -> kotlin.Unit {

    override fun invoke(drawScope: d_2): kotlin.Unit {
        val centeredColor = j0.v_2.b(0.8f, startColor)

        // The background starts 10 degrees after the end of the main arc (164 + offset) and always
        // ends at 375. For example, offset 100 gives a start of 274 and a sweep of 101.
        val centeredOffset = 13.0f + (161.0f + offset)
        // Offset is kept within 0..201 so that this sweep never goes negative.
        val centeredSweep = 201.0f - offset

        val centeredStroke = h_2(45.0f, 0.0f, 1, 1, 18)
        android.support.v4.media.session.a_2.h(
            drawScope,
            centeredColor,
            centeredOffset,
            centeredSweep,
            K_2.f(
                i0.f_2.d(drawScope.e()),
                i0.f_2.b(drawScope.e())),
            centeredStroke
        )

        val mainOffset = 164.0f
        // The main arc covers 164 to 164 + offset, so offset 0 draws only the background.
        val mainSweep = offset
        val mainStroke = h_2(45.0f, 0.0f, 1, 1, 18)
        val mainSize = K_2.f(
            i0.f_2.d(drawScope.e()),
            i0.f_2.b(drawScope.e()))
        android.support.v4.media.session.a_2.h(
            drawScope,
            endColor,
            mainOffset,
            mainSweep,
            mainSize,
            mainStroke
        )

        return kotlin.Unit
    }
}
