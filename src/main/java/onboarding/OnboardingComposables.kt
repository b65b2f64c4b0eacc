/*
 * Renders a premium paywall in Jetpack Compose and turns plan data into display strings.
 * PremiumOnboardingScreen stacks five things in one Box: a scrolling list of feature rows and
 * review titles, exit controls chosen by source, a bottom plan sheet, and a loading overlay.
 * PlanSelectionContent reads the selected plan, the plan list and the offer countdown from an
 * IxbeNexNewViewModel. It passes each shown plan through buildPlanObject and draws it with
 * SelectedPlanItem or NonSelectedPlanItem. Tapping an unselected plan only calls selectPlan, while
 * tapping the selected card or the PrimaryButton hands the selected plan back to the screen, which
 * tracks the click, raises the loading flag and starts the purchase flow on an IO coroutine.
 */
package onboarding

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price
import app.ui.dimens.DimensionResources
import ixbenex.IxbeNexPurchaseState
import app.onboarding.model.OnboardingItem
import app.typeface.TypefaceLoader
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.onboarding.IxbeNexNewViewModel
import org.syretec.normelor.features.onboarding.component.PlanObject
import org.syretec.normelor.features.onboarding.data.NewPurchasePremiumPlanDataItem
import source.OnboardingSource
import app.premium.model.PlanTimeType
import org.syretec.normelor.R
import theme.AppTypography
import java.util.Currency
import app.onboarding.OnboardingCloseAction
import app.onboarding.OnboardingSkipAction
import app.onboarding.PurchaseFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Draws one feature row: a 42 scaled dp icon, an 18 scaled dp gap, then the title over the
 * message. item.icon, item.title and item.message are resource ids, resolved during composition.
 */
@Composable
fun PremiumFeatureItem(item: OnboardingItem) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = DimensionResources.scaledDp(20)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.size(DimensionResources.scaledDp(42)),
        )
        Spacer(Modifier.width(DimensionResources.scaledDp(18)))
        // weight(1f) gives the text column all the width left after the icon and gap, so long
        // strings wrap inside it instead of widening the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(item.title),
                style = AppTypography.bodyLarge.copy(
                    color = colorResource(R.color.black),
                    fontSize = DimensionResources.scaledSp(16).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                ),
            )
            Spacer(Modifier.size(DimensionResources.scaledDp(2)))
            Text(
                text = stringResource(item.message),
                style = AppTypography.bodyLarge.copy(
                    color = colorResource(R.color.color_A0A0A0),
                    fontSize = DimensionResources.scaledSp(12).sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                ),
            )
        }
    }
}

/**
 * Draws an unselected plan as one dark bordered row, with the title at the start and the label at
 * the far end. A tap anywhere on the row calls callback.
 */
@Composable
fun NonSelectedPlanItem(
    index: Int,
    title: String,
    subtitle: String,
    label: String,
    colorA: Color,
    colorB: Color,
    callback: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                // click without ripple
                .composed {
                    // composed is needed because remember can only run in composition, and it
                    // keeps one MutableInteractionSource per row across recompositions. clickable
                    // comes before background, border and padding, so the whole rounded card,
                    // inner padding included, is the tap target.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { callback() }
                }
                .background(
                    colorResource(R.color.color_1F1F1F),
                    RoundedCornerShape(DimensionResources.scaledDp(12)),
                )
                .border(
                    DimensionResources.scaledDp(1),
                    colorResource(R.color.color_3D3D3D),
                    RoundedCornerShape(DimensionResources.scaledDp(12)),
                )
                .padding(
                    horizontal = DimensionResources.scaledDp(16),
                    vertical = DimensionResources.scaledDp(16),
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style = AppTypography.bodyLarge.copy(
                    color = colorResource(R.color.white),
                    fontSize = DimensionResources.scaledSp(18).sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                ),
            )
            // SpaceBetween on the Row pushes this End-aligned column to the edge opposite the
            // title.
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = label,
                    style = AppTypography.bodyLarge.copy(
                        color = colorResource(R.color.white),
                        fontSize = DimensionResources.scaledSp(18).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End,
                    ),
                )
            }
        }
    }
}

