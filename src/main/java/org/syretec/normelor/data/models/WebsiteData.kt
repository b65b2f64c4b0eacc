/*
 * Carries info text, a uid and a list of websites, each defaulting to null when omitted.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class WebsiteData(
    val info: String? = null,
    val uid: String? = null,
    val websites: List<String>? = null
)
