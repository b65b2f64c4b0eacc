/*
 * Refreshes the locally held premium plan from the user's profile, for non-anonymous users only.
 * The first premium entry with status "active" is copied into the held plan, or into a default
 * plan if none is held. When no such entry exists, the purchase is synced first and the profile is
 * fetched once more. Both paths end with a store update.
 */
package app.account.sync

import apputils.ActivityHolder
import auth.FirebaseAuthHolder
import app.premium.PremiumSyncManager
import kotlinx.coroutines.CoroutineScope
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.utils.revenuecatUtils.data.ActivePremiumPlanDataModel
import app.config.ActionDispatcher

class PremiumStatusRefresher(
    private val viewModel: MainActivityPageViewModel,
    private val userId: String
) {

    suspend fun run(scope: CoroutineScope) {
        // This is true only for an anonymous signed-in user. A null auth or user gives false, so
        // the refresh goes ahead.
        val isFirebaseAuthUser = FirebaseAuthHolder
                            .auth
                            ?.currentUser
                            ?.isAnonymous == true
                        if (isFirebaseAuthUser) {
                            // Returning here also skips the store update at the end.
                            return
                        }
                        val response = viewModel.apiService.getUserProfile(userId)
                        // The status must equal "active" exactly, and a null data, user or premium
                        // list gives null.
                        val firstActivePremium =
                            response.data?.user?.premium?.firstOrNull { it.status == "active" }
                        if (firstActivePremium != null) {
                            // Only orderId, productId and token are replaced; the held plan's
                            // other fields are kept.
                            ActivityHolder.setActivePlan(
                                (ActivityHolder.activePlan() ?: ActivePremiumPlanDataModel()).copy(
                                    orderId = firstActivePremium.orderID,
                                    productId = firstActivePremium.planName,
                                    token = firstActivePremium.purchaseToken
                                ),
                                1
                            )
                        } else {
                            // If the second fetch still has no active entry, the held plan is left
                            // as it was.
                            PremiumSyncManager.syncPremiumPlan(ActivityHolder.context())

                            // Fetch the profile again after syncing the purchase
                            viewModel.apiService.getUserProfile(userId).let { profileResponse ->
                                profileResponse.data?.user?.premium?.firstOrNull {
                                    it.status == "active"
                                }?.let { premiumInfo ->
                                    ActivityHolder.setActivePlan(
                                        (ActivityHolder.activePlan()
                                            ?: ActivePremiumPlanDataModel()).copy(
                                            orderId = premiumInfo.orderID,
                                            productId = premiumInfo.planName,
                                            token = premiumInfo.purchaseToken
                                        ),
                                        1
                                    )
                                }
                            }
                        }

                        // This runs after either plan path has finished.
                        viewModel.store.update(ActionDispatcher(9) as (MainActivityPageState) -> MainActivityPageState)
    }
}
