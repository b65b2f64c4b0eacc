/*
 * Supplies per-index content for a lazy list. It takes the scope, index, composer and changed
 * value as untyped arguments, casts them, builds a bit set, and then either skips or draws
 * items[index]. Kind 0 wraps IntroPageContent kind 0 in N.p_2.b, kind 1 calls PremiumFeatureItem,
 * and any other kind wraps IntroPageContent kind 2. Each kind ends with a B.b_2.a element inside a
 * Q(key) and p(false) group.
 */
package app.blocking.ui

import Q.p_2
import app.onboarding.PremiumFeatureItem
import app.onboarding.model.OnboardingItem
import org.syretec.normelor.R
import app.ui.dimens.DimensionResources
import kotlin.jvm.internal.Lambda
import org.syretec.normelor.features.blocklistWhitelistPage.model.SupportedBrowserItem

/** Item content for a lazy list; [kind] selects how each entry of [items] is drawn. */
class ItemListContent(
    @JvmField val kind: Int,
    @JvmField val items: List<Any?>,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Lambda(4) declares the same arity as Function4. Each branch returns Unit, and the casts
     * throw if the index or changed value is not a Number.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                // supported browsers list: card per item.
                val lazyScope = scope as C.d_2
                val i = (index as Number).toInt()
                val cur = composer as Q.l_2
                val changedBits = (changed as Number).toInt()

                // Bits from changed are kept as given. When the mask-6 bits are empty, 4 or 2 is
                // added from f(scope), and when the mask-48 bits are empty, 32 or 16 is added from
                // d(i).
                var t = changedBits
                if ((changedBits and 6) == 0) {
                    t = changedBits or if ((cur as p_2).f(lazyScope)) 4 else 2
                }
                if ((changedBits and 48) == 0) {
                    t = t or if ((cur as p_2).d(i)) 32 else 16
                }
                // The check passes only when bits 128, 16 and 2 are set and bit 1 is clear. For
                // example, changed = 128 with f and d false gives t = 146 and 146 and 147 = 146,
                // so x() decides; changed = 0 gives 18 and always draws.
                if ((t and 147) == 146 && (cur as p_2).x()) {
                    cur.L()
                    return Unit
                }

                // The index must be within items and the entry must be a SupportedBrowserItem,
                // otherwise IndexOutOfBoundsException or ClassCastException is thrown.
                val item = items[i] as SupportedBrowserItem
                (cur as p_2).Q(-1950224659)
                // The card uses 16 dp and passes IntroPageContent(item, 0) under key -932184059,
                // so the inner content draws the browser icon and name.
                N.p_2.b(
                    c0.l_2.a,
                    G.f_2.a(DimensionResources.dp(16)),
                    j0.v_2.f,
                    null,
                    0f,
                    Y.g.b(
                        -932184059,
                        IntroPageContent(item, 0),
                        cur,
                    ),
                    cur,
                    1573254,
                    56,
                )
                B.b_2.a(cur, androidx.compose.foundation.layout.c_2.f(c0.l_2.a, DimensionResources.dp(12)))
                cur.p(false)
                return Unit
            }

            1 -> {
                // premium feature item.
                val lazyScope = scope as C.d_2
                val i = (index as Number).toInt()
                val cur = composer as Q.l_2
                val changedBits = (changed as Number).toInt()

                var t = changedBits
                if ((changedBits and 6) == 0) {
                    t = changedBits or if ((cur as p_2).f(lazyScope)) 4 else 2
                }
                if ((changedBits and 48) == 0) {
                    t = t or if ((cur as p_2).d(i)) 32 else 16
                }
                if ((t and 147) == 146 && (cur as p_2).x()) {
                    cur.L()
                    return Unit
                }

                // Kind 1 expects OnboardingItem entries and hands each one to PremiumFeatureItem
                // with 22 dp after it.
                val item = items[i] as OnboardingItem
                (cur as p_2).Q(-855294518)
                PremiumFeatureItem(item, cur, 0)
                B.b_2.a(cur, androidx.compose.foundation.layout.c_2.f(c0.l_2.a, DimensionResources.dp(22)))
                cur.p(false)
                return Unit
            }

            else -> {
                // onboarding item card.
                val lazyScope = scope as C.d_2
                val i = (index as Number).toInt()
                val cur = composer as Q.l_2
                val changedBits = (changed as Number).toInt()

                var t = changedBits
                if ((changedBits and 6) == 0) {
                    t = changedBits or if ((cur as p_2).f(lazyScope)) 4 else 2
                }
                if ((changedBits and 48) == 0) {
                    t = t or if ((cur as p_2).d(i)) 32 else 16
                }
                if ((t and 147) == 146 && (cur as p_2).x()) {
                    cur.L()
                    return Unit
                }

                val item = items[i] as OnboardingItem
                (cur as p_2).Q(267739989)
                // Uses 312 dp, white, 10 dp and 4 dp, and passes kind 2, which IntroPageContent
                // handles in its star-card branch.
                N.p_2.b(
                    androidx.compose.foundation.layout.c_2.i(c0.l_2.a, DimensionResources.dp(312)),
                    G.f_2.a(DimensionResources.dp(10)),
                    t0.c_2.p(cur, R.color.white),
                    null,
                    DimensionResources.dp(4),
                    Y.g.b(
                        -581704082,
                        IntroPageContent(item, 2),
                        cur,
                    ),
                    cur,
                    1769478,
                    24,
                )
                B.b_2.a(cur, androidx.compose.foundation.layout.c_2.f(c0.l_2.a, DimensionResources.dp(10)))
                // Closes the group opened with key 267739989, which matches the Q and p pairing of
                // the other kinds.
                cur.p(false)
                return Unit
            }
        }
    }
}
