package theme

import androidx.compose.ui.graphics.Color

/** The colour of main text on the app's dark screens. */
val PrimaryTextColor = Color.White
