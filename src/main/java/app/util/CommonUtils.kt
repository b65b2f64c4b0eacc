package app.util

import android.content.Context
import app.typeface.TypefaceLoader

/**
 * The click analytics and the browser opener under the names the settings rows use.
 */
object CommonUtils {
    fun logEvent(category: String, section: String, eventName: String) =
        TypefaceLoader.trackClickEvent(category, section, eventName)

    fun openUrl(context: Context, url: String) = TypefaceLoader.openUrlInChrome(context, url)
}
