/*
 * Status, message and nested BrowsedSitesData, all nullable, with status defaulting to 0.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class BrowsedSitesResponse(
    val status: Int? = 0,
    val message: String? = null,
    val data: BrowsedSitesData? = null
)
