/*
 * Pairs an optional info string with an optional User record.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class UserProfileData(
    val info: String? = null,
    val user: User? = null
)
