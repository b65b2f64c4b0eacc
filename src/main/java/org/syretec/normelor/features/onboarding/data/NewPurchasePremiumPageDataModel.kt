/*
 * Wraps the purchase page's plan list, which is null unless given.
 */
package org.syretec.normelor.features.onboarding.data

import androidx.annotation.Keep

@Keep
data class NewPurchasePremiumPageDataModel(
    val data: List<NewPurchasePremiumPlanDataItem>? = null
)
