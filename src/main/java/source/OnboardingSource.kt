/*
 * The name is sent as PremiumFlotingActivity's SOURCE extra, as OnboardingTest checks.
 */
package source

/**
 * Where the premium screen was opened from; its lowercased name is the analytics category.
 */
enum class OnboardingSource {
    FROM_IN_APP,
    FROM_FLOATING,
    FROM_EVERY_APP_OPEN,
    FROM_ONBOARDING,
}
