package app.onboarding

import ixbenex.IxbeNexPurchaseState

/**
 * Reads purchasePlans of the purchase state.
 */
object PurchasePlansProperty {
    /**
     * Returns the state's field directly, with no logic of its own.
     */
    fun get(state: IxbeNexPurchaseState) = state.purchasePlans
}
