package app.ui.theme

import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/**
 * The app's text styles by the names the screens use.
 */
object AppTypography {
    val h5: TextStyle get() = AppTheme.typography.h5
}
