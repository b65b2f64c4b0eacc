// Stand-in for RevenueCat's CustomerInfo (billing services are not reachable): what one app user
// has bought; every bought product grants the "premium" entitlement.
package com.revenuecat.purchases

import java.util.Date

class CustomerInfo internal constructor(purchaseDates: Map<String, Date>) {
    val allPurchaseDatesByProduct: Map<String, Date?> = purchaseDates.toMap()
    val allPurchasedProductIds: Set<String> = purchaseDates.keys.toSet()
    val entitlements = EntitlementInfos(
        if (purchaseDates.isEmpty()) emptyMap() else mapOf("premium" to EntitlementInfo(true))
    )
}

class EntitlementInfos internal constructor(val all: Map<String, EntitlementInfo>)

class EntitlementInfo internal constructor(val isActive: Boolean)