/**
 * Full-width rounded button with centered bold text. The color defaults call colorResource, which
 * is composable, so they are read from current resources each time the button composes. modifier
 * has no default and sizes the outer Box. contentPadding is a whole Modifier rather than a Dp, so
 * a caller can pass any padding chain.
 */
@Composable
fun PrimaryButton(
    text: String,
    cornerRadius: Dp,
    backgroundColor: Color = colorResource(R.color.color_1B7EFA),
    textColor: Color = colorResource(R.color.white),
    modifier: Modifier,
    contentPadding: Modifier = Modifier.padding(DimensionResources.scaledDp(16)),
    callback: () -> Unit,
) {
    Box(modifier = modifier) {
        // The background is drawn before clickable, and contentPadding is applied after it, so the
        // padded area is inside the tap target.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(color = backgroundColor, shape = RoundedCornerShape(cornerRadius))
                .clickable { callback() }
                .then(contentPadding),
        ) {
            // fillMaxWidth together with TextAlign.Center centers the label across the full button
            // rather than within the text's own measured width.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = textColor,
                    fontSize = DimensionResources.scaledSp(17).sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}

/**
 * Full-screen paywall whose exit controls depend on source. FROM_IN_APP gets none and relies on
 * system back. Floating and every-app-open get a close icon, and onboarding gets a Skip link.
 * Every exit finishes the host Activity.
 */
@Composable
fun PremiumOnboardingScreen(
    source: OnboardingSource = OnboardingSource.FROM_ONBOARDING,
) {
    // remember keeps this list across recompositions, so the LazyColumn gets the same instance
    // each time. The five entries render in list order, each one as an icon id, a title id and a
    // message id.
    val features = remember {
        listOf(
            OnboardingItem(
                R.drawable.ic_block_category,
                R.string.onboarding_premium_feature_1_title,
                R.string.onboarding_premium_feature_1_message,
            ),
            OnboardingItem(
                R.drawable.ic_block_image,
                R.string.onboarding_premium_feature_2_title,
                R.string.onboarding_premium_feature_2_message,
            ),
            OnboardingItem(
                R.drawable.ic_prevent_uninstall_new,
                R.string.onboarding_premium_feature_3_title,
                R.string.onboarding_premium_feature_3_message,
            ),
            OnboardingItem(
                R.drawable.ic_block_in_app_browser,
                R.string.onboarding_premium_feature_4_title,
                R.string.onboarding_premium_feature_4_message,
            ),
            OnboardingItem(
                R.drawable.ic_add_unlimited_sites,
                R.string.onboarding_premium_feature_5_title,
                R.string.onboarding_premium_feature_5_message,
            ),
        )
    }

    // Reviews are built from a title id and a message id only, and ReviewsPager shows just the
    // title.
    val reviews = remember {
        listOf(
            OnboardingItem(R.string.onboarding_review_1_title, R.string.onboarding_review_1_message),
            OnboardingItem(R.string.onboarding_review_2_title, R.string.onboarding_review_2_message),
            OnboardingItem(R.string.onboarding_review_3_title, R.string.onboarding_review_3_message),
        )
    }

    // Activity-scoped view model, so this screen and its host page share one instance. It is
    // passed to every close action.
    val mainActivityPageViewModel: MainActivityPageViewModel = mavericksActivityViewModel()
    val context = LocalContext.current
    // Source of plan and offer state. PlanSelectionContent both reads its state and calls
    // selectPlan on it.
    val model: IxbeNexNewViewModel = mavericksViewModel()
    // Starts true, so the monthly plan is listed. PlanSelectionContent only reads this value.
    val isShowMore = remember { mutableStateOf(true) }
    // Drives the loading overlay. It is set true when a purchase starts and is handed, together
    // with the activity, to PurchaseFlow.
    val isShowBottom = remember { mutableStateOf(false) }

    // Precondition: the composition must be hosted directly by an Activity. If LocalContext is a
    // wrapper context, this cast throws ClassCastException.
    val activity = context as Activity
    // The purchase coroutine below is launched in this scope, so it is cancelled if the screen
    // leaves composition while it runs.
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
    }

    // Intercepts system back for every source, including FROM_IN_APP, which has no other exit
    // control. The close action is built and invoked at once. Its last argument is 0 here and 1
    // for the close icon.
    BackHandler(enabled = true) {
        OnboardingCloseAction(source, mainActivityPageViewModel, activity, 0)()
    }

    // Children of this Box draw in order, so later ones sit on top. The scrolling list comes
    // first, then the exit control, then the plan sheet pinned to the bottom, and finally the
    // loading overlay covering all of them.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(colorResource(R.color.color_FBF8FF))
    ) {
        // The list and the plan sheet share this Box, so the sheet is drawn over the lower part of
        // the list.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(features) { feature ->
                PremiumFeatureItem(feature)
            }
            // The reviews row is one item after the features. It scrolls vertically with them
            // while its own content scrolls horizontally.
            item {
                ReviewsPager(reviews)
            }
        }

        when (source) {
            OnboardingSource.FROM_IN_APP -> {
            }

            // The full-width Box with CenterEnd puts the icon at the top right, because a child of
            // the outer Box without align starts at the top. clickable follows size, so the tap
            // target is exactly the 24 scaled dp icon.
            OnboardingSource.FROM_FLOATING,
            OnboardingSource.FROM_EVERY_APP_OPEN,
                -> {
                // close
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            top = DimensionResources.scaledDp(8),
                            end = DimensionResources.scaledDp(16),
                            bottom = DimensionResources.scaledDp(8),
                        ),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_close_purple_bg),
                        contentDescription = null,
                        modifier = Modifier.size(DimensionResources.scaledDp(24))
                            .clickable {
                                OnboardingCloseAction(source, mainActivityPageViewModel, activity, 1)()
                            },
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // align comes from the outer BoxScope and pins Skip to the top end. padding precedes
            // the clickable, so the 20 scaled dp ring around the text is not part of the tap
            // target.
            OnboardingSource.FROM_ONBOARDING -> {
                // skip
                Text(
                    text = stringResource(R.string.skip),
                    modifier = Modifier.align(Alignment.TopEnd)
                        .padding(DimensionResources.scaledDp(20))
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                // The skip action is built from 0, source and the activity and
                                // invoked at once. Unlike the purchase path, no tracking event is
                                // sent here.
                                OnboardingSkipAction(0, source, activity)()
                            }
                        },
                    style = AppTypography.bodyLarge.copy(
                        color = colorResource(R.color.color_A0A0A0),
                        fontSize = DimensionResources.scaledSp(14).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }

        // PlanSelectionContent is a BoxScope extension so it can align itself to the bottom of
        // this Box. The callback gets the selected plan, which may be null. If the plan or its
        // planPackage is null, nothing happens: no tracking, no loading and no purchase.
        PlanSelectionContent(viewModel = model, isShowMore = isShowMore, onPurchaseContinue = {
            plan -> plan?.planPackage?.let { planPackage ->
                TypefaceLoader.trackClickEvent(source.name.lowercase(), "OnboardingPremiumPage1", "get_it_now")
                // Loading shows until the purchase flow ends.
                isShowBottom.value = true
                // Runs on Dispatchers.IO inside scope. isShowBottom is passed as the MutableState
                // itself, not its current value, so PurchaseFlow can change it later.
                scope.launch(Dispatchers.IO) { PurchaseFlow.launchPurchaseFlow(activity, planPackage, isShowBottom) }
            }
        })

        // Reading isShowBottom.value here subscribes the screen to it, so each change recomposes
        // the screen and shows or hides the overlay.
        TypefaceLoader.LoadingOverlay(context, isShowBottom.value)
    }
}

