package app.onboarding

import ixbenex.IxbeNexPurchaseState

/**
 * Reads selectedPlan of the purchase state.
 */
object SelectedPlanProperty {
    /**
     * Returns the state's field directly, with no logic of its own.
     */
    fun get(state: IxbeNexPurchaseState) = state.selectedPlan
}
