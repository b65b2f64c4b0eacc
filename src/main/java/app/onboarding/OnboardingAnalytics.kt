package app.onboarding

import app.typeface.TypefaceLoader

/** The onboarding actions' name for the click analytics (category, section, event). */
fun TypefaceLoader.Companion.trackEvent(eventName: String, screenName: String, buttonName: String) =
    trackClickEvent(eventName, screenName, buttonName)
