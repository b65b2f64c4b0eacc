package app.premium

import app.typeface.TypefaceLoader
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.normelor.data.models.PremiumDataApiParam
import org.syretec.normelor.utils.revenuecatUtils.data.ActivePremiumPlanDataModel
import apputils.ActivityHolder

/**
 * Extracts premium data from RevenueCat transaction and issues a premium status
 * request to the backend.
 */
internal class PremiumPurchaseSync(
    private val transaction: StoreTransaction?,
    private val subscriptionPackage: Package
) {

    /**
     * Processes the RevenueCat transaction and sends premium status to the backend
     * via [verifyPremiumStatus], making up to three attempts.
     *
     * @return false if there is no transaction, true otherwise.
     */
    suspend fun invoke(): Boolean {
        // Without a transaction, nothing is sent or tracked.
        val storeTransaction = transaction ?: return false

        // A missing order or product id becomes an empty string.
        val orderId = storeTransaction.orderId ?: ""
        val productId = storeTransaction.productIds.firstOrNull() ?: ""
        val purchaseToken = storeTransaction.purchaseToken

        // For example, TWO_MONTH becomes "twomonth".
        val packageId = subscriptionPackage.packageType.name
            .lowercase()
            .replace("_", "")

        val priceText = subscriptionPackage.product.price.formatted
        // This is the price times 1,000,000, so 4.99 becomes 4990000.
        val price = subscriptionPackage.product.price.amountMicros
        val priceCurrencyCode = subscriptionPackage.product.price.currencyCode
        // This is an ISO 8601 period such as "P1M", or empty when there is no default option.
        val billingCycle = subscriptionPackage.product.defaultOption?.billingPeriod?.iso8601 ?: ""
        val freeTrailCycle = subscriptionPackage.product.defaultOption?.freePhase?.billingPeriod?.iso8601 ?: ""

        val planData = ActivePremiumPlanDataModel(
            orderId = orderId,
            productId = productId,
            packageType = packageId,
            price = priceText,
            price_amount_micros = price,
            price_currency_code = priceCurrencyCode,
            subscriptionPeriod = billingCycle,
            freeTrialPeriod = freeTrailCycle,
            token = purchaseToken
        )

        // Plan data is sent before the status request and whatever its outcome.
        ActivityHolder.setActivePlan(planData, 1)

        val premiumCheckRetry = PremiumStatusWithRetry(productId, orderId, purchaseToken)
        // This suspends until every attempt finishes, and the event below is tracked even if all
        // attempts fail.
        withContext(Dispatchers.IO) {
            premiumCheckRetry.invoke()
        }

        TypefaceLoader.trackClickEvent(
            "payment",
            "payment_result",
            "purchase_success_" + productId
        )

        // The result is true even when backend verification failed.
        return true
    }

    companion object {
        /**
         * Sends premium data to the backend.
         *
         * @return true if the backend responded with a 200 status code.
         */
        suspend fun verifyPremiumStatus(packageName: String, userId: String, orderId: String): Boolean {
            val api = PremiumSyncManager.premiumApiLazy.value
            val param = PremiumDataApiParam(
                planName = packageName,
                orderID = userId,
                purchaseToken = orderId
            )

            // A null status counts as a failure, as does any code other than 200.
            return api.sendPremiumData(param).status?.let { it == 200 } ?: false
        }
    }
}
