package ixbenex

import c8.j
import v4.G_2
import v4.b_2
import v4.t_2

/**
 * Reducers such as CountdownTickReducer build new values with copy(). Every field has a default,
 * so the no-argument constructor gives the initial state.
 */
data class IxbeNexPurchaseState(
    val isLoading: Boolean = false,
    val ourMission: List<String> = emptyList(),
    val wordOfUser: List<j> = emptyList(),
    val isOfferRunning: Boolean = false,
    val offerCountdownTimer: String = "",
    val isSecondOfferRunning: Boolean = false,
    val offerSecondCountdownTimer: String = "",
    val purchasePlans: b_2 = G_2.b,
    val purchasePlansForPremiumPlus: b_2 = G_2.b,
    val selectedPlan: b_2 = G_2.b,
    val selectedProPlan: b_2 = G_2.b,
    val isFreeTrialAvailable: Boolean = false,
) : t_2 {
}
