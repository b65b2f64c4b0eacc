// Stand-in for RevenueCat's offerings (billing services are not reachable): one "premium"
// offering with monthly, six-month, annual (3-day free trial) and lifetime packages, in US dollars.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import java.text.NumberFormat
import java.util.Locale

/**
 * Unlike RevenueCat's Offerings, there is no current offering, only lookup by identifier.
 */
class Offerings internal constructor(private val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
}

/**
 * RevenueCat's Offering also has monthly, annual and lifetime shortcuts, which are absent here.
 */
class Offering internal constructor(val identifier: String, val availablePackages: List<Package>)

class Package internal constructor(val identifier: String, val packageType: PackageType, val product: StoreProduct)

enum class PackageType { UNKNOWN, LIFETIME, ANNUAL, SIX_MONTH, MONTHLY }

enum class ProductType { SUBS, INAPP }

internal val standInOfferings: Offerings by lazy {
    fun usd(micros: Long) = Price(NumberFormat.getCurrencyInstance(Locale.US).format(micros / 1_000_000.0), micros, "USD")
    fun subscription(id: String, micros: Long, period: String, trial: String?) = GoogleStoreProduct(
        id, ProductType.SUBS, usd(micros), SubscriptionOption(Period(period), trial?.let { PricingPhase(Period(it)) })
    )
    val packages = listOf(
        Package("\$rc_monthly", PackageType.MONTHLY, subscription("premium_monthly", 4_990_000, "P1M", null)),
        Package("\$rc_six_month", PackageType.SIX_MONTH, subscription("premium_six_month", 19_990_000, "P6M", null)),
        Package("\$rc_annual", PackageType.ANNUAL, subscription("premium_annual", 29_990_000, "P1Y", "P3D")),
        Package("\$rc_lifetime", PackageType.LIFETIME, GoogleStoreProduct("premium_lifetime", ProductType.INAPP, usd(59_990_000), null)),
    )
    Offerings(mapOf("premium" to Offering("premium", packages)))
}
