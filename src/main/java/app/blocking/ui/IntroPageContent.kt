/*
 * Draws one of three card bodies and picks the body from kind, casting payload to the type that
 * body needs. Kind 0 shows a SupportedBrowserItem's icon and name, kind 1 shows an accessibility
 * warning with a switch whose handler is built from an Activity, and any other kind shows five
 * star icons above an OnboardingItem's title and description. Each branch first tests the changed
 * bits and, when it skips, only calls L(). Inside a branch every container is opened by U() and
 * closed by a later p(true), and grouped sections are bracketed by Q(key) and p(false); these
 * pairs must stay balanced and nested in order.
 */
package app.blocking.ui

import B.L_2
import B.t_2
import K0.M_2
import N.B0_2
import P0.y_2
import Q.p_2
import android.app.Activity
import app.addwebsite.SwitchToggleHandler
import app.onboarding.model.OnboardingItem
import org.syretec.normelor.R
import app.typeface.TypefaceLoader
import app.ui.dimens.DimensionResources
import app.ui.theme.AppTheme
import org.syretec.normelor.features.blocklistWhitelistPage.model.SupportedBrowserItem

/** Card content; [kind] selects which card is drawn for [payload]. */
class IntroPageContent(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function2<Q.l_2, Int, Unit> {

    /**
     * The composer is cast to p_2 in every branch, so a composer of any other type throws
     * ClassCastException before anything is drawn.
     */
    override fun invoke(composer: Q.l_2, changed: Int) {
        // Only 0 and 1 are matched exactly; every other value, including the 2 passed by
        // ItemListContent, falls through to the star card.
        when (kind) {
            0 -> {
                // SupportedBrowserItem card
                if ((changed and 3) != 2 || !(composer as p_2).x()) {
                    // Drawing happens unless the low two bits of changed equal 2 and x() returns
                    // true. For example, changed = 0 gives 0 != 2 and always draws, while changed
                    // = 2 draws only when x() is false and otherwise goes to the else branch.
                    val modifier = c0.l_2.a
                    // Starts from c0.l_2.a, passes 1f through c_2.b and then 15 dp and 18 dp
                    // through a_2.g; the result becomes rowMod below.
                    val outer = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1f),
                        DimensionResources.dp(15),
                        DimensionResources.dp(18),
                    )
                    val rowArg = L_2.a(
                        B.h_2.a,
                        c0.b_2.y,
                        composer,
                        0
                    )
                    val cur = composer as p_2
                    // P is read before the container is opened so it can be compared with G()
                    // afterwards; B is called with it only when they differ or O is true.
                    val keyHash = cur.P
                    val localMap = cur.m()
                    val rowMod = c0.a_2.d(composer, outer)
                    val factory = B0.j.b
                    // Opens the container that stays open until p(true) at the end of this branch,
                    // so the icon, spacing and title below all belong to it.
                    cur.U()
                    // When O is true the factory goes to l(), otherwise d0() is called; the S
                    // calls that follow then store the arg, local map and modifier under B0.j.e,
                    // B0.j.d and B0.j.c, in that order.
                    if (cur.O) cur.l(factory) else cur.d0()
                    Q.d_2.S(composer, rowArg, B0.j.e)
                    Q.d_2.S(composer, localMap, B0.j.d)
                    if (cur.O || cur.G() != keyHash) {
                        p2.b0_2.B(keyHash, cur, keyHash, B0.j.f)
                    }
                    Q.d_2.S(composer, rowMod, B0.j.c)

                    // Kind 0 needs a SupportedBrowserItem payload; a null or any other type throws
                    // ClassCastException at this cast.
                    val item = payload as SupportedBrowserItem

                    // The icon comes from item.appIcon, and 24 dp is passed through c_2.f for its
                    // size argument.
                    r8.a_2.c(
                        w8.w_2.M(composer, item.appIcon),
                        androidx.compose.foundation.layout.c_2.f(modifier, DimensionResources.dp(24)),
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        432,
                        120,
                    )

                    // Puts 12 dp through c_2.i into B.b_2.a between the icon and the title.
                    B.b_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, DimensionResources.dp(12)))

                    val title = y4.a_2.M(composer, item.appName)
                    // The style starts from AppTheme.typography.e at 14 sp and passes 0L for
                    // color; the text color is instead given to B0_2.b as color_53658C.
                    val titleStyle = M_2.a(
                        AppTheme.typography.e,
                        0L,
                        b6.b_2.l0(DimensionResources.sp(14), 4294967296L),
                        y_2.x,
                        null, 0L, null, 5, 0L, null, null,
                        16744441,
                    )
                    B0_2.b(
                        title,
                        null,
                        t0.c_2.p(composer, R.color.color_53658C),
                        0L, null, null, null, 0L,
                        null, null, 0L, 0,
                        false, 0, 0,
                        null,
                        titleStyle,
                        composer, 0, 0, 65530,
                    )

                    // Closes the container opened by U() above; dropping this call leaves the node
                    // sequence unbalanced.
                    cur.p(true)
                } else {
                    (composer as p_2).L()
                }
            }

            1 -> {
                // Accessibility status card
                if ((changed and 3) != 2 || !(composer as p_2).x()) {
                    val modifier = c0.l_2.a
                    // 18 dp and 15 dp are passed in the reverse order of kind 0.
                    val outer = androidx.compose.foundation.layout.a_2.g(
                        modifier,
                        DimensionResources.dp(18),
                        DimensionResources.dp(15),
                    )

                    val boxArg = t_2.a(
                        B.h_2.c,
                        c0.b_2.B,
                        composer,
                        48
                    )
                    val cur = composer as p_2
                    val boxKeyHash = cur.P
                    val boxLocalMap = cur.m()
                    val boxMod = c0.a_2.d(composer, outer)
                    val factory = B0.j.b
                    // Opens the outer container, which is closed by the final p(true) of this
                    // branch.
                    cur.U()
                    if (cur.O) cur.l(factory) else cur.d0()
                    Q.d_2.S(composer, boxArg, B0.j.e)
                    Q.d_2.S(composer, boxLocalMap, B0.j.d)
                    if (cur.O || cur.G() != boxKeyHash) {
                        p2.b0_2.B(boxKeyHash, cur, boxKeyHash, B0.j.f)
                    }
                    Q.d_2.S(composer, boxMod, B0.j.c)

                    // The column gets its own modifier, built with 1f and no padding, while the
                    // padded outer modifier stays on the outer container.
                    val colModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1f)
                    val colArg = L_2.a(
                        B.h_2.a,
                        c0.b_2.z,
                        composer,
                        48
                    )
                    val colKeyHash = cur.P
                    val colLocalMap = cur.m()
                    val colMod = c0.a_2.d(composer, colModifier)
                    // Opens a second container nested in the first, reusing the same factory; it
                    // is closed by the first p(true) that follows the switch.
                    cur.U()
                    if (cur.O) cur.l(factory) else cur.d0()
                    Q.d_2.S(composer, colArg, B0.j.e)
                    Q.d_2.S(composer, colLocalMap, B0.j.d)
                    if (cur.O || cur.G() != colKeyHash) {
                        p2.b0_2.B(colKeyHash, cur, colKeyHash, B0.j.f)
                    }
                    Q.d_2.S(composer, colMod, B0.j.c)

                    // The icon uses 28 dp and passes z0.j.a as its fourth argument, where the
                    // other icons here pass null.
                    r8.a_2.c(
                        w8.w_2.M(composer, R.drawable.ic_accessibility),
                        androidx.compose.foundation.layout.c_2.f(modifier, DimensionResources.dp(28)),
                        null,
                        z0.j.a,
                        0f,
                        null,
                        composer,
                        25008,
                        104,
                    )
                    android.support.v4.media.session.a_2.G(7, modifier, composer)

                    val warningText = y4.a_2.M(composer, R.string.accessibility_is_off)
                    val warningSize = b6.b_2.l0(DimensionResources.sp(16), 4294967296L)
                    // Unlike kind 0, the red color_FF0000 is placed in the style itself, and the
                    // text call passes 0L for color.
                    val warningStyle = M_2.a(
                        AppTheme.typography.e,
                        t0.c_2.p(composer, R.color.color_FF0000),
                        warningSize,
                        y_2.x,
                        null, 0L, null, 5, 0L, null, null,
                        16744440,
                    )
                    B0_2.b(
                        warningText,
                        B.p_2.E(),
                        0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0,
                        false, 0, 0,
                        null,
                        warningStyle,
                        composer, 0, 0, 65532,
                    )

                    B.b_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, DimensionResources.dp(12)))

                    // All four switch colors come from the same expression with 0.13f and
                    // color_FF0000, so the on and off values are identical.
                    val thumbColorOn = j0.v_2.b(0.13f, t0.c_2.p(composer, R.color.color_FF0000))
                    val trackColorOn = j0.v_2.b(0.13f, t0.c_2.p(composer, R.color.color_FF0000))
                    val thumbColorOff = j0.v_2.b(0.13f, t0.c_2.p(composer, R.color.color_FF0000))
                    val trackColorOff = j0.v_2.b(0.13f, t0.c_2.p(composer, R.color.color_FF0000))

                    // The group opened with key 17358487 covers only the handler lookup and is
                    // closed by p(false) before SwitchItem.
                    cur.Q(17358487)
                    // Kind 1 needs an Activity payload; any other type throws ClassCastException
                    // here.
                    val activity = payload as Activity
                    val invalid = cur.h(activity)
                    val prev = cur.G()
                    // A new SwitchToggleHandler(activity, 6) is built and stored with a0 when
                    // h(activity) is true or the stored value is Q.k_2.a. Otherwise the stored
                    // object is reused, so repeated calls with an unchanged activity keep one
                    // handler instance.
                    val cb = if (invalid || prev === Q.k_2.a) {
                        SwitchToggleHandler(activity, 6).also {
                            cur.a0(it)
                        }
                    } else prev
                    // Only the Function1 type is checked at runtime; the Boolean and Unit type
                    // arguments are not verified by this cast.
                    @Suppress("UNCHECKED_CAST")
                    val onCheckedChange = cb as Function1<Boolean, Unit>

                    cur.p(false)

                    // The first argument is always false, so this call never passes a true state.
                    TypefaceLoader.SwitchItem(
                        false,
                        thumbColorOn,
                        thumbColorOff,
                        0L,
                        0L,
                        trackColorOff,
                        trackColorOn,
                        onCheckedChange,
                        composer,
                        54,
                        48,
                    )

                    // Closes the inner column; the 8 dp element and the message after it attach to
                    // the outer container.
                    cur.p(true)

                    B.b_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, DimensionResources.dp(8)))

                    val msgText = y4.a_2.M(composer, R.string.accessibility_status_card_message)
                    val msgSize = b6.b_2.l0(DimensionResources.sp(12), 4294967296L)
                    val msgColor = t0.c_2.p(composer, R.color.color_14213D)
                    // The message uses y_2.w, 12 sp and color_14213D, while the other texts here
                    // use y_2.x.
                    val msgStyle = M_2.a(
                        AppTheme.typography.e,
                        msgColor,
                        msgSize,
                        y_2.w,
                        null, 0L, null, 5, 0L, null, null,
                        16744440,
                    )
                    B0_2.b(
                        msgText,
                        null,
                        0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0,
                        false, 0, 0,
                        null,
                        msgStyle,
                        composer, 0, 0, 65534,
                    )

                    // Closes the outer container opened at the start of this branch.
                    cur.p(true)
                } else {
                    (composer as p_2).L()
                }
            }

            else -> {
                // OnboardingItem card with a row of stars
                if ((changed and 3) != 2 || !(composer as p_2).x()) {
                    val modifier = c0.l_2.a
                    // Four separate values, 27, 38, 28 and 25 dp, go through a_2.i, unlike the
                    // two-value a_2.g in the other kinds.
                    val outer = androidx.compose.foundation.layout.a_2.i(
                        modifier,
                        DimensionResources.dp(27),
                        DimensionResources.dp(38),
                        DimensionResources.dp(28),
                        DimensionResources.dp(25),
                    )

                    val boxArg = t_2.a(
                        B.h_2.c,
                        c0.b_2.B,
                        composer,
                        48
                    )
                    val cur = composer as p_2
                    val boxKeyHash = cur.P
                    val boxLocalMap = cur.m()
                    val boxMod = c0.a_2.d(composer, outer)
                    val factory = B0.j.b
                    // Opens the outer container, which is closed by the last p(true) of this
                    // branch.
                    cur.U()
                    if (cur.O) cur.l(factory) else cur.d0()
                    Q.d_2.S(composer, boxArg, B0.j.e)
                    Q.d_2.S(composer, boxLocalMap, B0.j.d)
                    if (cur.O || cur.G() != boxKeyHash) {
                        p2.b0_2.B(boxKeyHash, cur, boxKeyHash, B0.j.f)
                    }
                    Q.d_2.S(composer, boxMod, B0.j.c)

                    val colArg = L_2.a(
                        B.h_2.a,
                        c0.b_2.z,
                        composer,
                        48
                    )
                    val colKeyHash = cur.P
                    val colLocalMap = cur.m()
                    // The column takes the bare modifier, so all four padding values apply only to
                    // the outer container.
                    val colMod = c0.a_2.d(composer, modifier)
                    cur.U()
                    if (cur.O) cur.l(factory) else cur.d0()
                    Q.d_2.S(composer, colArg, B0.j.e)
                    Q.d_2.S(composer, colLocalMap, B0.j.d)
                    if (cur.O || cur.G() != colKeyHash) {
                        p2.b0_2.B(colKeyHash, cur, colKeyHash, B0.j.f)
                    }
                    Q.d_2.S(composer, colMod, B0.j.c)

                    // The group keyed -1795809070 wraps only the star loop and is closed by
                    // p(false) right after it.
                    cur.Q(-1795809070)
                    var idx = 0
                    // The do-while runs for idx 0, 1, 2, 3 and 4 and stops when idx reaches 5,
                    // which gives five 22 dp stars. Each star is followed by a 7 dp element, the
                    // last one included, and the count does not depend on the payload.
                    do {
                        r8.a_2.c(
                            w8.w_2.M(composer, R.drawable.ic_star_yellow),
                            androidx.compose.foundation.layout.c_2.f(modifier, DimensionResources.dp(22)),
                            null,
                            null,
                            0f,
                            null,
                            composer,
                            432,
                            120,
                        )
                        B.b_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, DimensionResources.dp(7)))
                        idx++
                    } while (idx < 5)
                    cur.p(false)

                    // Closes the column that holds only the stars; the texts below are emitted
                    // into the outer container.
                    cur.p(true)

                    B.b_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, DimensionResources.dp(10)))

                    // This branch needs an OnboardingItem payload; a null or another type throws
                    // ClassCastException.
                    val item = payload as OnboardingItem
                    val titleText = y4.a_2.M(composer, item.titleRes)
                    val titleBase = AppTheme.typography.e
                    val titleSize = b6.b_2.l0(DimensionResources.sp(12), 4294967296L)
                    val titleStyle = M_2.a(
                        titleBase,
                        t0.c_2.p(composer, R.color.color_3C3C3C),
                        titleSize,
                        y_2.x,
                        null, 0L, null, 5, 0L, null, null,
                        16744440,
                    )
                    B0_2.b(
                        titleText,
                        null,
                        0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0,
                        false, 0, 0,
                        null,
                        titleStyle,
                        composer, 0, 0, 65534,
                    )

                    android.support.v4.media.session.a_2.G(14, modifier, composer)

                    val bodyText = y4.a_2.M(composer, item.descriptionRes)
                    // The body uses secondaryTypography.e at 8 sp and passes 6 where the other
                    // styles pass 5.
                    val bodyBase = AppTheme.secondaryTypography.e
                    val bodySize = b6.b_2.l0(DimensionResources.sp(8), 4294967296L)
                    val bodyStyle = M_2.a(
                        bodyBase,
                        t0.c_2.p(composer, R.color.color_3C3C3C),
                        bodySize,
                        y_2.x,
                        null, 0L, null, 6, 0L, null, null,
                        16744440,
                    )
                    // Only the body text passes a modifier, made with 1f through c_2.b, and it
                    // uses 48 where the other texts use 0.
                    B0_2.b(
                        bodyText,
                        androidx.compose.foundation.layout.c_2.b(modifier, 1f),
                        0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0,
                        false, 0, 0,
                        null,
                        bodyStyle,
                        composer, 48, 0, 65532,
                    )

                    // Closes the outer container opened at the start of this branch.
                    cur.p(true)
                } else {
                    (composer as p_2).L()
                }
            }
        }
    }
}
