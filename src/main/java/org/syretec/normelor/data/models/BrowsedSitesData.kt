/*
 * Wraps an info string and a list whose entries may themselves be null.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class BrowsedSitesData(
    val info: String? = null,
    val list: List<BrowsedSitesListItem?>? = null
)
