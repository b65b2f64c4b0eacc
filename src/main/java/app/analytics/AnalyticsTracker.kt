package app.analytics

import app.typeface.TypefaceLoader

/** The click analytics under the name the dialogs' actions use. */
object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(category: String, section: String, eventName: String) =
        TypefaceLoader.trackClickEvent(category, section, eventName)
}
