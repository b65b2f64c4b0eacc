package app.onboarding

import ixbenex.IxbeNexPurchaseState

/**
 * Reads offerCountdownTimer of the purchase state.
 */
object OfferCountdownTimerProperty {
    /**
     * Returns the state's field directly, with no logic of its own.
     */
    fun get(state: IxbeNexPurchaseState) = state.offerCountdownTimer
}
