/*
 * Describes one row of the settings page: its icon, texts, whether an arrow or switch shows, a
 * premium flag, the switch's value and an optional identifier.
 */
package org.syretec.normelor.features.settingsPage.data

import androidx.annotation.Keep
import app.settings.data.SettingsIdentifier
import org.syretec.normelor.R

@Keep
data class SettingsPageDataModel(
    val icon: Int = R.drawable.settings_account,
    val title: String = "",
    val message: String = "",
    val hasArrow: Boolean = false,
    val hasSwitch: Boolean = false,
    val isPremium: Boolean = false,
    val switchValue: Boolean = false,
    val identifiers: SettingsIdentifier? = null
)
