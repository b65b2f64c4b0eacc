package app.onboarding

import ixbenex.IxbeNexPurchaseState

/**
 * Reads isOfferRunning of the purchase state.
 */
object IsOfferRunningProperty {
    /**
     * Returns the state's field directly, with no logic of its own.
     */
    fun get(state: IxbeNexPurchaseState) = state.isOfferRunning
}
