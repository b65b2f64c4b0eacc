/*
 * Describes a user record whose fields are all optional and null by default, nesting an
 * AndroidInfo, the SwitchInfo flags and a PremiumInfo list.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class User(
    val uid: String? = null,
    val email: String? = null,
    val username: String? = null,
    val createdAt: Long? = null,
    val lastActive: Long? = null,
    val android: AndroidInfo? = null,
    val provider: String? = null,
    val authToken: String? = null,
    val switches: SwitchInfo? = null,
    val premium: List<PremiumInfo>? = null
)
