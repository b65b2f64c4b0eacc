package theme

import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/**
 * Text styles in the app's font.
 */
object AppTypography {
    val bodyLarge: TextStyle = TextStyle(fontFamily = AppTheme.fontFamily)
}
