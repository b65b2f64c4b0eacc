/*
 * Holds display strings for one plan card; every field is nullable and nothing is computed here.
 */
package org.syretec.normelor.features.onboarding.component

import androidx.annotation.Keep

@Keep
data class PlanObject(
    val planName: String?,
    val planDiscount: String?,
    val cutPrice: String?,
    val originalPricePerMonth: String?,
    val planPrice: String?,
    val planPriceForNonSelected: String?,
    val planPriceCutOfItsTimePeriod: String?,
)
