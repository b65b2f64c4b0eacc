/*
 * One browsed-site record in which every field is nullable and defaults to null.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class BrowsedSitesListItem(
    val _id: String? = null,
    val uid: String? = null,
    val createdAt:Long? = null,
    val utcZeroHour: Long? = null,
    val website: String? = null,
    val category: String? = null,
    val isBlocked: Boolean? = null
)