/**
 * Bottom sheet with the offer countdown, the plan cards, the purchase button and the billing note.
 * Each shown plan goes through buildPlanObject together with the monthly reference plan. A plan is
 * drawn as selected when its planTimeType equals the selected plan's planTimeType.
 */
@Composable
fun BoxScope.PlanSelectionContent(
    viewModel: IxbeNexNewViewModel,
    isShowMore: MutableState<Boolean>,
    onPurchaseContinue: (NewPurchasePremiumPlanDataItem?) -> Unit
) {
    // Each collectAsState watches one property of IxbeNexPurchaseState, so the sheet recomposes
    // when that property changes. selectedPlan and purchasePlans are read by calling them, and the
    // code below treats the results as nullable.
    val selectedPlan by viewModel.collectAsState(IxbeNexPurchaseState::selectedPlan)
    val purchasePlans by viewModel.collectAsState(IxbeNexPurchaseState::purchasePlans)
    val firstLetter = selectedPlan()?.planPackage?.product?.price?.formatted?.toCharArray()?.firstOrNull()
    val offerTimeLeft by viewModel.collectAsState(IxbeNexPurchaseState::offerCountdownTimer)
    val isOfferRunning by viewModel.collectAsState(IxbeNexPurchaseState::isOfferRunning)

    // Reference plan for the per-month comparison prices
    val monthlyPlan = purchasePlans()?.firstOrNull { it?.planPackage?.packageType == PackageType.MONTHLY }

    // Top corners are rounded by 30 scaled dp and the bottom ones are square, so the sheet meets
    // the screen edge. align is a parent-data modifier, so its place at the end of the chain does
    // not change where the sheet sits.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.color_171717),
                shape = RoundedCornerShape(
                    topStart = DimensionResources.scaledDp(30),
                    topEnd = DimensionResources.scaledDp(30),
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                )
            )
            .padding(horizontal = DimensionResources.scaledDp(16))
            .padding(
                horizontal = DimensionResources.scaledDp(0),
                vertical = DimensionResources.scaledDp(0),
            )
            .align(Alignment.BottomCenter)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Spacer(Modifier.height(DimensionResources.scaledDp(20)))
            // The countdown line is composed only while isOfferRunning is true. Otherwise the 20
            // and 11 scaled dp spacers stand alone.
            if (isOfferRunning) {
                val offerText = buildAnnotatedString {
                    // The label and colon stay plain, and only offerTimeLeft gets the accent color
                    // and Black weight.
                    append(stringResource(R.string.discount_offer_ends_in) + ": ")
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.color_EF6235),
                            fontWeight = FontWeight.Black,
                        )
                    ) {
                        append(offerTimeLeft)
                    }
                }
                Text(
                    text = offerText,
                    style = AppTypography.bodyLarge.copy(
                        color = colorResource(R.color.white),
                        fontSize = DimensionResources.scaledSp(16).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                )
            }

            Spacer(Modifier.height(DimensionResources.scaledDp(11)))

            // Only these four types are kept. Plans of any other type are dropped, and so are null
            // entries, because their safe call gives null, which is not in the set. A null plan
            // list becomes empty through orEmpty, so no cards are drawn.
            val validTypes = setOf(
                PlanTimeType.ANNUAL,
                PlanTimeType.LIFETIME,
                PlanTimeType.MONTHLY,
                PlanTimeType.SIX_MONTH
            )

            // Filter down to only those with valid types
            val filteredPlans = purchasePlans()
                .orEmpty()
                .filter { it?.planTimeType in validTypes }

            // Monthly plan is hidden unless isShowMore is set
            val displayedPlans = filteredPlans
                .filter { plan ->
                    isShowMore.value || plan?.planTimeType != PlanTimeType.MONTHLY
                }

            // Cards follow the order of purchasePlans after filtering. Example: with ANNUAL,
            // MONTHLY and LIFETIME plans and ANNUAL selected, one selected card and two unselected
            // ones are drawn, and with isShowMore false the MONTHLY card is left out. If
            // selectedPlan is null, no type matches and every card is unselected.
            // selectedPlanObject is built from selectedPlan, not planItem, so a matching card
            // shows the selected plan's strings.
            displayedPlans.forEachIndexed { index, planItem ->

                val selectedPlanObject = selectedPlan()?.let { buildPlanObject(it, monthlyPlan) }
                val planObject = planItem?.let { buildPlanObject(it, monthlyPlan) }

                // Matching is by planTimeType, not by identity, so two plans of the same type
                // would both draw as selected.
                if (planItem?.planTimeType == selectedPlan()?.planTimeType) {
                    // Tapping the selected card starts the purchase through onPurchaseContinue,
                    // just like the button below.
                    SelectedPlanItem(
                        index = index,
                        title = selectedPlanObject?.planName.orEmpty(),
                        subtitle = selectedPlanObject?.planDiscount.orEmpty(),
                        label = selectedPlanObject?.planPrice.orEmpty(),
                        pricePerMonth = selectedPlanObject?.originalPricePerMonth.orEmpty(),
                        cutPrice = selectedPlanObject?.cutPrice.orEmpty(),
                        callback = { onPurchaseContinue(selectedPlan()) }
                    )
                    Spacer(Modifier.height(DimensionResources.scaledDp(10)))
                } else {
                    // Tapping an unselected card only updates the view model's selection. The next
                    // state emission then redraws this plan as the selected card.
                    NonSelectedPlanItem(
                        index = index,
                        title = planObject?.planName.orEmpty(),
                        subtitle = planObject?.cutPrice.orEmpty(),
                        label = planObject?.planPriceForNonSelected.orEmpty(),
                        colorA = colorResource(R.color.FF1B1B1B),
                        colorB = Color.Transparent,
                        callback = { viewModel.selectPlan(planItem) }
                    )
                    Spacer(Modifier.height(DimensionResources.scaledDp(10)))
                }
            }

            // The button always passes the current selectedPlan. A null selection makes the tap do
            // nothing in PremiumOnboardingScreen's callback.
            PrimaryButton(
                text = stringResource(R.string.get_it_now),
                cornerRadius = DimensionResources.scaledDp(100),
                modifier = Modifier.fillMaxWidth().padding(vertical = DimensionResources.scaledDp(10)),
                callback = { onPurchaseContinue(selectedPlan()) }
            )

            Spacer(Modifier.height(DimensionResources.scaledDp(5)))
            Spacer(Modifier.height(DimensionResources.scaledDp(5)))
            // Shows the selected plan's billing note, which is empty when nothing is selected or
            // the plan has no note.
            Text(
                style = AppTypography.bodyLarge.copy(
                    color = colorResource(R.color.color_A2A2A2),
                    fontSize = DimensionResources.scaledSp(11).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                ),
                text = selectedPlan()?.planBilledNoteText.orEmpty(),
            )
            Spacer(Modifier.height(DimensionResources.scaledDp(10)))
        }
    }
}

