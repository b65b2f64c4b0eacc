/*
 * Describes one purchasable plan: its store package, display texts and free-trial flag. The
 * secondary constructor maps store-oriented argument names onto the primary fields by position. So
 * source lands in paymentMethod, which replaces the "google" default even when it is null, and tag
 * lands in planTitleExtra. Equality and hashing rest on planId alone.
 */
package org.syretec.normelor.features.onboarding.data

import app.premium.model.PlanTimeType
import androidx.annotation.Keep
import com.revenuecat.purchases.Package

@Keep
data class NewPurchasePremiumPlanDataItem(
    val planId: String? = null,
    val planPackage: Package? = null,
    val planTitle: String? = null,
    val planTitleExtra: String? = null,
    val discountText: String? = null,
    val freeTrialText: String? = null,
    val billedEveryMonthText: String? = null,
    val totalAmount: String? = null,
    val hasFreeTrial: Boolean? = null,
    val planBilledNoteText: String? = null,
    var paymentMethod: String? = "google",
    var planTimeType: PlanTimeType? = null,
    val perMonthAmount: String? = null
) {
    /** The plan factory names the fields by what they hold in the store (planType first keeps the JVM signatures apart). */
    constructor(
        planType: PlanTimeType?,
        productId: String?,
        storeProduct: Package?,
        subTypeTitle: String?,
        tag: String? = null,
        savePercent: String?,
        threeDayFreeTrialTag: String?,
        billedTypeValue: String?,
        formattedPrice: String?,
        hasFreeTrialPlan: Boolean?,
        freeTrialMessage: String?,
        source: String?,
        monthlyPrice: String?,
    ) : this(
        productId, storeProduct, subTypeTitle, tag, savePercent, threeDayFreeTrialTag, billedTypeValue,
        formattedPrice, hasFreeTrialPlan, freeTrialMessage, source, planType, monthlyPrice
    )

    /**
     * Two items with the same planId are equal even when their prices or texts differ, and two
     * items with a null planId are equal too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewPurchasePremiumPlanDataItem

        if (planId != other.planId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null planId hashes to 0, which keeps the hash consistent with equals.
        return planId.hashCode()
    }
}
