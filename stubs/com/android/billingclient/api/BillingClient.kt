// Stand-in for Play Billing's BillingClient and billing-ktx (billing services are not reachable):
// it connects at once and owns no purchases unless a test puts some in ownedPurchasesForTests.
package com.android.billingclient.api

import android.content.Context

class BillingClient private constructor() {

    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        // Reports OK at once, on the calling thread, and never disconnects. Play Billing binds to
        // the Play service and calls back later, and can fail.
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    internal fun queryPurchases(params: QueryPurchasesParams): PurchasesResult {
        if (!isReady) return PurchasesResult(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        val owned = synchronized(ownedPurchasesForTests) { ownedPurchasesForTests[params.productType].orEmpty().toList() }
        return PurchasesResult(BillingResult(BillingResponseCode.OK), owned)
    }

    class Builder internal constructor() {
        fun setListener(listener: PurchasesUpdatedListener): Builder = this
        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this
        /**
         * Builds with no checks and drops the listener. Play Billing's build throws when no
         * purchases listener was set or pending purchases were not enabled.
         */
        fun build(): BillingClient = BillingClient()
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
    }

    companion object {
        /**
         * The Play account's purchases by product type ("inapp", "subs"). Empty unless a test adds
         * some (or a purchase a test allowed through the RevenueCat stand-in records one).
         */
        @JvmField
        val ownedPurchasesForTests: MutableMap<String, MutableList<Purchase>> = mutableMapOf()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class BillingResult(val responseCode: Int)

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts(): Builder = this
        fun build(): PendingPurchasesParams = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(internal val productType: String) {
    class Builder internal constructor() {
        private var productType = ""
        fun setProductType(productType: String): Builder = apply { this.productType = productType }
        fun build(): QueryPurchasesParams = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

/** billing-ktx's suspending query. */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = queryPurchases(params)
