/*
 * Suspends on the view model repository's getPremiumPlans call and returns whatever it yields.
 */
package ixbenex

import org.syretec.normelor.features.onboarding.IxbeNexNewViewModel

class PremiumPlansLoader(
    private val model: IxbeNexNewViewModel,
    private val showFreeTrial: Boolean
) {
    suspend fun load() = model.repository.getPremiumPlans()
}
