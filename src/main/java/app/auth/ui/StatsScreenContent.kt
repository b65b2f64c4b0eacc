/*
 * Draws one of several pieces of the account and statistics screen, or builds a click modifier,
 * choosing the piece by the kind given at construction and reading everything from the one shared
 * pageState. Kinds 0 and 1 pass pageState to TypefaceHelper.isOn to pick label strings. Kinds 2 to
 * 4 read pageState's value as an AsyncResult whose data is a StatePageData and show its counters.
 * Kinds 5, 7 and 8 hand pageState to an AccountActionHandler, kind 6 passes it to
 * SharedUiHelpers.StatusSection, and every other kind reads it as a Boolean?. The drawing branches
 * share one skip check on the changed flags; the modifier branches have none.
 */
package app.auth.ui

import B.L_2
import B.O

import K0.M_2

import N.B0_2

import Q.Y_2

import actions.AccountActionHandler

import app.ui.dimens.DimensionResources

import home.HomePageContent

import host.ActivityHolder

import images.ImageViews

import org.syretec.normelor.data.models.StatePageData

import outline.RecomposeHelper

import org.syretec.normelor.R

import result.AsyncResult

import app.ui.util.SharedUiHelpers

import theme.AppTheme

import util.TypefaceHelper

import app.util.ViewUtils

/**
 * Holds only kind and pageState, and the type inside pageState must suit the kind, because the
 * branches cast pageState.value without checking it first. For example, a state holding a Boolean
 * given to kind 2 fails with a cast error as soon as that branch runs.
 */
