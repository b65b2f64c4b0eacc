package org.syretec.normelor.data.database.addedWebsite

import androidx.annotation.Keep

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
@Keep
data class AddWebsiteModel(
    var website: String = "",
    val timeStamp: Long = 0
)
