package app.ui.statistics

import C.d_2
import K0.M_2
import N.B0_2
import P0.y_2
import Q.l_2
import Q.p_2
import app.res.ColorIds
import app.res.StringIds
import app.ui.dimens.DimensionResources
import app.ui.theme.AppTheme
import j0.N_2

/** Content of the statistics list items; [kind] selects the item that is drawn. */
class StatisticsItemRenderer(val kind: Int) : (d_2, l_2, Int) -> Unit {

    override fun invoke(scope: d_2, composer: l_2, changed: Int) {
        // Nothing changed and the composer may skip this group.
        if ((changed and 0x11) == 16 && (composer as p_2).x()) {
            composer.L()
            return
        }
        // Kinds 0 to 7 match the companion constants; any other value takes the else branch, which
        // is how SPACER_32 (kind 8) is drawn.
        when (kind) {
            0 -> android.support.v4.media.session.a_2.G(24, c0.l_2.a, composer)
            1 -> android.support.v4.media.session.a_2.G(30, c0.l_2.a, composer)
            2 -> {
                // The string is looked up through the composer on every recomposition, so a locale
                // change shows up without rebuilding the renderer.
                val str = y4.a_2.M(composer, StringIds.statistics)
                val bodyStyle = AppTheme.typography.e
                val style = M_2.a(
                    bodyStyle, 0L, b6.b_2.l0(DimensionResources.textSize(16), 4294967296L), y_2.y,
                    null, 0L, null, 5, 0L, null, null, 16744441
                )
                B0_2.b(
                    str,
                    androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.c_2.b(c0.l_2.a, 1.0f),
                        DimensionResources.dp(20),
                        DimensionResources.dp(0)
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 48, 0, 65532
                )
            }
            3 -> android.support.v4.media.session.a_2.G(43, c0.l_2.a, composer)
            4 -> {
                val str2 = y4.a_2.M(composer, StringIds.today_tag)
                val bodyStyle2 = AppTheme.typography.e
                val style2 = M_2.a(
                    bodyStyle2, 0L, b6.b_2.l0(DimensionResources.textSize(14), 4294967296L), y_2.x,
                    null, 0L, null, 3, 0L, null, null, 16744441
                )
                // Unlike kind 2, the modifier here is not wrapped in c_2.b(…, 1.0f), and the style
                // uses size 14 with y_2.x and 3 instead of size 16, y_2.y and 5.
                B0_2.b(
                    str2,
                    androidx.compose.foundation.layout.a_2.g(
                        c0.l_2.a,
                        DimensionResources.dp(20),
                        DimensionResources.dp(0)
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style2, composer, 48, 0, 65532
                )
            }
            5 -> B.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(c0.l_2.a, DimensionResources.dp(60)))
            6 -> B.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(c0.l_2.a, DimensionResources.dp(37)))
            // Kind 7 alone adds a colour, ColorIds.color_DFDFDF, on top of a 1 dp modifier, which
            // matches the DIVIDER constant.
            7 -> B.b_2.a(
                composer,
                androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.b(c0.l_2.a, 1.0f),
                        DimensionResources.dp(1)
                    ),
                    t0.c_2.p(composer, ColorIds.color_DFDFDF),
                    N_2.a
                )
            )
            else -> B.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(c0.l_2.a, DimensionResources.dp(32)))
        }
    }

    /**
     * The renderer holds no state but kind, so one shared instance per kind serves every item;
     * adding a kind means a new branch above and a new constant here.
     */
    companion object {
        @JvmField val SPACER_24 = StatisticsItemRenderer(0)
        @JvmField val SPACER_30 = StatisticsItemRenderer(1)
        @JvmField val STATISTICS_TEXT = StatisticsItemRenderer(2)
        @JvmField val SPACER_43 = StatisticsItemRenderer(3)
        @JvmField val TODAY_TAG_TEXT = StatisticsItemRenderer(4)
        @JvmField val SPACER_60 = StatisticsItemRenderer(5)
        @JvmField val SPACER_37 = StatisticsItemRenderer(6)
        @JvmField val DIVIDER = StatisticsItemRenderer(7)
        @JvmField val SPACER_32 = StatisticsItemRenderer(8)
    }
}
