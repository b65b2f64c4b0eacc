/*
 * Describes one supported browser app by its package name, with integer values for its display
 * name and icon.
 */
package org.syretec.normelor.features.blocklistWhitelistPage.model

import androidx.annotation.Keep

@Keep
data class SupportedBrowserItem(
    val appName: Int,
    val appIcon: Int,
    val packageName: String
)
