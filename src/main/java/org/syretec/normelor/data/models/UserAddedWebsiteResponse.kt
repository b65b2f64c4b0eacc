/*
 * Wraps a reply: status defaults to 0, while message and WebsiteData stay optional.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class UserAddedWebsiteResponse(
    val status: Int = 0,
    val message: String? = null,
    val data: WebsiteData? = null
)
