/*
 * Starts loading premium plans on the IO dispatcher as soon as the ViewModel is built, then runs a
 * countdown for an intro offer. The offer window is anchored to a start time stored in shared
 * preferences, so reopening the screen resumes the same countdown instead of restarting it. The
 * timer lives only as long as the ViewModel, because onCleared cancels it. selectPlan records the
 * user's choice in state.
 */
package org.syretec.normelor.features.onboarding

import app.state.reducers.ReducerDispatcher
import app.premium.plans.PremiumPlanFactory
import kotlinx.coroutines.Dispatchers
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import v4.BaseViewModel
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory
import ixbenex.IxbeNexPurchaseState
import ixbenex.OfferCountDownTimer
import ixbenex.PremiumPlansLoader
import com.airbnb.mvrx.Success
import org.syretec.normelor.features.onboarding.data.NewPurchasePremiumPlanDataItem

class IxbeNexNewViewModel(
    initialState: IxbeNexPurchaseState,
    val repository: PremiumPlanFactory
) : BaseViewModel<IxbeNexPurchaseState>(initialState) {

    /**
     * Stays null when the offer window has already passed, and again after onCleared.
     */
    private var timer: OfferCountDownTimer? = null

    init {
        BaseViewModel.launch(
            this,
            PremiumPlansLoader(this, true)::load,
            Dispatchers.IO,
            ReducerDispatcher(18)
        )
        // the offer starts the first time the premium screen opens
        if (AppSharedPrefs.INTRO_PURCHASE_OFFER_START_TIMER == 0L) {
            AppSharedPrefs.INTRO_PURCHASE_OFFER_START_TIMER = System.currentTimeMillis()
        }
        // Read back after the write above, so the first open and every later open use the same
        // anchor.
        val timeStart = AppSharedPrefs.INTRO_PURCHASE_OFFER_START_TIMER
        // the intro offer stays open for six minutes after it starts
        val timeEnd = timeStart + 360000L
        val currentTime = System.currentTimeMillis()
        // Example: opened 100000 ms after the start, 260000 ms remain; once more than 360000 ms
        // have passed, no timer is created.
        if (timeEnd >= currentTime) {
            val remaining = timeEnd - currentTime
            initTimer(remaining)
        }
    }

    private fun initTimer(durationMillis: Long) {
        timer = OfferCountDownTimer(durationMillis, this).also { it.start() }
    }

    override fun onCleared() {
        super.onCleared()
        /// free timer
        timer?.cancel()
        timer = null
    }

    companion object : MavericksViewModelFactory<IxbeNexNewViewModel, IxbeNexPurchaseState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: IxbeNexPurchaseState
        ): IxbeNexNewViewModel {
            return IxbeNexNewViewModel(state, PremiumPlanFactory)
        }

        override fun initialState(viewModelContext: ViewModelContext): IxbeNexPurchaseState? {
            return null
        }
    }

    /** Makes the tapped plan the selected one. */
    fun selectPlan(plan: NewPurchasePremiumPlanDataItem?) {
        setState { copy(selectedPlan = Success(plan)) }
    }
}
