/*
 * Room entity: one row per website string, which is the primary key, plus a timestamp.
 */
package org.syretec.normelor.data.database.addedWebsite

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "added_websites_table")
data class AddWebsiteModel(
    @PrimaryKey var website: String = "",
    val timeStamp: Long = 0
)
