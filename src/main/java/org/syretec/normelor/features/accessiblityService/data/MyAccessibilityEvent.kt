/*
 * Holds a flat, immutable copy of an accessibility event's fields, each defaulting to zero or an
 * empty string.
 */
package org.syretec.normelor.features.accessiblityService.data

import androidx.annotation.Keep

@Keep
data class MyAccessibilityEvent(
    val eventType: Int = 0,
    val contentChangeTypes: Int = 0,
    val packageName: String = "",
    val className: String = "",
    val text: String = "",
    val contentDescription: String = ""
)
