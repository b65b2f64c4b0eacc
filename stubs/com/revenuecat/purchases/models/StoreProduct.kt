// Stand-in for RevenueCat's product models (billing services are not reachable): the products of
// the stand-in "premium" offering, with their prices, periods and free trials.
package com.revenuecat.purchases.models

import com.revenuecat.purchases.ProductType
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * RevenueCat's StoreProduct also carries title, description, period and subscriptionOptions, which
 * are absent here.
 */
interface StoreProduct {
    val id: String
    val type: ProductType
    val price: Price
    val defaultOption: SubscriptionOption?

    /** The price spread over the billing period in months; null for a one-time product. */
    fun pricePerMonth(locale: Locale = Locale.getDefault()): Price?
}

class GoogleStoreProduct internal constructor(
    val productId: String,
    override val type: ProductType,
    override val price: Price,
    override val defaultOption: SubscriptionOption?,
) : StoreProduct {

    override val id: String
        get() = productId

    override fun pricePerMonth(locale: Locale): Price? {
        val months = defaultOption?.billingPeriod?.months ?: return null
        val micros = price.amountMicros / months
        val format = NumberFormat.getCurrencyInstance(locale)
        format.currency = Currency.getInstance(price.currencyCode)
        return Price(format.format(micros / 1_000_000.0), micros, price.currencyCode)
    }
}

val StoreProduct.googleProduct: GoogleStoreProduct?
    get() = this as? GoogleStoreProduct

data class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

/** An ISO 8601 period such as "P1M", "P6M", "P1Y" or "P3D". */
class Period internal constructor(val iso8601: String) {
    /**
     * Day and week periods give null here, whereas RevenueCat converts those to months too.
     */
    internal val months: Int?
        get() = when (iso8601.last()) {
            'M' -> iso8601.drop(1).dropLast(1).toInt()
            'Y' -> iso8601.drop(1).dropLast(1).toInt() * 12
            else -> null
        }
}

class PricingPhase internal constructor(val billingPeriod: Period)

class SubscriptionOption internal constructor(val billingPeriod: Period?, val freePhase: PricingPhase?)
