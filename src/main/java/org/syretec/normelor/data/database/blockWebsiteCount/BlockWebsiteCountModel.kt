package org.syretec.normelor.data.database.blockWebsiteCount

import androidx.annotation.Keep

/**
 * timeStamp is fixed at construction; the other fields stay mutable.
 */
@Keep
data class BlockWebsiteCountModel(
    val timeStamp: Long = 0,
    var timeStampStartDay: Long = 0,
    var website: String = "",
    var category: String = "",
    var isBlocked: Boolean = false
)
