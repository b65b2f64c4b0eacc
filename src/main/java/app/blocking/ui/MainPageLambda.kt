/*
 * Acts as one UI callback whose behaviour is set by an integer kind that each secondary
 * constructor fixes. Kind 1 handles a premium plan click: it logs the click, raises the shared
 * loading flag and starts the purchase flow in a coroutine. Kind 0 does nothing when invoked.
 */
package app.blocking.ui

import app.typeface.TypefaceLoader
import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import source.OnboardingSource
import app.onboarding.PurchaseFlow
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.normelor.data.database.addedWebsite.AddWebsiteModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.onboarding.data.NewPurchasePremiumPlanDataItem

/**
 * The primary constructor is private, so every instance comes from one of the secondary
 * constructors. Each of those fills only the fields its kind reads, and the rest stay null.
 */
class MainPageLambda private constructor(
    private val kind: Int,
    private val isPremiumLoading: MutableState<Boolean>,
    private val holder: MutableState<Boolean>? = null,
    private val listState: MutableState<Async<List<AddWebsiteModel>>>? = null,
    private val viewModel: MainActivityPageViewModel? = null,
    private val onboardingSource: OnboardingSource? = null,
    private val scope: CoroutineScope? = null,
    private val activity: Activity? = null
) : (Any?) -> Unit {

    // Click handler for a premium plan item
    constructor(
        onboardingSource: OnboardingSource,
        isPremiumLoading: MutableState<Boolean>,
        scope: CoroutineScope,
        activity: Activity
    ) : this(
        kind = 1,
        isPremiumLoading = isPremiumLoading,
        onboardingSource = onboardingSource,
        scope = scope,
        activity = activity
    )

    // Content of the main page list
    constructor(
        isPremiumLoading: MutableState<Boolean>,
        holder: MutableState<Boolean>,
        listState: MutableState<Async<List<AddWebsiteModel>>>,
        viewModel: MainActivityPageViewModel
    ) : this(
        kind = 0,
        isPremiumLoading = isPremiumLoading,
        holder = holder,
        listState = listState,
        viewModel = viewModel
    )

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 (the blocklist page's list content) is in MainPageListContent.kt.
            0 -> Unit

            // A null item or a null planPackage turns the click into a no-op. A non-null argument
            // of any other type throws ClassCastException.
            1 -> (p1 as NewPurchasePremiumPlanDataItem?)?.planPackage?.let { planPackage ->
                TypefaceLoader.trackClickEvent(onboardingSource!!.name.lowercase(), "OnboardingPremiumPage1", "get_it_now")
                // The flag is set before the launch so the loading state shows at once, and the
                // same state object is handed to launchPurchaseFlow.
                isPremiumLoading.value = true
                // The !! on scope, activity and onboardingSource holds because the kind 1
                // constructor always sets them. launch returns at once, and the flow then runs on
                // Dispatchers.IO.
                scope!!.launch(Dispatchers.IO) {
                    PurchaseFlow.launchPurchaseFlow(activity!!, planPackage, isPremiumLoading)
                }
            }
        }
    }
}
