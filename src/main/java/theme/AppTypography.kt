/*
 * body and h5 are getters that read AppTheme on every access, whereas bodyLarge is built once,
 * when the object first loads.
 */
package theme

import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/**
 * The app's text styles by the names the screens use.
 */
object AppTypography {
    val body: TextStyle get() = AppTheme.typography.body1
    val bodyLarge: TextStyle = TextStyle(fontFamily = AppTheme.fontFamily)
    val h5: TextStyle get() = AppTheme.typography.h5
}
