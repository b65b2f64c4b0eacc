/*
 * Tags each settings row with the action it stands for.
 */
package app.settings.data

/**
 * What a settings or account row does when tapped.
 */
enum class SettingsIdentifier {
    ACCOUNT,
    FEEDBACK,
    TERMS,
    POLICY,
    SHARE,
    LOGOUT,
    DELETE_ACCOUNT,
}
