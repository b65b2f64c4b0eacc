/*
 * Holds five integer page counters, each zero unless given.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class StatePageData(
    val totalVisited : Int = 0,
    val totalOpened: Int = 0,
    val fromCategory : Int = 0,
    val fromBlockList : Int = 0,
    val totalBlocked: Int = 0
)
