package app.analytics

import app.typeface.TypefaceLoader

// Names some callers in this package's name use for the click event (and its flags),
// app.typeface.TypefaceLoader.trackClickEvent (TypefaceLoaderCompanion.kt).

typealias EventTracker = TypefaceLoader

typealias Analytics = TypefaceLoader

object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(category: String?, section: String?, eventName: String) =
        TypefaceLoader.trackClickEvent(category, section, eventName)
}
