/*
 * A status and message pair whose defaults are 0 and an empty string.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class ApiCommonResponse(
    val status: Int? = 0,
    val message: String? = ""
)
