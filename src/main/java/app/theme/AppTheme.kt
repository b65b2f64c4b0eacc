/*
 * Builds a Material typography whose default font is the platform sans-serif family.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's text styles and font.
 */
object AppTheme {
    val fontFamily: FontFamily = FontFamily.SansSerif
    val typography = Typography(defaultFontFamily = fontFamily)
}
