/*
 * Draws the [count] and a tag string inside an inner node, then [label], all inside an outer node
 * padded by dp values 12, 9, 9 and 15. invoke drives the composer directly: after an optional
 * early skip, each node is opened with U(), set up in a fixed order, filled with text, and later
 * followed by a p(true) call. The count and tag are emitted before the inner node's p(true), and
 * the label before the outer one. composerImpl is the same object as composer, cast once and
 * reused for every node call.
 */
package app.ui.statistics

import B.L_2
import B.t_2
import B0.j
import K0.M_2
import N.B0_2
import P0.y_2
import Q.l_2
import Q.p_2
import org.syretec.normelor.R
import app.ui.dimens.DimensionResources
import app.ui.theme.AppTheme
import p2.b0_2

/** Shows the blocked [count] with its tag and the [label] below it. */
class BlockedCountItem(
    val label: String,
    val count: Int
) : (l_2, Int) -> kotlin.Unit {

    override fun invoke(composer: l_2, changed: Int) {
        // Nothing changed and the composer may skip this group.
        if ((changed and 3) == 2 && (composer as p_2).x()) {
            // Nothing below runs on this path, so no node or text is emitted; L() is the only call
            // made before returning.
            composer.L()
            return
        }
        val modifier = c0.l_2.a
        val outerModifier = androidx.compose.foundation.layout.a_2.i(
            modifier,
            DimensionResources.dp(12),
            DimensionResources.dp(9),
            DimensionResources.dp(9),
            DimensionResources.dp(15)
        )
        val outerAlignment = c0.b_2.A
        val outerPolicy = t_2.a(B.h_2.c, outerAlignment, composer, 48)
        val composerImpl = composer as p_2
        val outerKeyHash = composerImpl.P
        val outerLocals = composerImpl.m()
        val outerMaterialized = c0.a_2.d(composer, outerModifier)
        val constructor = j.b

        // Outer layout node.
        composerImpl.U()
        // O picks l(constructor) over d0() and also forces the key-hash write below; the inner
        // node repeats the same choice.
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.d0()
        }
        // The setters j.e, j.d, j.f and j.c are fetched once here and reused by the inner node in
        // the same order: policy, locals, key hash, modifier.
        val setMeasurePolicy = j.e
        Q.d_2.S(composer, outerPolicy, setMeasurePolicy)
        val setLocals = j.d
        Q.d_2.S(composer, outerLocals, setLocals)
        val setKeyHash = j.f
        if (composerImpl.O || composerImpl.G() != outerKeyHash) {
            b0_2.B(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
        }
        val setModifier = j.c
        Q.d_2.S(composer, outerMaterialized, setModifier)

        // Inner layout node holding the count and the tag.
        val innerModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
        val innerAlignment = c0.b_2.z
        val innerPolicy = L_2.a(B.h_2.a, innerAlignment, composer, 48)
        val innerKeyHash = composerImpl.P
        val innerLocals = composerImpl.m()
        val innerMaterialized = c0.a_2.d(composer, innerModifier)
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.d0()
        }
        Q.d_2.S(composer, innerPolicy, setMeasurePolicy)
        Q.d_2.S(composer, innerLocals, setLocals)
        if (composerImpl.O || composerImpl.G() != innerKeyHash) {
            b0_2.B(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        Q.d_2.S(composer, innerMaterialized, setModifier)

        // Counts below 10 get a leading zero, so 0 shows as "00" and 7 as "07", while 10 and 123
        // show unchanged.
        val countText = if (count < 10) "0$count" else count.toString()
        val typography = AppTheme.typography
        val bodyStyle = typography.e
        val bold = y_2.x
        val countSize = b6.b_2.l0(DimensionResources.textSize(30), 4294967296L)
        B0_2.b(
            countText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            M_2.a(
                bodyStyle, t0.c_2.p(composer, R.color.color_14213D), countSize, bold,
                null, 0L, null, 0, 0L, null, null, 16777208
            ),
            composer, 0, 0, 65534
        )

        android.support.v4.media.session.a_2.G(4, modifier, composer)

        // The tag text comes from the blocked_tag string resource and uses the same colour as the
        // count, but with size 14 and medium weight instead of 30 and bold.
        val blockedText = y4.a_2.M(composer, R.string.blocked_tag)
        val medium = y_2.w
        val blockedSize = b6.b_2.l0(DimensionResources.textSize(14), 4294967296L)
        val blockedColor = t0.c_2.p(composer, R.color.color_14213D)
        val blockedStyle = M_2.a(
            typography.e, blockedColor, blockedSize, medium,
            null, 0L, null, 0, 0L, null, null, 16777208
        )
        val blockedModifier = androidx.compose.foundation.layout.a_2.j(
            modifier, 0.0f, DimensionResources.dp(8), 0.0f, 0.0f, 13
        )
        B0_2.b(
            blockedText, blockedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            blockedStyle, composer, 48, 0, 65532
        )
        // Placed after the count and the tag and before the label, which keeps the label out of
        // the inner node.
        composerImpl.p(true)

        val labelSize = b6.b_2.l0(DimensionResources.textSize(14), 4294967296L)
        // The label alone uses color_F59B26; it shares the bold weight of the count and the size
        // 14 of the tag.
        val labelColor = t0.c_2.p(composer, R.color.color_F59B26)
        val labelStyle = M_2.a(
            typography.e, labelColor, labelSize, bold,
            null, 0L, null, 0, 0L, null, null, 16777208
        )
        B0_2.b(
            label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            labelStyle, composer, 0, 0, 65534
        )
        composerImpl.p(true)
    }
}
