/*
 * Room entity keyed by timeStamp, so each row needs a distinct timestamp; it also stores a
 * website, category, day timestamp and blocked flag.
 */
package org.syretec.normelor.data.database.blockWebsiteCount

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "block_websites_count_table")
data class BlockWebsiteCountModel(
    @PrimaryKey val timeStamp: Long = 0,
    var timeStampStartDay: Long = 0,
    var website: String = "",
    var category: String = "",
    var isBlocked: Boolean = false
)
