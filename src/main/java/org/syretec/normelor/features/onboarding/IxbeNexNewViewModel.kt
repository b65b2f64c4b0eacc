package org.syretec.normelor.features.onboarding

import B8.ReducerDispatcher
import B9.PremiumPlanFactory
import I8.SchedulerDispatchers
import ca.TimeProvider
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import v4.BaseViewModel
import v4.InitialStateHelper
import v4.ViewModelContext
import v4.ViewModelFactory
import ixbenex.IxbeNexPurchaseState
import ixbenex.OfferCountDownTimer
import ixbenex.PremiumPlansLoader

/**
 * Plan loading starts as soon as the view model is built. The offer timer is set up only while the
 * intro offer window is still open.
 */
class IxbeNexNewViewModel(
    initialState: IxbeNexPurchaseState,
    private val repository: PremiumPlanFactory
) : BaseViewModel<IxbeNexPurchaseState>(initialState) {

    private var timer: OfferCountDownTimer? = null

    init {
        BaseViewModel.execute(
            this,
            PremiumPlansLoader(this, true, null),
            SchedulerDispatchers.background,
            ReducerDispatcher(18)
        )
        val timeStart = AppSharedPrefs.INTRO_PURCHASE_OFFER_START_TIMER
        // the intro offer stays open for six minutes after it starts
        val timeEnd = timeStart + 360000L
        val currentTime = TimeProvider().now
        // Example: started at 1,000,000 ms, the offer ends at 1,360,000; at 1,300,000 the timer
        // gets 60,000 ms. Once expired, no timer is created and timer stays null.
        if (timeEnd >= currentTime) {
            val remaining = timeEnd - currentTime
            initTimer(remaining)
        }
    }

    private fun initTimer(durationMillis: Long) {
        // Kept in a field so onCleared can cancel it.
        timer = OfferCountDownTimer(durationMillis, this).also { it.start() }
    }

    override fun onCleared() {
        super.onCleared()
        /// free timer
        timer?.cancel()
        // Dropping the reference lets the cancelled timer and this view model be collected.
        timer = null
    }

    companion object : ViewModelFactory<IxbeNexPurchaseState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: IxbeNexPurchaseState
        ): IxbeNexNewViewModel {
            return IxbeNexNewViewModel(state, PremiumPlanFactory())
        }

        override fun initialState(viewModelContext: ViewModelContext): IxbeNexPurchaseState? {
            InitialStateHelper.checkContext(viewModelContext)
            return null
        }
    }
}
