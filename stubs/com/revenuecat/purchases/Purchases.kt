// Stand-in for the RevenueCat SDK (billing services are not reachable): answers unpaid; a purchase
// succeeds only after a test sets Purchases.allowPurchasesForTests, and is then also owned on Play.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import com.revenuecat.purchases.models.StoreTransaction
import org.json.JSONObject
import java.util.Date
import java.util.UUID

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build(): PurchasesConfiguration = PurchasesConfiguration(context, apiKey)
    }
}

class PurchaseParams private constructor(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build(): PurchaseParams = PurchaseParams(activity, packageToPurchase)
    }
}

class LogInResult internal constructor(val customerInfo: CustomerInfo, val created: Boolean)

class PurchaseResult internal constructor(val storeTransaction: StoreTransaction, val customerInfo: CustomerInfo)

class PurchasesTransactionException internal constructor(val userCancelled: Boolean) :
    Exception("Purchase was cancelled.")

class Purchases private constructor(private val configuration: PurchasesConfiguration) {

    /**
     * A fresh anonymous id on each configure, lost with the process, whereas RevenueCat keeps the
     * anonymous id across launches.
     */
    private var appUserID = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")

    /** Nothing to collect in the stand-in. */
    fun collectDeviceIdentifiers() {}

    /** Subscriber attributes are accepted and not kept. */
    fun setEmail(email: String?) {}

    fun setDisplayName(displayName: String?) {}

    fun setPushToken(fcmToken: String?) {}

    fun setAttributes(attributes: Map<String, String?>) {}

    internal fun logIn(newAppUserID: String): LogInResult = synchronized(customers) {
        appUserID = newAppUserID
        val created = newAppUserID !in customers
        LogInResult(customerInfo(), created)
    }

    /** Moves the purchases the Play account owns onto the current app user. */
    internal fun syncPurchases(): CustomerInfo {
        val owned = synchronized(BillingClient.ownedPurchasesForTests) {
            BillingClient.ownedPurchasesForTests.values.flatten()
        }
        return synchronized(customers) {
            owned.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
                purchase.products.forEach { customer()[it] = Date(purchase.purchaseTime) }
            }
            customerInfo()
        }
    }

    internal fun purchase(params: PurchaseParams): PurchaseResult {
        if (!allowPurchasesForTests) throw PurchasesTransactionException(userCancelled = true)
        val product = params.packageToPurchase.product
        val subscription = product.type == ProductType.SUBS
        val now = System.currentTimeMillis()
        val token = UUID.randomUUID().toString()
        val json = JSONObject()
            .put("orderId", "GPA.3300-" + token.take(4) + "-" + token.takeLast(12))
            .put("packageName", configuration.context.packageName)
            .put("productId", product.id)
            .put("purchaseTime", now)
            .put("purchaseState", 0)
            .put("purchaseToken", token)
            .put("autoRenewing", subscription)
        // The signature is empty, whereas Play signs every purchase's JSON.
        val playPurchase = Purchase(json.toString(), "")
        synchronized(BillingClient.ownedPurchasesForTests) {
            BillingClient.ownedPurchasesForTests.getOrPut(if (subscription) "subs" else "inapp") { mutableListOf() }
                .add(playPurchase)
        }
        return synchronized(customers) {
            customer()[product.id] = Date(now)
            val transaction = StoreTransaction(
                playPurchase.orderId, playPurchase.products, product.type, now, token, PurchaseState.PURCHASED,
                subscription, "", json, null, appUserID, PurchaseType.GOOGLE_PURCHASE, null, null, null
            )
            PurchaseResult(transaction, customerInfo())
        }
    }

    private fun customer(): MutableMap<String, Date> = customers.getOrPut(appUserID) { mutableMapOf() }

    private fun customerInfo() = CustomerInfo(customer())

    companion object {
        /** Only a test sets this: while false (the default) every purchase ends as cancelled by the user. */
        @Volatile
        @JvmStatic
        var allowPurchasesForTests: Boolean = false

        /** Products bought per app user id, for the life of the process. */
        private val customers = mutableMapOf<String, MutableMap<String, Date>>()

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}

suspend fun Purchases.awaitOfferings(): Offerings = standInOfferings

/**
 * These run at once on the caller's thread and never suspend, whereas RevenueCat's versions wait
 * for network callbacks.
 */
suspend fun Purchases.awaitLogIn(appUserID: String): LogInResult = logIn(appUserID)

suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult = purchase(purchaseParams)

suspend fun Purchases.awaitSyncPurchases(): CustomerInfo = syncPurchases()
