/*
 * Holds location details for a device's IP address; every field is nullable and defaults to null,
 * and `as` is written in backticks because it is a Kotlin keyword.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class DeviceLocationInfoFromIP(
    val `as`: String? = null,
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val isp: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val org: String? = null,
    val query: String? = null,
    val region: String? = null,
    val regionName: String? = null,
    val status: String? = null,
    val timezone: String? = null,
    val zip: String? = null
)
