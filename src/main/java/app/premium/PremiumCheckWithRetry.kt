package app.premium

import logging.LoggerHolder

/**
 * Runs the premium check via [PremiumSyncManager.checkPremiumApi].
 * Makes up to three attempts before giving up.
 */
internal class PremiumCheckWithRetry(
    private val packageName: String,
    private val userId: String,
    private val orderId: String
) {
    suspend fun invoke() {
        // Each attempt runs only if the previous one returned false, with no delay between
        // attempts. Logging happens only after the third failure.
        if (!PremiumSyncManager.checkPremiumApi(packageName, userId, orderId)) {
            if (!PremiumSyncManager.checkPremiumApi(packageName, userId, orderId)) {
                if (!PremiumSyncManager.checkPremiumApi(packageName, userId, orderId)) {
                    LoggerHolder.log()
                }
            }
        }
    }
}
