/*
 * Device and app details as nullable strings, each defaulting to null so an instance can be built
 * partially.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class AndroidInfo(
    val appVersion: String? = null,
    val country: String? = null,
    val currency: String? = null,
    val device: String? = null,
    val language: String? = null,
    val osVersion: String? = null,
    val pushToken: String? = null,
    val source: String? = null,
)
