/*
 * Bundles a purchase's id, token, type and purchase time into one object. @Keep protects it from
 * shrinking.
 */
package org.syretec.normelor.utils.revenuecatUtils.data

import androidx.annotation.Keep

@Keep
data class PurchaseObjToPush(
    val purchaseId: String,
    val purchaseToken: String,
    val type: String,
    val purchaseTime: Long
)
