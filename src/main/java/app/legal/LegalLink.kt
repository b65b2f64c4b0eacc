/*
 * Names the two legal pages, and each entry carries its page address in value.
 */
package app.legal

/**
 * The app's terms of use and privacy policy pages.
 */
enum class LegalLink(val value: String) {
    TERMS("https://normelor.example/terms-of-use"),
    POLICY("https://normelor.example/privacy-policy"),
}