/**
 * Highlighted card for the chosen plan, with an optional badge over its top edge. title and label
 * stack on the left, and pricePerMonth and a struck-through cutPrice stack on the right. The badge
 * shows subtitle, with the part after a middle dot in the accent color. A tap anywhere on the card
 * calls callback.
 */
@Composable
fun SelectedPlanItem(
    index: Int,
    title: String,
    subtitle: String,
    label: String,
    pricePerMonth: String,
    cutPrice: String,
    callback: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                // click without ripple
                .composed {
                    // As in NonSelectedPlanItem, composed keeps one interaction source per card
                    // across recompositions. clickable is first in the chain, so the top gap above
                    // the card is also tappable.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { callback() }
                }
                // leave room for the discount badge
                .padding(top = DimensionResources.scaledDp(if (subtitle.isNotEmpty()) 11 else 5))
                .background(
                    colorResource(R.color.home_page_current_streak_color),
                    shape = RoundedCornerShape(DimensionResources.scaledDp(12)),
                )
                .border(
                    DimensionResources.scaledDp(1),
                    colorResource(R.color.white),
                    RoundedCornerShape(DimensionResources.scaledDp(12)),
                )
                .padding(
                    horizontal = DimensionResources.scaledDp(16),
                    vertical = DimensionResources.scaledDp(16),
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // label is a non-null String, so this is an empty-string test. With an empty label,
            // the title stands alone without the column.
            if (!label.isNullOrEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        title,
                        style = AppTypography.bodyLarge.copy(
                            color = colorResource(R.color.white),
                            fontSize = DimensionResources.scaledSp(18).sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start,
                        ),
                    )
                    Spacer(Modifier.height(DimensionResources.scaledDp(3)))
                    Text(
                        label,
                        style = AppTypography.bodyLarge.copy(
                            color = colorResource(R.color.white),
                            fontSize = DimensionResources.scaledSp(18).sp,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Start,
                        ),
                    )
                }
            } else {
                Text(
                    title,
                    style = AppTypography.bodyLarge.copy(
                        color = colorResource(R.color.white),
                        fontSize = DimensionResources.scaledSp(18).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                    ),
                )
            }
            // SpaceBetween on the Row pushes this column to the end opposite the title.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    pricePerMonth,
                    style = AppTypography.bodyLarge.copy(
                        color = colorResource(R.color.white),
                        fontSize = DimensionResources.scaledSp(16).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End,
                    ),
                )
                // cutPrice is drawn struck through as the comparison price and is skipped when
                // empty.
                if (cutPrice.isNotEmpty()) {
                    Spacer(Modifier.height(DimensionResources.scaledDp(3)))
                    Text(
                        text = cutPrice,
                        style = AppTypography.bodyLarge.copy(
                            color = colorResource(R.color.color_A0A0A0),
                            fontSize = DimensionResources.scaledSp(12).sp,
                            fontWeight = FontWeight.Medium,
                            textDecoration = TextDecoration.LineThrough,
                            textAlign = TextAlign.End,
                        ),
                    )
                }
            }
        }
        // The badge is a sibling of the Row inside the outer Box and is aligned TopEnd, so it is
        // drawn over the row's top gap and upper border instead of taking its own space. Its 10
        // scaled dp horizontal padding comes before the background, which insets the badge from
        // the card's end edge.
        if (subtitle.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .padding(horizontal = DimensionResources.scaledDp(10))
                    .background(
                        colorResource(R.color.white),
                        RoundedCornerShape(DimensionResources.scaledDp(8)),
                    )
                    .padding(
                        horizontal = DimensionResources.scaledDp(16),
                        vertical = DimensionResources.scaledDp(4),
                    )
                    .align(Alignment.TopEnd),
                contentAlignment = Alignment.Center,
            ) {
                // the part after "·" is highlighted
                val parts = subtitle.split("·")
                // Only the first two parts are used, so any text after a second dot is dropped.
                // split keeps the spaces around the dot. For example, "20% off · Best value" gives
                // "20% off " and " Best value", and the rebuilt text carries those spaces plus the
                // ones added with the dot.
                val discountText = if (parts.size >= 2) {
                    buildAnnotatedString {
                        append(parts[0])
                        append(" · ")
                        withStyle(SpanStyle(color = colorResource(R.color.color_1B7EFA))) {
                            append(parts[1])
                        }
                    }
                } else {
                    // When subtitle has no dot, the whole text is shown without an accent span.
                    buildAnnotatedString {
                        append(subtitle)
                    }
                }
                Text(
                    text = discountText,
                    style = AppTypography.bodyLarge.copy(
                        color = colorResource(R.color.black),
                        fontSize = DimensionResources.scaledSp(12).sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}

/**
 * Horizontally scrolling row of review titles, each drawn as the title string in the default text
 * style.
 */
@Composable
fun ReviewsPager(
    list: List<OnboardingItem>,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(list) { review ->
            Text(text = stringResource(review.title))
        }
    }
}

/**
 * Builds the display strings for one plan. monthlyPlan is the monthly reference plan and may be
 * null. It is read only for the monthly reference line and the comparison price.
 */
fun buildPlanObject(
    plan: NewPurchasePremiumPlanDataItem,
    monthlyPlan: NewPurchasePremiumPlanDataItem?,
): PlanObject {
    // Extract currency symbol
    val currencyCode =
        plan.planPackage
            ?.product
            ?.price
            ?.currencyCode ?: "AED"
    // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217. symbol
    // is resolved for the default locale, so a code can show as a sign or as the code itself. For
    // example, USD gives $ in a US locale.
    val currencySymbol = Currency.getInstance(currencyCode).symbol

    // Formatted per-month price (without slash)
    val formattedMonthly =
        plan.planPackage
            ?.product
            ?.pricePerMonth()
            ?.formatted

    // A missing planTitle gives an empty name.
    val planName = plan.planTitle.orEmpty()

    // Badge text. Monthly types get an empty string. Every other type gets discountText, the
    // localized off word, a middle dot and a tag chosen by type: best_value for lifetime types,
    // new_plan for SIX_MONTH, and most_popular for every other type, ANNUAL included.
    // SelectedPlanItem splits the text on that middle dot.
    val planDiscount = when (plan.planTimeType) {
        PlanTimeType.MONTHLY, PlanTimeType.MONTHLY_PRO -> ""
        PlanTimeType.LIFETIME, PlanTimeType.INTRO_LIFETIME_PLAN, PlanTimeType.LIFETIME_PRO -> "${plan.discountText} ${PlanTexts.getString(R.string.off)} · ${PlanTexts.getString(R.string.best_value)}"
        PlanTimeType.SIX_MONTH -> "${plan.discountText} ${PlanTexts.getString(R.string.off)} · ${PlanTexts.getString(R.string.new_plan)}"
        else -> "${plan.discountText} ${PlanTexts.getString(R.string.off)} · ${PlanTexts.getString(R.string.most_popular)}"
    }

    // Per-month price of the monthly plan
    val monthlyPlanPricePerMonth = when (plan.planTimeType) {
        // Monthly plans get no reference line. The others read monthlyPlan. When monthlyPlan is
        // null, the string reads "null/" followed by the month word.
        PlanTimeType.MONTHLY, PlanTimeType.MONTHLY_PRO -> ""
        else -> {
            val monthlyWithoutSlash =
                monthlyPlan?.planPackage
                    ?.product
                    ?.pricePerMonth()
                    ?.formatted

            "$monthlyWithoutSlash/${PlanTexts.getString(R.string.month)}"
        }
    }

    // Per-month price line. Monthly types use totalAmount with the month word. Lifetime types
    // divide the store price by 24: amountMicros 119,990,000 is 119.99, and 119.99 divided by 24
    // is 4.9996, shown as 5.00 after the symbol. Other types use the store's formatted per-month
    // price, or the full formatted price when there is none.
    val pricePerMonth = when (plan.planTimeType) {
        PlanTimeType.MONTHLY, PlanTimeType.MONTHLY_PRO ->
            "${plan.totalAmount}/${PlanTexts.getString(R.string.month)}"

        // amountMicros counts millionths of the currency unit, hence the division by 1,000,000.
        // %.2f formats with the default locale, so the decimal separator may be a comma. With no
        // price, monthlyDouble is null and formats as the text null.
        PlanTimeType.LIFETIME, PlanTimeType.INTRO_LIFETIME_PLAN, PlanTimeType.LIFETIME_PRO -> {
            // lifetime price spread over 24 months
            val monthlyDouble: Double? =
                plan.planPackage
                    ?.product
                    ?.price
                    ?.let { priceObj: Price ->
                        priceObj.amountMicros.toDouble() / 1_000_000 / 24
                    }
            "$currencySymbol${"%.2f".format(monthlyDouble)}/${PlanTexts.getString(R.string.month)}"
        }

        else ->
            if (formattedMonthly != null) {
                "$formattedMonthly/${PlanTexts.getString(R.string.month)}"
            } else {
                // toString on a null formatted price yields the text null rather than an empty
                // string.
                plan.planPackage?.product?.price?.formatted.toString()
            }
    }

    // Total price by period. Monthly types add the month word and SIX_MONTH adds the six_month
    // word. Lifetime types show totalAmount alone, and every other type, ANNUAL included, gets the
    // year word.
    val totalPrice = when (plan.planTimeType) {
        PlanTimeType.MONTHLY, PlanTimeType.MONTHLY_PRO ->
            "${plan.totalAmount}/${PlanTexts.getString(R.string.month)}"

        PlanTimeType.LIFETIME, PlanTimeType.INTRO_LIFETIME_PLAN, PlanTimeType.LIFETIME_PRO ->
            plan.totalAmount.toString()

        PlanTimeType.SIX_MONTH ->
            "${plan.totalAmount}/${PlanTexts.getString(R.string.six_month)}"

        else ->
            "${plan.totalAmount}/${PlanTexts.getString(R.string.year)}"
    }

    // Uses the same branches and formulas as pricePerMonth on the same inputs, so for a given plan
    // the two strings are equal.
    val pricePerMonthForNonSelected = when (plan.planTimeType) {
        PlanTimeType.MONTHLY, PlanTimeType.MONTHLY_PRO ->
            "${plan.totalAmount}/${PlanTexts.getString(R.string.month)}"

        PlanTimeType.LIFETIME, PlanTimeType.INTRO_LIFETIME_PLAN, PlanTimeType.LIFETIME_PRO -> {
            val monthlyDouble: Double? =
                plan.planPackage
                    ?.product
                    ?.price
                    ?.let { priceObj: Price ->
                        priceObj.amountMicros.toDouble() / 1_000_000 / 24
                    }
            "$currencySymbol${"%.2f".format(monthlyDouble)}/${PlanTexts.getString(R.string.month)}"
        }

        else ->
            if (formattedMonthly != null) {
                "$formattedMonthly/${PlanTexts.getString(R.string.month)}"
            } else {
                plan.planPackage?.product?.price?.formatted.toString()
            }
    }

    // Monthly plan price multiplied up to this plan's period
    val fullPrice =
        when (plan.planTimeType) {
            PlanTimeType.MONTHLY, PlanTimeType.MONTHLY_PRO ->
                "${plan.totalAmount}/${PlanTexts.getString(R.string.month)}"

            // The comparison price comes from the monthly reference plan, monthlyPlan. Its price is
            // multiplied by 24 for lifetime, 12 for annual and 6 for six-month. Example: a monthly
            // price of 9.99 gives 239.76, 119.88 and 59.94. The symbol comes from this plan's
            // currency, not monthlyPlan's. With no monthlyPlan the number part reads "null".
            PlanTimeType.LIFETIME, PlanTimeType.INTRO_LIFETIME_PLAN, PlanTimeType.LIFETIME_PRO -> {
                val lifetimeDouble: Double? =
                    monthlyPlan
                        ?.planPackage
                        ?.product
                        ?.price
                        ?.let { it.amountMicros.toDouble() / 1_000_000 * 24 }

                currencySymbol + "%.2f".format(lifetimeDouble)
            }

            PlanTimeType.ANNUAL, PlanTimeType.INTRO_ANNUAL_PLAN, PlanTimeType.ANNUAL_PRO -> {
                val annualDouble: Double? =
                    monthlyPlan
                        ?.planPackage
                        ?.product
                        ?.price
                        ?.let { it.amountMicros.toDouble() / 1_000_000 * 12 }

                currencySymbol + "%.2f".format(annualDouble)
            }

            // SIX_MONTH is the last type named here. Any type not listed in this when gets an
            // empty comparison price.
            PlanTimeType.SIX_MONTH -> {
                val sixMonthDouble: Double? =
                    monthlyPlan
                        ?.planPackage
                        ?.product
                        ?.price
                        ?.let { it.amountMicros.toDouble() / 1_000_000 * 6 }

                currencySymbol + "%.2f".format(sixMonthDouble)
            }

            else -> ""
        }

    // The arguments are positional and all strings, so swapping two of them still compiles. Their
    // order must match PlanObject's constructor, with monthlyPlanPricePerMonth third and fullPrice
    // last.
    return PlanObject(
        planName,
        planDiscount,
        monthlyPlanPricePerMonth,
        pricePerMonth,
        totalPrice,
        pricePerMonthForNonSelected,
        fullPrice,
    )
}
