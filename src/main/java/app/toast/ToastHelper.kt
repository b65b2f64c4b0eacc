/*
 * Creates short toasts without showing them, so callers must call show. Only fromResource is
 * static for Java callers.
 */
package app.toast

import android.content.Context
import android.widget.Toast

/**
 * Short toasts of a string resource or a text.
 */
object ToastHelper {
    @JvmStatic
    fun fromResource(context: Context, resId: Int): Toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT)

    fun fromText(context: Context, text: CharSequence): Toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
}
