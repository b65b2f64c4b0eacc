/*
 * Lists the navigation pages as constants. NONE comes first, so its ordinal is 0.
 */
package app.navigation

/**
 * The pages of the bottom navigation; NONE before any is chosen.
 */
enum class NavItem {
    NONE,
    HOME,
    BLOCKING,
    STATS,
    PREMIUM,
    SETTING,
}
