/*
 * Immutable Mavericks screen state for a premium purchase flow: a loading flag, text lists, two
 * offer timers with their running flags, and Async-wrapped plan lists and selections that start as
 * Uninitialized; reducers change it only through copy.
 */
package ixbenex

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.syretec.normelor.features.onboarding.data.NewPurchasePremiumPlanDataItem

/**
 * Every parameter has a default, so IxbeNexPurchaseState() alone builds a complete initial state.
 */
data class IxbeNexPurchaseState(
    val isLoading: Boolean = false,
    val ourMission: List<String> = emptyList(),
    val wordOfUser: List<Pair<String, String>> = emptyList(),
    val isOfferRunning: Boolean = false,
    val offerCountdownTimer: String = "",
    val isSecondOfferRunning: Boolean = false,
    val offerSecondCountdownTimer: String = "",
    val purchasePlans: Async<ArrayList<NewPurchasePremiumPlanDataItem?>> = Uninitialized,
    val purchasePlansForPremiumPlus: Async<ArrayList<NewPurchasePremiumPlanDataItem?>> = Uninitialized,
    val selectedPlan: Async<NewPurchasePremiumPlanDataItem?> = Uninitialized,
    val selectedProPlan: Async<NewPurchasePremiumPlanDataItem?> = Uninitialized,
    val isFreeTrialAvailable: Boolean = false,
) : MavericksState {
}
