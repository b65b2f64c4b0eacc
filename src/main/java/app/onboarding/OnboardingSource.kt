package app.onboarding

/**
 * Where the premium screen was opened from; it decides the screen's exit controls and the
 * analytics category. PremiumFlotingActivity receives it by name in its SOURCE extra.
 */
enum class OnboardingSource {
    FROM_IN_APP,
    FROM_FLOATING,
    FROM_EVERY_APP_OPEN,
    FROM_ONBOARDING,
}
