/*
 * Every field is non-null and has no default, so each value must be supplied.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class BrowsedSitesParam(
    val uid: String,
    val website: String,
    val category: String ,
    val isBlocked:Boolean,
    val utcZeroHour: Long) {
}
