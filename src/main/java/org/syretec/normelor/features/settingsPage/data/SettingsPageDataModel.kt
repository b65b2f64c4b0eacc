package org.syretec.normelor.features.settingsPage.data

import androidx.annotation.Keep
import app.settings.data.SettingsIdentifier as SettingsIdentifiers
import org.syretec.normelor.R.drawable as BrowserResId

@Keep
data class SettingsPageDataModel(
    val icon: Int = BrowserResId.settings_account,
    val title: String = "",
    val message: String = "",
    val hasArrow: Boolean = false,
    val hasSwitch: Boolean = false,
    val isPremium: Boolean = false,
    val switchValue: Boolean = false,
    val identifiers: SettingsIdentifiers? = null
)
