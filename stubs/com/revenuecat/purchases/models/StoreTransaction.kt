// Stand-in for RevenueCat's StoreTransaction and its enums (billing services are not reachable):
// one store purchase.
package com.revenuecat.purchases.models

import com.revenuecat.purchases.ProductType
import org.json.JSONObject

class StoreTransaction(
    val orderId: String?,
    val productIds: List<String>,
    val type: ProductType,
    val purchaseTime: Long,
    val purchaseToken: String,
    val purchaseState: PurchaseState,
    val isAutoRenewing: Boolean?,
    val signature: String?,
    val originalJson: JSONObject,
    val presentedOfferingContext: Any?,
    val storeUserID: String?,
    val purchaseType: PurchaseType,
    val marketplace: String?,
    val subscriptionOptionId: String?,
    val replacementMode: Any?,
)

enum class PurchaseState { UNSPECIFIED_STATE, PURCHASED, PENDING }

/**
 * RevenueCat also has restored and Amazon purchase types; only this one exists here.
 */
enum class PurchaseType { GOOGLE_PURCHASE }
