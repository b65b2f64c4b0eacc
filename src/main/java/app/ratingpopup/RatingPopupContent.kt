/*
 * Draws a rating prompt: a black panel with a close icon, a message, a row of five tappable stars
 * and, once feedbackVisible is true, a feedback field with a send button that appears only when
 * the text holds non-whitespace characters. The composable reads every value from the MutableState
 * holders given to the constructor, so writes to them from the click handlers or from the caller
 * recompose the branches that read them. Each clickable gets a handler object (CloseClickAction,
 * StarRatingClickAction or FeedbackSubmitAction) built inside remember. That instance is kept
 * across recompositions until one of its keys changes. invoke must run inside a composition, since
 * its composer parameter defaults to currentComposer.
 */
package app.ratingpopup

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import components.FeedbackTextField
import app.ui.dimens.DimensionResources
import org.syretec.normelor.R
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import app.theme.AppTheme

/**
 * Rating popup content, a composable that keeps the composer and changed arguments of the
 * Function2<Composer, Int, Unit> shape Compose gives a composable lambda. It owns no state: every
 * value it shows or changes lives in the MutableState holders passed in. Reading those holders during composition makes this block recompose when the
 * caller or an action changes them.
 */
class RatingPopupContent(
    private val feedbackVisible: MutableState<Boolean>,
    private val feedbackText: MutableState<TextFieldValue>,
    private val viewModel: MainActivityPageViewModel,
    private val dismissState: MutableState<Boolean>,
    private val ratingState: MutableState<Int>,
    private val context: Context,
) {

    /**
     * With changed left at its default of 0, (0 and 3) is 0, which is not 2, so the body always
     * composes. A caller passing a changed value whose low two bits are 2, such as 6 (binary 110,
     * and 3 gives 2), takes the else branch when composer.skipping is also true. The defaults let
     * another composable call this instance as content() without passing either argument.
     */
    @Composable
    operator fun invoke(composer: Composer = currentComposer, changed: Int = 0) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) != 2 || !composer.skipping) {

            // The full-size Box exists so the Column can center itself with
            // align(Alignment.Center), which is only available inside a BoxScope.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // background comes before padding in the chain, so the black fill covers the whole
                // width including the 20 scaled dp horizontal inset. The shape rounds only the top
                // corners (20 versus 0 at the bottom). Vertical padding is 0, so the Spacers below
                // set every vertical gap in the panel.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center).fillMaxWidth(1f)
                        .background(
                            colorResource(id = R.color.black),
                            RoundedCornerShape(
                                topStart = DimensionResources.scaledDp(20),
                                topEnd = DimensionResources.scaledDp(20),
                                bottomEnd = DimensionResources.scaledDp(0),
                                bottomStart = DimensionResources.scaledDp(0)
                            )
                        )
                        .padding(
                            horizontal = DimensionResources.scaledDp(20),
                            vertical = DimensionResources.scaledDp(0)
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Sets the 16 scaled dp gap between the panel's top edge and the close icon.
                    Spacer(
                        modifier = Modifier.fillMaxWidth(1f).height(DimensionResources.scaledDp(16))
                    )
                    // The Column centers its children horizontally, so the icon is wrapped in a
                    // full-width Box with TopEnd alignment to push it to the right edge instead.
                    Box(
                        modifier = Modifier.fillMaxWidth(1f),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        // The icon is tinted white at 0.54 alpha, so it draws as a dimmed grey
                        // over the black panel. The same 28 scaled dp size is used for each star.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_close_24),
                            contentDescription = null,
                            modifier = Modifier
                                .size(DimensionResources.scaledDp(28))
                                .clickable(onClick = remember(viewModel, dismissState) {
                                    // remember is keyed on viewModel and dismissState only.
                                    // ratingState and feedbackText are handed to the handler when
                                    // it is created and are not keys. Because all four are
                                    // constructor properties, they stay the same for the life of
                                    // this RatingPopupContent instance.
                                    CloseClickAction(
                                        ratingState,
                                        feedbackText,
                                        dismissState,
                                        viewModel
                                    )
                                }),
                            tint = colorResource(id = R.color.white).copy(alpha = 0.54f)
                        )
                    }
                    Spacer(
                        modifier = Modifier.fillMaxWidth(1f).height(DimensionResources.scaledDp(8))
                    )
                    // The style copies h5 and overrides color, size, weight and alignment.
                    // fillMaxWidth is needed so TextAlign.Center centers the text across the panel
                    // rather than inside the text's own measured width.
                    Text(
                        text = stringResource(id = R.string.black_rating_popup_message),
                        style = AppTheme.typography.h5.copy(
                            color = colorResource(id = R.color.white),
                            fontSize = DimensionResources.scaledSp(16).sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier.fillMaxWidth(1f),
                    )
                    // Sets the 30 scaled dp gap between the message and the star row.
                    Spacer(
                        modifier = Modifier.fillMaxWidth(1f).height(DimensionResources.scaledDp(30))
                    )
                    // Star i, for i from 0 to 4, shows the yellow drawable when i <=
                    // ratingState.value, so the value is the zero-based index of the last filled
                    // star. For example, a value of 2 fills stars 0, 1 and 2 and leaves stars 3
                    // and 4 empty. Any negative value leaves all five empty, and any value of 4 or
                    // more fills all five. Each star reads ratingState.value during composition,
                    // so a change to it recomposes this row.
                    Row(
                        modifier = Modifier.fillMaxWidth(1f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // First star, index 0: it is filled whenever ratingState.value is 0 or
                        // more. Its handler is keyed on the literal index plus viewModel,
                        // dismissState and context. ratingState and feedbackVisible are passed to
                        // the handler but are not keys.
                        Image(
                            painter = painterResource(
                                id = if (0 <= ratingState.value) {
                                    R.drawable.ic_star_yellow
                                } else {
                                    R.drawable.ic_star_empty
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(DimensionResources.scaledDp(28))
                                .clickable(
                                    onClick = remember(0, viewModel, dismissState, context) {
                                        // The literal index given to the handler is the same
                                        // number the painter test above compares against. This
                                        // keeps the star that is tapped and the fill threshold of
                                        // that star in step.
                                        StarRatingClickAction(
                                            0,
                                            ratingState,
                                            viewModel,
                                            dismissState,
                                            feedbackVisible,
                                            context
                                        )
                                    }
                                )
                        )
                        // Sets a fixed 12 scaled dp gap between neighbouring stars.
                        // Arrangement.Start adds no spacing of its own.
                        Spacer(
                            modifier = Modifier.size(DimensionResources.scaledDp(12))
                        )
                        // Second star, index 1: it is filled once ratingState.value reaches 1. Its
                        // handler follows the same keying pattern as the first star.
                        Image(
                            painter = painterResource(
                                id = if (1 <= ratingState.value) {
                                    R.drawable.ic_star_yellow
                                } else {
                                    R.drawable.ic_star_empty
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(DimensionResources.scaledDp(28))
                                .clickable(
                                    onClick = remember(1, viewModel, dismissState, context) {
                                        StarRatingClickAction(
                                            1,
                                            ratingState,
                                            viewModel,
                                            dismissState,
                                            feedbackVisible,
                                            context
                                        )
                                    }
                                )
                        )
                        Spacer(
                            modifier = Modifier.size(DimensionResources.scaledDp(12))
                        )
                        // Third star, index 2: it is filled once ratingState.value reaches 2.
                        Image(
                            painter = painterResource(
                                id = if (2 <= ratingState.value) {
                                    R.drawable.ic_star_yellow
                                } else {
                                    R.drawable.ic_star_empty
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(DimensionResources.scaledDp(28))
                                .clickable(
                                    onClick = remember(2, viewModel, dismissState, context) {
                                        StarRatingClickAction(
                                            2,
                                            ratingState,
                                            viewModel,
                                            dismissState,
                                            feedbackVisible,
                                            context
                                        )
                                    }
                                )
                        )
                        Spacer(
                            modifier = Modifier.size(DimensionResources.scaledDp(12))
                        )
                        // Fourth star, index 3: it is filled once ratingState.value reaches 3.
                        Image(
                            painter = painterResource(
                                id = if (3 <= ratingState.value) {
                                    R.drawable.ic_star_yellow
                                } else {
                                    R.drawable.ic_star_empty
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(DimensionResources.scaledDp(28))
                                .clickable(
                                    onClick = remember(3, viewModel, dismissState, context) {
                                        StarRatingClickAction(
                                            3,
                                            ratingState,
                                            viewModel,
                                            dismissState,
                                            feedbackVisible,
                                            context
                                        )
                                    }
                                )
                        )
                        Spacer(
                            modifier = Modifier.size(DimensionResources.scaledDp(12))
                        )
                        // Fifth star, index 4: it is filled only when ratingState.value is 4 or
                        // more.
                        Image(
                            painter = painterResource(
                                id = if (4 <= ratingState.value) {
                                    R.drawable.ic_star_yellow
                                } else {
                                    R.drawable.ic_star_empty
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(DimensionResources.scaledDp(28))
                                .clickable(
                                    onClick = remember(4, viewModel, dismissState, context) {
                                        StarRatingClickAction(
                                            4,
                                            ratingState,
                                            viewModel,
                                            dismissState,
                                            feedbackVisible,
                                            context
                                        )
                                    }
                                )
                        )
                        // This Spacer follows the fifth star. Because the row is start-aligned, it
                        // only adds 12 scaled dp of width at the row's end and does not shift the
                        // stars.
                        Spacer(
                            modifier = Modifier.size(DimensionResources.scaledDp(12))
                        )
                    }
                    // The feedback section composes only while feedbackVisible.value is true. When
                    // the value turns false, these children leave the composition. The typed text
                    // still lives in the caller-owned feedbackText holder rather than in the
                    // field.
                    if (feedbackVisible.value) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .height(DimensionResources.scaledDp(36))
                        )
                        // This second message uses the same style as the first one, but at 14
                        // instead of 16 scaled sp.
                        Text(
                            text = stringResource(id = R.string.black_rating_popup_message_2),
                            style = AppTheme.typography.h5.copy(
                                color = colorResource(id = R.color.white),
                                fontSize = DimensionResources.scaledSp(14).sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier.fillMaxWidth(1f),
                        )
                        // Sets the 19 scaled dp gap between the second message and the feedback
                        // field.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .height(DimensionResources.scaledDp(19))
                        )
                        // The field receives the feedbackText holder itself, and the send-button
                        // check below reads the same holder. As a result, whatever ends up in
                        // feedbackText.value decides on the next recomposition whether the button
                        // is shown. The field shows between 1 and 5 lines.
                        FeedbackTextField(
                            hint = stringResource(id = R.string.write_your_feedback_here),
                            feedbackText = feedbackText,
                            minLines = 1,
                            maxLines = 5
                        )
                        // trim runs before isNotEmpty, so input made only of whitespace counts as
                        // empty. For example, "   " becomes "" and hides the button, while " ok "
                        // becomes "ok" and shows it.
                        if (feedbackText.value.text.trim().isNotEmpty()) {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .height(DimensionResources.scaledDp(23))
                            )
                            // The modifier order is background, then clickable, then padding. This
                            // means the rounded white fill and the touch area both include the 13
                            // scaled dp of padding around the label. The label is black on white,
                            // the reverse of the panel's colors.
                            Text(
                                text = stringResource(id = R.string.send_feedback_tag),
                                style = AppTheme.typography.h5.copy(
                                    color = colorResource(id = R.color.black),
                                    fontSize = DimensionResources.scaledSp(14).sp,
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Center
                                ),
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .background(
                                        colorResource(id = R.color.white),
                                        RoundedCornerShape(DimensionResources.scaledDp(12))
                                    )
                                    .clickable(
                                        onClick = remember(viewModel, dismissState) {
                                            // This handler's remember is keyed on viewModel and
                                            // dismissState. feedbackText, ratingState and
                                            // feedbackVisible are passed when the handler is
                                            // created and are not keys.
                                            FeedbackSubmitAction(
                                                feedbackText,
                                                viewModel,
                                                ratingState,
                                                dismissState,
                                                feedbackVisible
                                            )
                                        }
                                    )
                                    .padding(DimensionResources.scaledDp(13)),
                            )
                        }
                    }
                    // Sets a fixed 60 scaled dp gap below the last visible element. That element
                    // is the star row, the feedback field or the send button, depending on which
                    // branches are active.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(DimensionResources.scaledDp(60))
                    )
                }
            }

        } else {
            // skipToGroupEnd lets the composer keep what this group emitted last time without
            // running the body again.
            composer.skipToGroupEnd()
            return
        }
    }
}
