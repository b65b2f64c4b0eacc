package app.typeface

import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/**
 * Text styles by the Material 3 names the account page uses.
 */
object AppTypography {
    val headlineMedium: TextStyle get() = AppTheme.typography.h5
}
