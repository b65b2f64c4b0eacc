package analytics

import app.typeface.TypefaceLoader

// Names some callers in this package's name use for the click event,
// app.typeface.TypefaceLoader.trackClickEvent (TypefaceLoaderCompanion.kt).

typealias EventTracker = TypefaceLoader

object EventLogger {
    fun log(category: String?, section: String?, eventName: String) =
        TypefaceLoader.trackClickEvent(category, section, eventName)
}

object Logger {
    fun logOnboardingPurchaseAttempted(category: String?, section: String?, eventName: String) =
        TypefaceLoader.trackClickEvent(category, section, eventName)
}
