/*
 * Carries a status code with an optional message and profile data, both defaulting to null.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class UserProfileResponse(
    val status: Int,
    val message: String? = null,
    val data: UserProfileData? = null
)
