/*
 * Paywall helpers: a full-screen dimmed spinner written as an extension on
 * TypefaceLoader.Companion, and string lookup for code outside composition.
 */
package onboarding

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.typeface.TypefaceLoader
import app.util.ViewUtils

/** A dimmed full-screen progress shown while a purchase runs. */
@Composable
fun TypefaceLoader.Companion.LoadingOverlay(context: Context, isLoading: Boolean) {
    if (!isLoading) return
    // Black at 0x99 alpha under a centred Material 3 spinner, with the Box filling its parent.
    Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Strings for code that is not composable. */
object PlanTexts {
    /**
     * Resolves through the application context, so it works where no Activity is at hand; an
     * unknown id throws Resources.NotFoundException.
     */
    fun getString(id: Int): String = ViewUtils.appContext().getString(id)
}
