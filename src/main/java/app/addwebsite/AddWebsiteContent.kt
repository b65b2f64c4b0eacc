/*
 * Renders the add-website dialog body as a single Compose content lambda. invoke either skips, or
 * emits a column that holds a title row with a close image, guide and step texts, a divider, a
 * boxed URL input and an add button, and then returns c8.y_2.a. The four constructor values are
 * used only as keys and arguments for three cached actions: DismissDialogAction for the close
 * image, and two AddWebsiteAction instances, one for the input and one for the button. urlState is
 * also handed straight to the input field. Each of the three containers runs the same open,
 * configure and close calls on the composer, and the helpers read for the column are reused for
 * the row and the box.
 */
package app.addwebsite

import B.L_2
import B.N_2
import K0.M_2
import N.B0_2
import N.C0_2
import Q.S_2
import Q.Y_2
import Q.e0_2
import app.ratingpopup.DismissDialogAction
import android.app.Activity
import app.ui.dimens.DimensionResources
import navigation.PremiumNavigator
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import p2.b0_2
import org.syretec.normelor.R
import textfield.TextFieldHelper
import theme.AppTheme
import z0.G_2

/**
 * Body of the "add website" dialog: a title row with a close icon, the guide texts,
 * the URL input and the add button.
 */
class AddWebsiteContent(
    @JvmField val showDialogState: Y_2,
    @JvmField val urlState: Y_2,
    @JvmField val activity: Activity,
    @JvmField val viewModel: MainActivityPageViewModel
) : p8.e_2<Any?, Any?, Any?> {

    /**
     * invoke tests the low two bits of o2. For o2 = 2, 2 and 3 is 2, so x() is consulted. For o2 =
     * 3 the result is 3, and the whole body is emitted regardless of x().
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // A null or wrongly typed o1 or o2 fails its cast before anything is emitted.
        val composer = o1 as Q.l_2
        // Skip recomposition when nothing changed and the composer allows skipping.
        if (((o2 as Number).toInt() and 3) == 2 && (composer as Q.p_2).x()) {
            (composer as Q.p_2).L()
        } else {
            val verticalArrangement = B.h_2.d
            val horizontalAlignment = c0.b_2.B
            val modifier = c0.l_2.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 16f)
            // backgroundColor is read once and used twice: for the dialog root here and as the
            // input field's background further down. Changing it changes both.
            val backgroundColor = j0.v_2.f
            val rootModifier = androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.a_2.a(paddedModifier, backgroundColor, G.f_2.a(20f)), 0f)
            // columnPolicy is built before the container opens, and composerImpl.P and m() are
            // read just before U(). The title row and the URL box repeat this read-then-open
            // order.
            val columnPolicy = B.t_2.a(verticalArrangement, horizontalAlignment, composer, 54)
            val composerImpl = composer as Q.p_2

            // Column
            val columnHash = composerImpl.P
            val columnLocals: e0_2 = composerImpl.m()
            val columnModifier = c0.a_2.d(composer, rootModifier)
            // nodeFactory and the four setters read around here (setMeasurePolicy, setLocals,
            // setCompositeHash, setModifier) are reused unchanged by the title row and the URL
            // box. All three containers therefore share one configuration routine.
            val nodeFactory = B0.j.b
            // This is the opening sequence shared by every container: U(), then l(nodeFactory)
            // when O is true or d0() otherwise, then the policy, locals, hash and modifier in that
            // order. Each container opened this way is matched by a later p(true).
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            val setMeasurePolicy = B0.j.e
            Q.d_2.S(composer, columnPolicy, setMeasurePolicy)
            val setLocals = B0.j.d
            Q.d_2.S(composer, columnLocals, setLocals)
            val setCompositeHash = B0.j.f
            // The hash step runs when O is true or when G() differs from the hash read before
            // opening. For example, with columnHash = 7, G() returning 7 and O false, B is
            // skipped.
            if (composerImpl.O || composerImpl.G() != columnHash) {
                b0_2.B(columnHash, composerImpl, columnHash, setCompositeHash)
            }
            val setModifier = B0.j.c
            Q.d_2.S(composer, columnModifier, setModifier)
            // The first child of the column passes 29f. The same call with other literals (25f,
            // 10f, 14f, 27f, 17f, 12f, 42f) separates the later sections.
            B.b_2.a(composer,
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 29f))

            // Title row
            val titleRowModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                DimensionResources.scaledDp(29), 0.0f, DimensionResources.scaledDp(23), 0.0f, 10)
            val centerVertically = c0.b_2.z
            // The row uses B.h_2.a with c0.b_2.z and the literal 48, where the column used
            // B.h_2.d, c0.b_2.B and 54.
            val rowPolicy: N_2 = L_2.a(B.h_2.a, centerVertically, composer, 48)
            val rowHash = composerImpl.P
            val rowLocals: e0_2 = composerImpl.m()
            val rowModifier = c0.a_2.d(composer, titleRowModifier)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            Q.d_2.S(composer, rowPolicy, setMeasurePolicy)
            Q.d_2.S(composer, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != rowHash) {
                b0_2.B(rowHash, composerImpl, rowHash, setCompositeHash)
            }
            Q.d_2.S(composer, rowModifier, setModifier)
            val title = y4.a_2.M(composer, R.string.add_website_title)
            val typography: C0_2 = AppTheme.typography
            val baseStyle: M_2 = typography.e
            val titleWeight = P0.y_2.y
            // Every text style here is built from typography.e with the same trailing arguments;
            // only size and weight vary. The title uses 20 with P0.y_2.y, the guide 16 with x, the
            // numbered steps 14 with w, the second message 14 with x, and the URL label 12 with w.
            val titleStyle = M_2.a(baseStyle, 0L, b6.b_2.f0(20), titleWeight, null, 0L, null, 5, 0L, null, null, 16744441)
            val titleColor = t0.c_2.p(composer, R.color.black)
            B0_2.b(title, B.p_2.E(), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 0, 0, 65528)
            val contentScale = z0.j.c
            val closePainter = w8.w_2.M(composer, R.drawable.ic_close_purple_bg)
            val closeModifier = androidx.compose.foundation.layout.c_2.f(modifier, 24f)
            // The close action is memoized. G() yields the stored value, which is reused unless
            // showDialogChanged is true or the value is the sentinel empty; in that case a new
            // DismissDialogAction(11, showDialogState) is built and stored with a0().
            // Q(-1916285064) and the p(false) below bracket this lookup.
            composerImpl.Q(-1916285064)
            val showDialogChanged = composerImpl.f(showDialogState)
            var closeAction = composerImpl.G()
            val empty: S_2 = Q.k_2.a
            if (showDialogChanged || closeAction === empty) {
                closeAction = DismissDialogAction(11, showDialogState)
                composerImpl.a0(closeAction)
            }
            // Because of the reuse, the image receives the same DismissDialogAction instance on
            // every pass until showDialogChanged is true.
            val onClose = closeAction as p8.a_2<c8.y_2>
            composerImpl.p(false)
            r8.a_2.c(closePainter, androidx.compose.foundation.a_2.c(closeModifier, false, null, onClose, 7), null,
                contentScale, 0.0f, null, composer, 24624, 104)
            // This p(true) closes the title row, so anything added to the row must go before it.
            composerImpl.p(true)

            // Guide texts
            B.b_2.a(composer,
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 25f))
            // The guide, both numbered steps and the URL label all pass scaledDp(29) as the first
            // size to a_2.h. The second message instead uses a_2.j with scaledDp(49) and
            // scaledDp(27).
            val guide = y4.a_2.M(composer, R.string.guide)
            val guideWeight = P0.y_2.x
            val guideSize = b6.b_2.f0(16)
            val guideStyle = M_2.a(typography.e, 0L, guideSize, guideWeight, null, 0L, null, 5, 0L, null, null, 16744441)
            val guideColor = t0.c_2.p(composer, R.color.black)
            B0_2.b(guide,
                androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                    DimensionResources.scaledDp(29), 0.0f, 2), guideColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, guideStyle, composer, 48, 0, 65528)
            B.b_2.a(composer,
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 10f))
            // The literal "1. " is passed alongside the localized message, so the step number
            // lives in code rather than in the string resource. The second step does the same with
            // "2. ".
            val firstStep = android.support.v4.media.session.a_2.N("1. ",
                y4.a_2.M(composer, R.string.add_website_message_1))
            val messageWeight = P0.y_2.w
            val firstStepSize = b6.b_2.f0(14)
            val firstStepStyle = M_2.a(typography.e, 0L, firstStepSize, messageWeight, null, 0L, null, 5, 0L, null, null,
                16744441)
            val firstStepColor = t0.c_2.p(composer, R.color.color_53658C)
            B0_2.b(firstStep,
                androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                    DimensionResources.scaledDp(29), 0.0f, 2), firstStepColor, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, firstStepStyle, composer, 48, 0, 65528)
            val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            // stepSpacing is used both before and after the second message, so a single edit moves
            // both gaps.
            val stepSpacing = 14f
            B.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(fullWidth, stepSpacing))
            val secondMessage = y4.a_2.M(composer, R.string.add_website_message_2)
            val secondMessageSize = b6.b_2.f0(14)
            val secondMessageStyle = M_2.a(typography.e, 0L, secondMessageSize, guideWeight, null, 0L, null, 5, 0L, null,
                null, 16744441)
            // The second message and the URL label use color_1B7EFA, while both steps and the
            // input text use color_53658C.
            val secondMessageColor = t0.c_2.p(composer, R.color.color_1B7EFA)
            B0_2.b(secondMessage,
                androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                    DimensionResources.scaledDp(49), 0.0f, DimensionResources.scaledDp(27), 0.0f, 10),
                secondMessageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondMessageStyle,
                composer, 48, 0, 65528)
            B.b_2.a(composer,
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                    stepSpacing))
            val secondStep = android.support.v4.media.session.a_2.N("2. ",
                y4.a_2.M(composer, R.string.add_website_message_3))
            val secondStepSize = b6.b_2.f0(14)
            val secondStepStyle = M_2.a(typography.e, 0L, secondStepSize, messageWeight, null, 0L, null, 5, 0L, null,
                null, 16744441)
            val secondStepColor = t0.c_2.p(composer, R.color.color_53658C)
            B0_2.b(secondStep,
                androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                    DimensionResources.scaledDp(29), 0.0f, 2), secondStepColor, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, secondStepStyle, composer, 48, 0, 65528)
            B.b_2.a(composer,
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 27f))

            // Divider
            B.b_2.a(composer,
                androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                        DimensionResources.scaledDp(1)),
                    t0.c_2.p(composer, R.color.color_D9D9D9), j0.N_2.a))
            B.b_2.a(composer,
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 17f))

            // URL input
            val urlLabel = y4.a_2.M(composer, R.string.enter_url_here)
            val urlLabelSize = b6.b_2.f0(12)
            val urlLabelStyle = M_2.a(typography.e, 0L, urlLabelSize, messageWeight, null, 0L, null, 5, 0L, null, null,
                16744441)
            val urlLabelColor = t0.c_2.p(composer, R.color.color_1B7EFA)
            B0_2.b(urlLabel,
                androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                    DimensionResources.scaledDp(29), 0.0f, 2), urlLabelColor, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, urlLabelStyle, composer, 48, 0, 65528)
            // The box passes scaledDp(28) and scaledDp(27), which differ from the scaledDp(29)
            // used by the texts above it.
            val inputBoxModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                DimensionResources.scaledDp(28), 0.0f, DimensionResources.scaledDp(27), 0.0f, 10)
            // boxPolicy is built from c0.b_2.a and false. The box then opens with the column's
            // shared setters, and it holds only the input field.
            val boxPolicy: G_2 = B.o_2.e(c0.b_2.a, false)
            val boxHash = composerImpl.P
            val boxLocals: e0_2 = composerImpl.m()
            val boxModifier = c0.a_2.d(composer, inputBoxModifier)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            Q.d_2.S(composer, boxPolicy, setMeasurePolicy)
            Q.d_2.S(composer, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != boxHash) {
                b0_2.B(boxHash, composerImpl, boxHash, setCompositeHash)
            }
            Q.d_2.S(composer, boxModifier, setModifier)
            val hint = y4.a_2.M(composer, R.string.add_website_hint_new)
            val focusedColor = t0.c_2.p(composer, R.color.color_D2B9FD)
            val textColor = t0.c_2.p(composer, R.color.color_53658C)
            // inputKeysChanged combines three checks with the infix or, which, unlike ||,
            // evaluates all of them. For example, with h(viewModel) false, f(showDialogState)
            // false and h(activity) true, the result is true, so a fresh AddWebsiteAction with
            // last argument 0 replaces the stored one.
            composerImpl.Q(-1916151415)
            val inputKeysChanged = composerImpl.h(viewModel) or composerImpl.f(showDialogState) or
                composerImpl.h(activity)
            var submitAction = composerImpl.G()
            if (inputKeysChanged || submitAction === empty) {
                val action = AddWebsiteAction(urlState, viewModel, showDialogState, activity, 0)
                composerImpl.a0(action)
                submitAction = action
            }
            val onSubmit = submitAction as p8.a_2<c8.y_2>
            composerImpl.p(false)
            // urlState goes to the field directly, next to onSubmit and the three colors
            // (backgroundColor, focusedColor, textColor). The p(true) after this call closes the
            // URL box.
            TextFieldHelper.inputField(hint, urlState, 1, 0L, 5, 0, false, 0, backgroundColor, focusedColor, textColor,
                1, 7, onSubmit, composer, 100663728, 432, 232)
            composerImpl.p(true)

            // Add button
            B.b_2.a(composer,
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 12f))
            // The button uses its own group key and stored slot, with the same three keys as the
            // input. Its action is therefore a separate instance, built with last argument 1, and
            // the two actions are never shared.
            composerImpl.Q(-2018603302)
            val buttonKeysChanged = composerImpl.h(viewModel) or composerImpl.f(showDialogState) or
                composerImpl.h(activity)
            var addAction = composerImpl.G()
            if (buttonKeysChanged || addAction === empty) {
                val action = AddWebsiteAction(urlState, viewModel, showDialogState, activity, 1)
                composerImpl.a0(action)
                addAction = action
            }
            val onAdd = addAction as p8.a_2<c8.y_2>
            composerImpl.p(false)
            // The trailing 42f call sits after the button but still inside the column, and the
            // p(true) below it closes the column.
            PremiumNavigator.actionButton(onAdd, composer, 6)
            B.b_2.a(composer,
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 42f))
            composerImpl.p(true)
        }
        // c8.y_2.a is returned on both the skip path and the emit path.
        return c8.y_2.a
    }
}
