/*
 * Supplies twelve ready-made three-argument content lambdas, all instances of one class whose
 * invoke branches on tag. Tag 0 expects a B.O receiver and emits the add-tag label. Every other
 * tag expects a C.d_2 receiver and emits exactly one call: a_2.G with a literal, a full-width
 * B.b_2.a item sized by scaledDp, or a ListSections section. The receiver is only cast, never
 * read, and each branch runs the same skip check before returning c8.y_2.a.
 */
package app.addwebsite

import B.O
import K0.M_2
import N.B0_2
import app.ui.dimens.DimensionResources
import org.syretec.normelor.R
import sections.ListSections
import theme.AppTheme

/** Composable item lambdas of the page's list and the add-tag button label, chosen by [tag]. */
class AddWebsiteListItems(@JvmField val tag: Int) : p8.f_2<Any?, Any?, Any?, Any?> {

    /**
     * o2 is masked with 0x11 (17). For changed = 16 the masked value is 16, so x() is consulted;
     * for changed = 17 it is 17, and the content is emitted. A wrongly typed or null receiver or
     * o2 fails its cast before anything is emitted.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Each branch skips its content when nothing changed and the composer allows skipping.
        when (tag) {
            // Tag 0 is the only branch with a B.O receiver, and the only one that emits text.
            0 -> {
                o as O
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    val label = y4.a_2.M(composer, R.string.plus_add_tag)
                    val baseStyle: M_2 = AppTheme.typography.e
                    val labelWeight = P0.y_2.x
                    // The size goes through DimensionResources.scaledSp(16) into b6.b_2.l0,
                    // whereas AddWebsiteContent passes fixed values to f0.
                    val fontSize = b6.b_2.l0(DimensionResources.scaledSp(16), 4294967296L)
                    // White is placed inside the style itself, so B0_2.b receives 0L where
                    // AddWebsiteContent passes a resolved color.
                    val labelStyle = M_2.a(baseStyle, t0.c_2.p(composer, R.color.white), fontSize, labelWeight, null,
                        0L, null, 0, 0L, null, null, 16777208)
                    B0_2.b(label, androidx.compose.foundation.layout.a_2.f(c0.l_2.a, DimensionResources.scaledDp(12)),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0,
                        65532)
                }
                return c8.y_2.a
            }
            1 -> {
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    // Tags 1, 5, 7 and 8 differ only in the literal given to a_2.G (21, 25, 18 and
                    // 16), and their companion names echo that number.
                    android.support.v4.media.session.a_2.G(21, c0.l_2.a, composer)
                }
                return c8.y_2.a
            }
            2 -> {
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    // Tags 2 and 10 and the else branch emit this same full-width scaledDp(42)
                    // item, so their three companion instances produce identical output.
                    B.b_2.a(composer,
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(c0.l_2.a,
                            1.0f), DimensionResources.scaledDp(42)))
                }
                return c8.y_2.a
            }
            3 -> {
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    // Tag 3 uses scaledDp(100), the largest size among these items.
                    B.b_2.a(composer,
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(c0.l_2.a,
                            1.0f), DimensionResources.scaledDp(100)))
                }
                return c8.y_2.a
            }
            4 -> {
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    // Tags 4, 6 and 9 delegate to the upper, center and lower ListSections
                    // entries, each called with 0 as its second argument.
                    ListSections.upperSection(composer, 0)
                }
                return c8.y_2.a
            }
            5 -> {
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    android.support.v4.media.session.a_2.G(25, c0.l_2.a, composer)
                }
                return c8.y_2.a
            }
            6 -> {
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    ListSections.centerSection(composer, 0)
                }
                return c8.y_2.a
            }
            7 -> {
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    android.support.v4.media.session.a_2.G(18, c0.l_2.a, composer)
                }
                return c8.y_2.a
            }
            8 -> {
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    android.support.v4.media.session.a_2.G(16, c0.l_2.a, composer)
                }
                return c8.y_2.a
            }
            9 -> {
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    ListSections.lowerSection(composer, 0)
                }
                return c8.y_2.a
            }
            10 -> {
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    B.b_2.a(composer,
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(c0.l_2.a,
                            1.0f), DimensionResources.scaledDp(42)))
                }
                return c8.y_2.a
            }
            else -> {
                // The else branch handles tag 11 and also any tag outside 0..11. For example,
                // AddWebsiteListItems(-1) emits the scaledDp(42) item instead of failing.
                o as C.d_2
                val composer = o1 as Q.l_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    (composer as Q.p_2).L()
                } else {
                    B.b_2.a(composer,
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(c0.l_2.a,
                            1.0f), DimensionResources.scaledDp(42)))
                }
                return c8.y_2.a
            }
        }
    }

    /**
     * There are twelve shared instances, one for each tag from 0 to 11. Each holds nothing but its
     * tag, so one instance can be passed wherever its content is needed.
     */
    companion object {
        @JvmField
        val addTagButtonLabel = AddWebsiteListItems(0)

        @JvmField
        val space21 = AddWebsiteListItems(1)

        @JvmField
        val scaledSpace42 = AddWebsiteListItems(2)

        @JvmField
        val scaledSpace100 = AddWebsiteListItems(3)

        @JvmField
        val upperSectionItem = AddWebsiteListItems(4)

        @JvmField
        val space25 = AddWebsiteListItems(5)

        @JvmField
        val centerSectionItem = AddWebsiteListItems(6)

        @JvmField
        val space18 = AddWebsiteListItems(7)

        @JvmField
        val space16 = AddWebsiteListItems(8)

        @JvmField
        val lowerSectionItem = AddWebsiteListItems(9)

        @JvmField
        val secondScaledSpace42 = AddWebsiteListItems(10)

        /**
         * Tag 11 has no branch of its own and falls into else, matching tags 2 and 10.
         */
        @JvmField
        val thirdScaledSpace42 = AddWebsiteListItems(11)
    }
}
