/*
 * Determines whether the signed-in Firebase user holds the "premium" entitlement and records the
 * matching plan. syncPremiumPlan drives this: it may run a one-time purchase sync, logs the user
 * into RevenueCat and checks the entitlement. It then looks for a Google Play purchase through
 * queryStoreTransaction, which connects a BillingClient and hands it to findPurchaseTransaction,
 * which converts the result with toStoreTransaction. A matching offering package supplies the
 * price and period details that go to ActivityHolder and, through checkPremiumApi, to the backend.
 * buyPackage and purchaseAndVerify run a RevenueCat purchase and fall back to the same Play query.
 */
package app.premium

import android.app.Activity
import android.content.Context
import app.admin.DeviceAdminHelper
import app.typeface.TypefaceLoader
import auth.FirebaseAuthHolder as FirebaseAuthHelper
import app.config.NormeLorApi
import app.config.NormeLorApiClient
import apputils.ActivityHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.gson.Gson
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitLogIn
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.awaitSyncPurchases
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.googleProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.syretec.normelor.core.WebsiteBlockerApp
import org.syretec.normelor.data.models.PremiumDataApiParam
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.utils.revenuecatUtils.data.ActivePremiumPlanDataModel
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Handles all premium-plan related operations:
 *  - Syncing premium plan data with Firebase UID,Revenuecat and fetching latest purchase
 *  
 */
object PremiumSyncManager : KoinComponent {

