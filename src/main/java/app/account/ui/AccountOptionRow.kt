package app.account.ui

import androidx.compose.runtime.Composable
import app.settings.ui.SettingsOptionRow
import org.syretec.normelor.features.settingsPage.data.SettingsPageDataModel

/**
 * A row of the account page; it looks like a settings row.
 */
@Composable
fun AccountOptionRow(model: SettingsPageDataModel, onClick: () -> Unit) = SettingsOptionRow(model, onClick)