class StatsScreenContent(
    val kind: Int,
    val pageState: Y_2<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The three arguments change meaning with kind. Most kinds take a scope, the composer and an
     * Int of flags and return Unit. Kinds 5, 7 and 8 take a c0.o_2 modifier in the first slot and
     * return the modifier they build. Any kind outside 0 to 8, negative values included, falls to
     * the else branch.
     */
    override fun invoke(rawScope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = rawScope as C.d_2
                val composer = rawComposer as Q.l_2
                val changed = (rawChanged as Number).toInt()
                // Work is skipped only when changed masked with 0x11 equals 16 and x() returns
                // true, and then composer.L() runs instead. For example, changed values of 16 or
                // 18 pass the mask test, while 17 or 0 always draw. The cast to Q.p_2 and the x()
                // call run only after the mask test succeeds, because the && short-circuits.
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    composer.L()
                } else {
                    val impl = composer as Q.p_2
                    val toggleText: String
                    // When isOn returns true the label is the create_account string, otherwise
                    // login. Each arm makes its own impl.Q call with a different constant, and the
                    // single impl.p(false) after the if follows whichever arm ran, so every path
                    // has one Q call per p(false).
                    if (TypefaceHelper.isOn(pageState)) {
                        impl.Q(1484472750)
                        toggleText = SharedUiHelpers.getStringResource(impl, R.string.create_account)
                    } else {
                        impl.Q(1484474181)
                        toggleText = SharedUiHelpers.getStringResource(impl, R.string.login)
                    }
                    impl.p(false)
                    // The style starts from AppTheme.typography.e, and M_2.a overrides the color
                    // with j0.v_2.b, the size with 28 sp and the weight with P0.y_2.z.
                    val baseStyle = AppTheme.typography.e
                    val weight = P0.y_2.z
                    // 4294967296L is the sp unit type of the packed font size
                    val fontSize = b6.b_2.l0(DimensionResources.toSp(28), 4294967296L)
                    BasicTextCall@ run {
                        // Apart from the composer, toggleText and the built style are the only
                        // arguments that vary; all the others are constants.
                        B0_2.b(
                            toggleText, null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            M_2.a(baseStyle, j0.v_2.b, fontSize, weight, null, 0L, null, 0, 0L, null, null, 16777208),
                            composer, 0, 0, 65534
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val scope = rawScope as O
                val composer = rawComposer as Q.l_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    composer.L()
                } else {
                    val impl = composer as Q.p_2
                    val btnLabelId: Int
                    // Unlike kind 0, which shows create_account when isOn is true, this label
                    // switches to sign_up; both kinds fall back to login when it is false. The
                    // string lookup happens once after the if, so the arms choose only the
                    // resource id.
                    if (TypefaceHelper.isOn(pageState)) {
                        impl.Q(1473805382)
                        btnLabelId = R.string.sign_up
                    } else {
                        impl.Q(1473806596)
                        btnLabelId = R.string.login
                    }
                    val btnLabel = SharedUiHelpers.getStringResource(impl, btnLabelId)
                    impl.p(false)
                    // The color j0.v_2.f goes into the text call's own color argument, which comes
                    // with the flags 384, while the style passed to M_2.a keeps color 0L and sets
                    // 16 sp with weight P0.y_2.x.
                    val textColor = j0.v_2.f
                    val baseStyle = AppTheme.typography.e
                    val weight = P0.y_2.x
                    B0_2.b(
                        btnLabel, null, textColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        M_2.a(baseStyle, 0L, b6.b_2.l0(DimensionResources.toSp(16), 4294967296L), weight, null, 0L, null, 0, 0L, null, null, 16777209),
                        composer, 384, 0, 65530
                    )
                }
                return Unit
            }
            2 -> {
                val scope = rawScope as C.d_2
                val composer = rawComposer as Q.l_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    composer.L()
                } else {
                    // Builds a box padded 20 dp horizontally. The box holds the StatsCircle and,
                    // placed with c0.b_2.w, a row of two columns: the opened_websites count with
                    // its label, and the blocked_websites count with its label.
                    val modifier = c0.l_2.a
                    val horizontalPadding = DimensionResources.toDp(20)
                    // Stays 0 unless the visited total is non-zero; it is the only value computed
                    // here that StatsCircle receives.
                    var percent = 0
                    val boxModifier = androidx.compose.foundation.layout.a_2.g(modifier, horizontalPadding, DimensionResources.toDp(0))
                    val boxPolicy = B.o_2.e(c0.b_2.e, false)
                    val impl = composer as Q.p_2
                    // Each container is opened by the same sequence of steps. First impl.P is read
                    // as a key and impl.m() is read, and the modifier is passed to c0.a_2.d. Then
                    // impl.U() runs, followed by impl.l(factory) when impl.O is true or impl.d0()
                    // otherwise. Next come Q.d_2.S calls with B0.j.e, B0.j.d and B0.j.c.
                    // updateKeyHash runs when impl.O is true or impl.G() differs from the key. The
                    // row and the columns below repeat these steps in the same order.
                    val boxKey = impl.P
                    val boxLocals = impl.m()
                    val boxMaterialized = c0.a_2.d(composer, boxModifier)
                    val boxFactory = B0.j.b
                    impl.U()
                    if (impl.O) {
                        impl.l(boxFactory)
                    } else {
                        impl.d0()
                    }
                    Q.d_2.S(composer, boxPolicy, B0.j.e)
                    Q.d_2.S(composer, boxLocals, B0.j.d)
                    val boxSetKeyHash = B0.j.f
                    if (impl.O || impl.G() != boxKey) {
                        RecomposeHelper.updateKeyHash(boxKey, impl, boxKey, boxSetKeyHash)
                    }
                    Q.d_2.S(composer, boxMaterialized, B0.j.c)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // pageState.value is cast afresh for each counter. Null data gives 0 for both
                    // totals, so a result without data draws a circle at 0 percent.
                    val blockedData = (pageState.value as AsyncResult<*>).data() as StatePageData?
                    val totalBlocked = blockedData?.totalBlocked ?: 0
                    val visitedData = (pageState.value as AsyncResult<*>).data() as StatePageData?
                    val totalVisited = visitedData?.totalVisited ?: 0
                    // Zero visits skip the division entirely, which leaves percent at 0.
                    if (totalVisited != 0) {
                        // For example, 200 visited and 50 blocked give 150 / 200 * 100 = 75. 10
                        // visited and 15 blocked give -50, which coerceIn raises to 0, so the
                        // result always lies between 0 and 100. toInt truncates, so 2 unblocked
                        // out of 3 gives 66, not 67.
                        try {
                            // share of visited pages that were not blocked, in percent
                            percent = ((totalVisited - totalBlocked).toFloat() / totalVisited * 100).toInt().coerceIn(0, 100)
                        } catch (ex: Exception) {
                            // the percentage stays 0
                        }
                    }
                    // Besides percent, StatsCircle receives the raw AsyncResult read from
                    // pageState and the two colors that also mark the opened and blocked columns
                    // below.
                    ViewUtils.StatsCircle(
                        null,
                        percent,
                        ViewUtils.getThemeColor(composer, R.color.color_1B7EFA),
                        ViewUtils.getThemeColor(composer, R.color.color_FF0000),
                        pageState.value as AsyncResult<*>,
                        composer,
                        384
                    )
                    // The row takes full width through c_2.b(modifier, 1.0f), is placed in the box
                    // with c0.b_2.w, and gets 10 dp in the second padding slot of a_2.d.
                    val rowModifier = androidx.compose.foundation.layout.a_2.d(
                        boxScope.a(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), c0.b_2.w),
                        0.0f,
                        DimensionResources.toDp(10),
                        1
                    )
                    val verticalCenter = c0.b_2.z
                    val rowPolicy = L_2.a(B.h_2.a, verticalCenter, composer, 48)
                    val rowKey = impl.P
                    val rowLocals = impl.m()
                    val rowMaterialized = c0.a_2.d(composer, rowModifier)
                    // The row's factory and the setPolicy, setLocals, setKeyHash and setModifier
                    // values are reused unchanged when both columns are opened inside it.
                    val nodeFactory = B0.j.b
                    impl.U()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.d0()
                    }
                    val setPolicy = B0.j.e
                    Q.d_2.S(composer, rowPolicy, setPolicy)
                    val setLocals = B0.j.d
                    Q.d_2.S(composer, rowLocals, setLocals)
                    val setKeyHash = B0.j.f
                    if (impl.O || impl.G() != rowKey) {
                        RecomposeHelper.updateKeyHash(rowKey, impl, rowKey, setKeyHash)
                    }
                    val setModifier = B0.j.c
                    Q.d_2.S(composer, rowMaterialized, setModifier)
                    val horizontalCenter = c0.b_2.B
                    // Both columns use B.p_2.E() as their modifier and place children with
                    // c0.b_2.B. Each column holds an element built from 67 dp, 9 dp, its color and
                    // G.f_2.a(3 dp), then an element of 2 dp, the count text and the label.
                    val openedColumnModifier = B.p_2.E()
                    val columnArrangement = B.h_2.c
                    val openedColumnPolicy = B.t_2.a(columnArrangement, horizontalCenter, composer, 48)
                    val openedColumnKey = impl.P
                    val openedColumnLocals = impl.m()
                    val openedColumnMaterialized = c0.a_2.d(composer, openedColumnModifier)
                    impl.U()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.d0()
                    }
                    Q.d_2.S(composer, openedColumnPolicy, setPolicy)
                    Q.d_2.S(composer, openedColumnLocals, setLocals)
                    if (impl.O || impl.G() != openedColumnKey) {
                        RecomposeHelper.updateKeyHash(openedColumnKey, impl, openedColumnKey, setKeyHash)
                    }
                    Q.d_2.S(composer, openedColumnMaterialized, setModifier)
                    B.b_2.a(
                        composer,
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.c_2.g(
                                modifier,
                                DimensionResources.toDp(67),
                                DimensionResources.toDp(9)
                            ),
                            ViewUtils.getThemeColor(composer, R.color.color_1B7EFA),
                            G.f_2.a(DimensionResources.toDp(3))
                        )
                    )
                    B.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, DimensionResources.toDp(2)))
                    // Null data shows the text 0 rather than an empty string, and the count
                    // appears as plain toString digits.
                    val openedData = (pageState.value as AsyncResult<*>).data() as StatePageData?
                    val openedText = openedData?.totalOpened?.toString() ?: "0"
                    val typography = AppTheme.typography
                    val countWeight = P0.y_2.y
                    val countSize = b6.b_2.l0(DimensionResources.toSp(18), 4294967296L)
                    B0_2.b(
                        openedText, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        M_2.a(typography.e, ViewUtils.getThemeColor(composer, R.color.color_1B7EFA), countSize, countWeight, null, 0L, null, 0, 0L, null, null, 16777208),
                        composer, 0, 0, 65534
                    )
                    val openedLabel = SharedUiHelpers.getStringResource(composer, R.string.opened_websites)
                    val labelWeight = P0.y_2.w
                    val openedLabelSize = b6.b_2.l0(DimensionResources.toSp(14), 4294967296L)
                    // The label is drawn through android.support.v4.media.session.c_2.C with color
                    // 14213D and a 14 sp style of weight P0.y_2.w. The counts above go through
                    // B0_2.b instead.
                    android.support.v4.media.session.c_2.C(
                        openedLabel,
                        M_2.a(typography.e, 0L, openedLabelSize, labelWeight, null, 0L, null, 0, 0L, null, null, 16777209),
                        ViewUtils.getThemeColor(composer, R.color.color_14213D),
                        null,
                        composer,
                        0
                    )
                    // Ends the opened column, so the blocked column that follows is opened at the
                    // same level inside the row.
                    impl.p(true)
                    val blockedColumnModifier = B.p_2.E()
                    val blockedColumnPolicy = B.t_2.a(columnArrangement, horizontalCenter, composer, 48)
                    val blockedColumnKey = impl.P
                    val blockedColumnLocals = impl.m()
                    val blockedColumnMaterialized = c0.a_2.d(composer, blockedColumnModifier)
                    impl.U()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.d0()
                    }
                    Q.d_2.S(composer, blockedColumnPolicy, setPolicy)
                    Q.d_2.S(composer, blockedColumnLocals, setLocals)
                    if (impl.O || impl.G() != blockedColumnKey) {
                        RecomposeHelper.updateKeyHash(blockedColumnKey, impl, blockedColumnKey, setKeyHash)
                    }
                    Q.d_2.S(composer, blockedColumnMaterialized, setModifier)
                    B.b_2.a(
                        composer,
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.c_2.g(
                                modifier,
                                DimensionResources.toDp(67),
                                DimensionResources.toDp(9)
                            ),
                            ViewUtils.getThemeColor(composer, R.color.color_FF0000),
                            G.f_2.a(DimensionResources.toDp(3))
                        )
                    )
                    B.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, DimensionResources.toDp(2)))
                    // Uses the same null-to-0 fallback as the opened count, reading totalBlocked
                    // through a fresh cast of pageState.value.
                    val blockedCountData = (pageState.value as AsyncResult<*>).data() as StatePageData?
                    val statsBlockedText = blockedCountData?.totalBlocked?.toString() ?: "0"
                    val blockedCountSize = b6.b_2.l0(DimensionResources.toSp(18), 4294967296L)
                    val blockedCountColor = ViewUtils.getThemeColor(composer, R.color.color_1B7EFA)
                    B0_2.b(
                        statsBlockedText, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        M_2.a(typography.e, blockedCountColor, blockedCountSize, countWeight, null, 0L, null, 0, 0L, null, null, 16777208),
                        composer, 0, 0, 65534
                    )
                    val blockedLabel = SharedUiHelpers.getStringResource(composer, R.string.blocked_websites)
                    val blockedLabelSize = b6.b_2.l0(DimensionResources.toSp(14), 4294967296L)
                    android.support.v4.media.session.c_2.C(
                        blockedLabel,
                        M_2.a(typography.e, 0L, blockedLabelSize, labelWeight, null, 0L, null, 0, 0L, null, null, 16777209),
                        ViewUtils.getThemeColor(composer, R.color.color_14213D),
                        null,
                        composer,
                        0
                    )
                    // Together with the earlier impl.p(true), these calls balance the four
                    // impl.U() calls in this branch. Taken in order they match the blocked column,
                    // the row and the box, so adding or removing a container means adding or
                    // removing one of each.
                    impl.p(true)
                    impl.p(true)
                    impl.p(true)
                }
                return Unit
            }
            3 -> {
                val scope = rawScope as C.d_2
                val composer = rawComposer as Q.l_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    composer.L()
                } else {
                    // Draws one full-width row padded 20 dp horizontally. The row holds a 24 dp
                    // ic_nav_blocking image, a call to a_2.G with 10, and a text line built from
                    // the blocked count, a space and the blocked_websites_tag string.
                    val modifier = c0.l_2.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                        DimensionResources.toDp(20),
                        DimensionResources.toDp(0)
                    )
                    val verticalCenter = c0.b_2.z
                    val rowPolicy = L_2.a(B.h_2.a, verticalCenter, composer, 48)
                    val impl = composer as Q.p_2
                    val rowKey = impl.P
                    val rowLocals = impl.m()
                    val rowMaterialized = c0.a_2.d(composer, rowModifier)
                    val rowFactory = B0.j.b
                    impl.U()
                    if (impl.O) {
                        impl.l(rowFactory)
                    } else {
                        impl.d0()
                    }
                    Q.d_2.S(composer, rowPolicy, B0.j.e)
                    Q.d_2.S(composer, rowLocals, B0.j.d)
                    val rowSetKeyHash = B0.j.f
                    if (impl.O || impl.G() != rowKey) {
                        RecomposeHelper.updateKeyHash(rowKey, impl, rowKey, rowSetKeyHash)
                    }
                    Q.d_2.S(composer, rowMaterialized, B0.j.c)
                    val contentScale = z0.j.c
                    ImageViews.ResourceImage(
                        ActivityHolder.painterFor(composer, R.drawable.ic_nav_blocking),
                        androidx.compose.foundation.layout.c_2.f(modifier, DimensionResources.toDp(24)),
                        null,
                        contentScale,
                        0.0f,
                        null,
                        composer,
                        25008,
                        104
                    )
                    android.support.v4.media.session.a_2.G(10, modifier, composer)
                    // With null data the count part reads 0, so the line still shows the tag after
                    // "0 ".
                    val blockedData = (pageState.value as AsyncResult<*>).data() as StatePageData?
                    val blockedText = blockedData?.totalBlocked?.toString() ?: "0"
                    val blockedLine = android.support.v4.media.session.a_2.y(
                        blockedText,
                        " ",
                        SharedUiHelpers.getStringResource(composer, R.string.blocked_websites_tag)
                    )
                    // Compared with the kind 1 text, this M_2.a call also passes 5 in its eighth
                    // argument and ends with a different mask. The text call receives modifier,
                    // with the flags 48.
                    val baseStyle = AppTheme.typography.e
                    val weight = P0.y_2.x
                    B0_2.b(
                        blockedLine, modifier, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        M_2.a(baseStyle, 0L, b6.b_2.l0(DimensionResources.toSp(16), 4294967296L), weight, null, 0L, null, 5, 0L, null, null, 16744441),
                        composer, 48, 0, 65532
                    )
                    // Balances the single container opened for the row in this branch.
                    impl.p(true)
                }
                return Unit
            }
            4 -> {
                val scope = rawScope as C.d_2
                val composer = rawComposer as Q.l_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    composer.L()
                } else {
                    // Places two StatCounter columns side by side in a full-width row padded 20 dp
                    // horizontally, with an element built from 16 dp between them.
                    val summaryModifier = c0.l_2.a
                    val summaryHPadding = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.c_2.b(summaryModifier, 1.0f),
                        DimensionResources.toDp(20),
                        DimensionResources.toDp(0)
                    )
                    val verticalCenter = c0.b_2.z
                    val summaryLayout = L_2.a(B.h_2.a, verticalCenter, composer, 48)
                    val impl = composer as Q.p_2
                    val summaryKey = impl.P
                    val summaryLocals = impl.m()
                    val summaryMaterialized = c0.a_2.d(composer, summaryHPadding)
                    val summaryFactory = B0.j.b
                    impl.U()
                    if (impl.O) {
                        impl.l(summaryFactory)
                    } else {
                        impl.d0()
                    }
                    Q.d_2.S(composer, summaryLayout, B0.j.e)
                    Q.d_2.S(composer, summaryLocals, B0.j.d)
                    val summarySetKeyHash = B0.j.f
                    if (impl.O || impl.G() != summaryKey) {
                        RecomposeHelper.updateKeyHash(summaryKey, impl, summaryKey, summarySetKeyHash)
                    }
                    Q.d_2.S(composer, summaryMaterialized, B0.j.c)
                    val summaryColumn1 = B.p_2.E()
                    // fromBlockList falls back to 0 whenever data() returns null, and fromCategory
                    // below does the same, so both counters render even without data.
                    val statePageData = (pageState.value as AsyncResult<*>).data() as StatePageData?
                    ViewUtils.StatCounter(
                        summaryColumn1,
                        statePageData?.fromBlockList ?: 0,
                        SharedUiHelpers.getStringResource(composer, R.string.from_blocklist),
                        composer,
                        0
                    )
                    B.b_2.a(composer, androidx.compose.foundation.layout.c_2.f(summaryModifier, DimensionResources.toDp(16)))
                    val summaryColumn2 = B.p_2.E()
                    val statePageData2 = (pageState.value as AsyncResult<*>).data() as StatePageData?
                    ViewUtils.StatCounter(
                        summaryColumn2,
                        statePageData2?.fromCategory ?: 0,
                        SharedUiHelpers.getStringResource(composer, R.string.from_categories),
                        composer,
                        0
                    )
                    // Balances the one row container opened in this branch.
                    impl.p(true)
                }
                return Unit
            }
            5 -> {
                val modifier = rawScope as c0.o_2
                val composer = rawComposer as Q.l_2
                (rawChanged as Number).toInt()
                // Builds a clickable modifier instead of drawing. Kinds 7 and 8 repeat these steps
                // exactly, differing only in the kind given to AccountActionHandler (1 and 2), so
                // a change here belongs in all three.
                val impl = composer as Q.p_2
                impl.Q(82044135)
                impl.Q(-1071132079)
                // If the value from impl.G() is the Q.k_2.a object, a new interaction source comes
                // from RecomposeHelper.newInteractionSource(impl); otherwise the stored value is
                // reused. In both cases the result is cast to A.k_2.
                val remembered = impl.G()
                val interactionSource = (if (remembered === Q.k_2.a) RecomposeHelper.newInteractionSource(impl) else remembered) as A.k_2
                // Each of the two impl.Q calls above has one impl.p(false): this one follows the
                // lookup, and the other follows the building of the modifier.
                impl.p(false)
                // A new AccountActionHandler carrying kind 0 and the shared pageState is created
                // on every call, and it is passed in the same argument slot as the other click
                // handlers.
                val clickableModifier = androidx.compose.foundation.a_2.b(modifier, interactionSource, null, false, null, AccountActionHandler(0, pageState), 28)
                impl.p(false)
                // Returns the modifier rather than Unit, so the caller uses the result of this
                // kind.
                return clickableModifier
            }
            6 -> {
                val scope = rawScope as C.d_2
                val composer = rawComposer as Q.l_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    composer.L()
                } else {
                    // Leaves all the drawing to SharedUiHelpers.StatusSection with the flags 6,
                    // passing pageState on unchanged.
                    SharedUiHelpers.StatusSection(pageState, composer, 6)
                }
                return Unit
            }
            7 -> {
                val modifier = rawScope as c0.o_2
                val composer = rawComposer as Q.l_2
                (rawChanged as Number).toInt()
                val impl = composer as Q.p_2
                impl.Q(82044135)
                impl.Q(-1071132079)
                val remembered = impl.G()
                val interactionSource = (if (remembered === Q.k_2.a) RecomposeHelper.newInteractionSource(impl) else remembered) as A.k_2
                impl.p(false)
                // Same steps as kind 5, but the click handler carries kind 1.
                val clickableModifier = androidx.compose.foundation.a_2.b(modifier, interactionSource, null, false, null, AccountActionHandler(1, pageState), 28)
                impl.p(false)
                return clickableModifier
            }
            8 -> {
                val modifier = rawScope as c0.o_2
                val composer = rawComposer as Q.l_2
                (rawChanged as Number).toInt()
                val impl = composer as Q.p_2
                impl.Q(82044135)
                impl.Q(-1071132079)
                val remembered = impl.G()
                val interactionSource = (if (remembered === Q.k_2.a) RecomposeHelper.newInteractionSource(impl) else remembered) as A.k_2
                impl.p(false)
                // Same steps as kind 5, but the click handler carries kind 2.
                val clickableModifier = androidx.compose.foundation.a_2.b(modifier, interactionSource, null, false, null, AccountActionHandler(2, pageState), 28)
                impl.p(false)
                return clickableModifier
            }
            else -> {
                val scope = rawScope as C.d_2
                val composer = rawComposer as Q.l_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Q.p_2).x()) {
                    composer.L()
                } else {
                    // Here pageState.value is read as a nullable Boolean, and a null value is
                    // handed to HomePageContent.Render as it stands.
                    val showPanel = pageState.value as Boolean?
                    HomePageContent.Render(showPanel, composer, 0)
                }
                return Unit
            }
        }
    }
}
