package app.premium

import logging.LoggerHolder

/**
 * Sends premium status to server with retry logic.
 * Makes up to three attempts before giving up.
 */
internal class PremiumStatusWithRetry(
    private val packageName: String,
    private val userId: String,
    private val orderId: String
) {
    suspend fun invoke() {
        // Each attempt runs only if the previous one returned false, with no delay between
        // attempts. Logging happens only after the third failure.
        if (!PremiumPurchaseSync.verifyPremiumStatus(packageName, userId, orderId)) {
            if (!PremiumPurchaseSync.verifyPremiumStatus(packageName, userId, orderId)) {
                if (!PremiumPurchaseSync.verifyPremiumStatus(packageName, userId, orderId)) {
                    LoggerHolder.log()
                }
            }
        }
    }
}
