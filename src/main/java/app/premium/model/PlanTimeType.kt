/*
 * Lists the plan lengths, intro and pro variants included, that premium plans are tagged with.
 */
package app.premium.model

/**
 * The length of a premium plan.
 */
enum class PlanTimeType {
    MONTHLY,
    SIX_MONTH,
    ANNUAL,
    LIFETIME,
    INTRO_LIFETIME_PLAN,
    LIFETIME_PRO,
    MONTHLY_PRO,
    ANNUAL_PRO,
    INTRO_ANNUAL_PLAN,
}
