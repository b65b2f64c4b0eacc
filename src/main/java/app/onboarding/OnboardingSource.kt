package app.onboarding

/**
 * The premium screen's source under the name this package's callers use.
 */
typealias OnboardingSource = source.OnboardingSource
