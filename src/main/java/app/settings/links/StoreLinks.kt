/*
 * Holds the store listing URL as an enum entry, which callers read through value.
 */
package app.settings.links

/**
 * The app's page in the Play Store, sent with the share text.
 */
enum class StoreLinks(val value: String) {
    APP_PLAY_STORE("https://play.google.com/store/apps/details?id=org.syretec.normelor"),
}
