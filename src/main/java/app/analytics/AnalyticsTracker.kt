package app.analytics

import app.typeface.TypefaceLoader

/**
 * Click analytics under the name the rating popup's actions use: category, section and event go
 * to TypefaceLoader.trackClickEvent.
 */
object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(category: String?, section: String?, eventName: String) =
        TypefaceLoader.trackClickEvent(category, section, eventName)
}
