/*
 * Holds a premium purchase record whose five fields are all nullable, each defaulting to null.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class PremiumInfo(
    val planName: String? = null,
    val orderID: String? = null,
    val purchaseToken: String? = null,
    val status: String? = null,
    val purchasedAt: Long? = null
)
