// Stand-in for Play Billing's Purchase (billing services are not reachable): a purchase read from
// its Play JSON, as the real class is.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * Unlike Play Billing's Purchase, this stub offers no isAcknowledged, quantity or developer
 * payload.
 */
class Purchase(val originalJson: String, val signature: String) {

    private val json = JSONObject(originalJson)

    val orderId: String?
        get() = json.optString("orderId").ifEmpty { null }

    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { ids -> List(ids.length()) { ids.getString(it) } }
            ?: listOfNotNull(json.optString("productId").ifEmpty { null })

    val purchaseTime: Long
        get() = json.optLong("purchaseTime")

    val purchaseToken: String
        get() = json.optString("purchaseToken")

    /** Play's JSON state 4 is pending; any other value is purchased. */
    val purchaseState: Int
        get() = if (json.optInt("purchaseState") == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    val isAutoRenewing: Boolean
        get() = json.optBoolean("autoRenewing")

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