    /**
     * Resolved from Koin on first use only. The cast in checkPremiumApi throws if the binding is
     * not a NormeLorApiClient.
     */
    internal val premiumApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NormeLorApi>()
    }

    /**
     * Fetch offering packages by ID directly from Purchases SDK.
     *
     * @param offeringId RevenueCat/Store offering identifier
     * @return List of available packages
     */
    suspend fun getOfferingPackages(offeringId: String): List<Package> {
        // Any failure, an SDK error or an unknown offering ID, yields an empty list instead of
        // throwing, so callers treat "no packages" and "error" alike.
        return try {
            val offerings = Purchases.sharedInstance.awaitOfferings()
            offerings.getOffering(offeringId)?.availablePackages ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** Sends premium purchase data to the backend; true when it answers with status 200. */
    suspend fun checkPremiumApi(userKey: String, productKey: String, deviceKey: String): Boolean {
        // userKey goes into planName, productKey into orderID and deviceKey into purchaseToken;
        // syncPremiumPlan passes product ID, order ID and purchase token in that order. Exceptions
        // from the call are not caught here.
        val response = (premiumApiLazy.value as NormeLorApiClient).sendPremiumData(
            PremiumDataApiParam(
                planName = userKey,
                orderID = productKey,
                purchaseToken = deviceKey
            )
        )
        // Any other status, such as 201 or 500, gives false.
        return response.status == 200
    }

    /**
     * Builds a RevenueCat StoreTransaction from a raw Play Billing purchase, so the SDK purchase
     * path and the direct Play query return the same type.
     */
    fun toStoreTransaction(purchase: Purchase, type: ProductType): StoreTransaction {
        val storeProductId = purchase.orderId
        val productIds = purchase.products
        val purchaseTime = purchase.purchaseTime
        val transactionIdentifier = purchase.purchaseToken
        // Only PURCHASED and PENDING map across; every other Play state becomes UNSPECIFIED_STATE.
        val purchaseState = when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> PurchaseState.PURCHASED
            Purchase.PurchaseState.PENDING -> PurchaseState.PENDING
            else -> PurchaseState.UNSPECIFIED_STATE
        }
        val isAutoRenewing = purchase.isAutoRenewing
        // If the original JSON cannot be parsed, an empty JSONObject is stored so that
        // construction still succeeds.
        val googleProduct = try {
            JSONObject(purchase.originalJson)
        } catch (e: Exception) {
            JSONObject()
        }

        // Arguments are positional, so their order must match the StoreTransaction constructor;
        // syncPremiumPlan later reads the first one back as orderId and the transaction identifier
        // as purchaseToken.
        return StoreTransaction(
            storeProductId,
            productIds,
            type,
            purchaseTime,
            transactionIdentifier,
            purchaseState,
            isAutoRenewing,
            purchase.signature,
            googleProduct,
            null,
            null,
            PurchaseType.GOOGLE_PURCHASE,
            null,
            "",
            null
        )
    }

    /**
     * Queries Google Play for any active purchase (inapp or subs) for the given product ID.
     * Checks INAPP first, then SUBS. The client connection is ended before returning.
     *
     * @param client  An already-connected [BillingClient] instance
     * @param productId  Product ID to match against each purchase's first product
     * @return The matching purchase as a [StoreTransaction] (or the first purchase found), or null if none found
     */
    suspend fun findPurchaseTransaction(client: BillingClient, productId: String): StoreTransaction? {
        // In-app products are queried first, so a non-empty INAPP result is returned even if a
        // subscription also exists.
        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType("inapp")
            .build()
        val inAppBillingResult = client.queryPurchasesAsync(inAppParams)
        val inAppPurchases: List<Purchase> = inAppBillingResult.purchasesList
        Timber.d("In-app purchases: code=${inAppBillingResult.billingResult.responseCode}, count=${inAppPurchases.size}")

        if (inAppBillingResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            inAppPurchases.firstOrNull() != null
        ) {
            // Prefers the purchase whose first product equals productId, else takes the first
            // purchase; for purchases [A, B], productId B returns B and productId C returns A.
            val matched = inAppPurchases.find { productId == it.products.firstOrNull() }
                ?: inAppPurchases.firstOrNull()
            Timber.d("In-app purchase found")
            // The connection is ended on each return path, so the client passed in is closed once
            // this call returns.
            client.endConnection()
            // The !! holds because the list was checked to be non-empty above.
            return toStoreTransaction(matched!!, ProductType.INAPP)
        }

        // Fall back to subscriptions
        val subParams = QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()
        // Reached when the in-app query failed or returned nothing; a failed in-app response code
        // does not stop the subscription query.
        val subBillingResult = client.queryPurchasesAsync(subParams)

        if (subBillingResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val subPurchases: List<Purchase> = subBillingResult.purchasesList
            if (subPurchases.firstOrNull() != null) {
                val matched = subPurchases.find { productId == it.products.firstOrNull() }
                    ?: subPurchases.firstOrNull()
                Timber.d("Subscription purchase found")
                client.endConnection()
                return toStoreTransaction(matched!!, ProductType.SUBS)
            }
        }

        // Both queries empty or failed: the client is still closed before returning null.
        Timber.d("No purchase found")
        client.endConnection()
        return null
    }

    /**
     * Copies the user's email and display name onto the RevenueCat subscriber, plus the stored
     * push token and a fixed app_version attribute; empty strings pass through when Firebase has
     * no value.
     */
    fun setRevenueCatUserAttributes(email: String, displayName: String) {
        Purchases.sharedInstance.setEmail(email)
        Purchases.sharedInstance.setDisplayName(displayName)
        Purchases.sharedInstance.setPushToken(
            AppSharedPrefs.FIREBASE_RECIPIENT_TOKEN
        )
        Purchases.sharedInstance.setAttributes(mapOf("app_version" to "1.0.09"))
    }

    /**
     * Logs the SDK in as userKey and, on success, refreshes subscriber attributes from the current
     * Firebase user; any exception gives null, which each caller treats as a stop.
     */
    suspend fun logInRevenueCat(userKey: String): CustomerInfo? {
        return try {
            val result = Purchases.sharedInstance.awaitLogIn(userKey)
            val customerInfo = result.customerInfo
            val userEmail = FirebaseAuthHelper.auth?.currentUser?.email ?: ""
            val displayName = FirebaseAuthHelper.auth?.currentUser?.displayName ?: ""
            setRevenueCatUserAttributes(userEmail, displayName)
            customerInfo
        } catch (e: Exception) {
            Timber.d("RevenueCat login failed: ${e.message}")
            null
        }
    }

    /**
     * Returns (hasPremium, transaction); the transaction is non-null only when a Play purchase was
     * found, matched to an offering package and reported. (true, null) means premium is active but
     * only partial or no new plan data was recorded.
     */
    suspend fun syncPremiumPlan(context: Context): Pair<Boolean, StoreTransaction?> {
        val userKey = FirebaseAuthHelper.auth?.currentUser?.uid ?: ""
        // Without a signed-in Firebase user there is no RevenueCat identity, so the result is not
        // premium.
        if (userKey.isEmpty()) return Pair(false, null)

        // The flag is set after the call even when the sync failed, because
        // syncRevenueCatPurchases swallows errors; the sync therefore runs once per stored flag.
        if (!AppSharedPrefs.IS_REVENUECAT_PURCHASE_SYNC) {
            syncRevenueCatPurchases()
            AppSharedPrefs.IS_REVENUECAT_PURCHASE_SYNC = true
        }

        val customerInfo = logInRevenueCat(userKey) ?: return Pair(false, null)

        // Only the entitlement named "premium" counts; a missing entitlement is treated like an
        // inactive one.
        val hasPremium =
            customerInfo.entitlements.all["premium"]?.isActive == true
        Timber.d("Premium entitlement active: $hasPremium")
        if (!hasPremium) {
            // Without premium, the stored plan data and subscription flag are reset and device
            // admin is removed if it is active.
            AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA = try {
                Gson().toJson("")
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }
            AppSharedPrefs.PREMIUM_SUB_STATUS = false
            if (DeviceAdminHelper.getInstance(WebsiteBlockerApp.instance).isAdminActive()) {
                DeviceAdminHelper.getInstance(WebsiteBlockerApp.instance).removeAdmin()
            }
            return Pair(false, null)
        }

        // Passing an empty productId makes findPurchaseTransaction fall back to the first purchase
        // it finds.
        val purchaseTransaction = queryStoreTransaction(context, "")
        if (purchaseTransaction == null) {
            // When Play reports nothing but the stored subscription flag is already set, the
            // existing plan data is left as it is.
            if (AppSharedPrefs.PREMIUM_SUB_STATUS) return Pair(true, null)

            // Most recently purchased product
            val latestProductId = customerInfo.allPurchaseDatesByProduct.entries
                .maxByOrNull { (it.value ?: Date()).time }?.key ?: ""
            // latestProductId picks the product with the newest purchase date, a null date
            // counting as the current time; with a at 1000 ms and b null, b wins.
            val packages = getOfferingPackages("premium")
            val packageType = packages.firstOrNull { it.product.id == latestProductId }?.packageType
            val productId = customerInfo.allPurchasedProductIds.firstOrNull() ?: ""
            // The enum name becomes lowercase without underscores, so SIX_MONTH becomes
            // "sixmonth"; no matching package leaves "".
            val planType = packageType?.name?.lowercase(Locale.ROOT)?.replace("_", "") ?: ""
            ActivityHolder.setActivePlan(
                ActivePremiumPlanDataModel(productId = productId, packageType = planType),
                2
            )
            return Pair(true, null)
        }

        // Picks the first premium package whose Google product ID appears among the transaction's
        // product IDs; no such package ends as (false, null) even though the entitlement is
        // active.
        val packages = getOfferingPackages("premium")
        val pkg = packages.firstOrNull { p ->
            purchaseTransaction.productIds.firstOrNull { id ->
                (p.product.googleProduct?.productId ?: "") == id
            } != null
        } ?: return Pair(false, null)

        // The package's product must also be among RevenueCat's purchased IDs, otherwise the
        // result is (false, null).
        customerInfo.allPurchasedProductIds.firstOrNull {
            it == pkg.product.googleProduct?.productId
        } ?: return Pair(false, null)

        val orderId = purchaseTransaction.orderId ?: ""
        val productId = purchaseTransaction.productIds.firstOrNull() ?: ""
        val purchaseToken = purchaseTransaction.purchaseToken
        val planType = pkg.packageType.name.lowercase(Locale.ROOT).replace("_", "")
        val formattedPrice = pkg.product.price.formatted
        // Price in millionths of the currency unit, so 4.99 is 4,990,000.
        val amountMicros = pkg.product.price.amountMicros
        val currencyCode = pkg.product.price.currencyCode
        // Periods are ISO 8601 strings such as P1M, left empty when the product has no default
        // option or no free phase.
        val billingPeriod = pkg.product.defaultOption?.billingPeriod?.iso8601 ?: ""
        val freeTrialPeriod = pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601 ?: ""

        val activePlan = ActivePremiumPlanDataModel(
            orderId,
            productId,
            planType,
            formattedPrice,
            amountMicros,
            currencyCode,
            billingPeriod,
            freeTrialPeriod,
            purchaseToken
        )
        ActivityHolder.setActivePlan(activePlan, 3)

        // The backend report runs on the IO dispatcher; its Boolean result is not used and an
        // exception from it propagates out of syncPremiumPlan.
        withContext(Dispatchers.IO) {
            checkPremiumApi(productId, orderId, purchaseToken)
        }

        // The event label carries the product ID, e.g. purchase_success_premium_monthly for that
        // product.
        TypefaceLoader.trackClickEvent("payment", "payment_result", "purchase_success_$productId")
        return Pair(true, purchaseTransaction)
    }

    /**
     * A fresh BillingClient is built on each call, with a no-op purchases listener and pending
     * one-time purchases enabled.
     */
    suspend fun queryStoreTransaction(context: Context, productId: String): StoreTransaction? {
        val client = BillingClient.newBuilder(context)
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        // If the client is already ready, the connection handshake is skipped.
        if (client.isReady) {
            return findPurchaseTransaction(client, productId)
        }

        return try {
            // Turns the callback-based startConnection into a suspending call; the isActive checks
            // resume the continuation at most once, since a disconnect can be reported after setup
            // finished.
            val isConnected = suspendCancellableCoroutine<Boolean> { continuation ->
                Timber.d("Starting billing connection")
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (continuation.isActive) {
                            continuation.resume(
                                billingResult.responseCode == BillingClient.BillingResponseCode.OK
                            )
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                })
            }
            // A setup code other than OK, or an early disconnect, closes the client and yields
            // null.
            if (!isConnected) {
                Timber.d("Billing client not connected")
                client.endConnection()
                return null
            }
            findPurchaseTransaction(client, productId)
        } catch (e: Exception) {
            // Any exception while connecting or querying still tries to close the client, ignores
            // a failure of endConnection itself, and returns null.
            try {
                Timber.d("Billing query failed")
                client.endConnection()
            } catch (ignored: Exception) {
            }
            null
        }
    }

    /**
     * Purchases under the current Firebase UID, empty if none, and hands the result back on the
     * Main dispatcher.
     */
    suspend fun buyPackage(activity: Activity, pkg: Package): StoreTransaction? {
        val userKey = FirebaseAuthHelper.auth?.currentUser?.uid ?: ""
        val transaction = purchaseAndVerify(userKey, activity, pkg)
        return withContext(Dispatchers.Main) {
            transaction
        }
    }

    suspend fun purchaseAndVerify(
        userKey: String,
        activity: Activity,
        pkg: Package
    ): StoreTransaction? {
        // Without a successful RevenueCat login no purchase is attempted.
        logInRevenueCat(userKey) ?: return null

        // A transaction from the RevenueCat purchase flow is returned directly; null, from any
        // failure there, leads to the Play query.
        executePurchase(activity, pkg)?.let { return it }

        // Fall back to querying Google Play directly.
        val productId = pkg.product.googleProduct?.productId
            ?: ""
        val transaction = queryStoreTransaction(activity, productId)
        // The Play result is accepted only if one of its product IDs equals the package's Google
        // product ID, so a fallback first purchase for another product yields null.
        val matchedProductId = transaction?.productIds?.firstOrNull {
            it == pkg.product.googleProduct?.productId
        } ?: return null

        return transaction
    }

    /**
     * Any exception from the purchase flow is logged and turned into null.
     */
    suspend fun executePurchase(activity: Activity, pkg: Package): StoreTransaction? {
        return try {
            val params = PurchaseParams.Builder(activity, pkg).build()
            val result = Purchases.sharedInstance.awaitPurchase(params)
            result.storeTransaction
        } catch (e: Exception) {
            Timber.d("Purchase failed: ${e.message}")
            null
        }
    }

    /**
     * Asks RevenueCat to sync the device's store purchases; runCatching discards any error, so
     * callers cannot tell success from failure.
     */
    suspend fun syncRevenueCatPurchases() {
        runCatching {
            Purchases.sharedInstance.awaitSyncPurchases()
        }
    }
}
