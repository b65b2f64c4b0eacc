/*
 * Provides URL-to-domain parsing, text matching against lists, a few Android system checks, and
 * fixed host-name arrays. extractDomain turns address text into a lowercase registrable domain,
 * calling isIpv4Address and isPublicSuffix to decide how many labels to keep. findMatchingEntry
 * tests normalized text against a caller-supplied list. The system checks read Android state
 * through AppContext or ActivityHolder: whether this app's accessibility service is on, whether a
 * package counts as a home, system or keyboard package, and which installed browsers lack known
 * URL-bar view ids. None of the methods keep state between calls; the only stored values are the
 * regex and the two host arrays.
 */
package app.blocking.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import appcontext.AppContext
import apputils.ActivityHolder
import logging.Logger
import org.syretec.normelor.R
import org.syretec.normelor.features.accessiblityService.MyAccessibilityService
import org.syretec.normelor.features.blocklistWhitelistPage.model.SupportedBrowserItem
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

/**
 * A Kotlin object, so every member is reached through one shared instance. Its regex and arrays
 * are created once, when the object is first used, and every method after that reads them without
 * changing them.
 */
object BlockerUtils {

    fun extractDomain(url: String): String {
        // Uses two nested try blocks. The inner one catches only URISyntaxException from the URI
        // constructor and switches to a regex. The outer one catches every other exception,
        // including one thrown inside that fallback, and returns an empty string.
        return try {
            try {
                // Blank input, including text made only of whitespace, returns an empty string
                // before any parsing or allocation happens.
                if (url.isBlank()) return ""
                // This test runs on the raw input, before it is trimmed or lowercased. Any string
                // containing "localhost" anywhere, even in a path or query, returns "localhost"
                // and skips the domain reduction below.
                if (url.contains("localhost")) return "localhost"

                // Normalizes the text before parsing. It trims, lowercases with Locale.ROOT so the
                // device language cannot change the result, deletes every '|' and turns
                // backslashes into slashes, so "example.com\path" becomes "example.com/path".
                var cleanUrl = url.trim().lowercase(Locale.ROOT)
                    .replace("|", "")
                    .replace("\\", "/")

                // Ensure protocol for URLUtil parsing
                if (!cleanUrl.startsWith("http://") && !cleanUrl.startsWith("https://") &&
                    !cleanUrl.startsWith("ftp://") && !cleanUrl.startsWith("ftps://")) {
                    cleanUrl = "http://$cleanUrl"
                }

                // Basic URL validation and cleanup
                if (!URLUtil.isValidUrl(cleanUrl)) {
                    cleanUrl = cleanUrl.split(Regex("[?#:]"))[0]
                    if (!cleanUrl.startsWith("http")) cleanUrl = "http://$cleanUrl"
                }

                // java.net.URI returns a null host for some text it can parse but cannot split
                // into a server authority, such as a host with an underscore; that case returns an
                // empty string. Text URI cannot parse at all throws URISyntaxException and goes to
                // the regex fallback.
                val host = URI(cleanUrl).host ?: return ""
                val domain = if (host.startsWith("www.")) host.substring(4) else host

                // IPv4 check
                if (domain.isIpv4Address()) return domain

                val parts = domain.split(".")
                // For hosts of three or more labels, checks whether the last two labels form a
                // listed suffix; if so, three labels are kept so the owner's label survives. For
                // example, "user.github.io" stays "user.github.io" and "a.b.co.uk" becomes
                // "b.co.uk".
                if (parts.size >= 3) {
                    val lastTwo = "${parts[parts.size - 2]}.${parts.last()}"
                    if (lastTwo.isPublicSuffix()) {
                        return parts.takeLast(3).joinToString(".")
                    }
                }
                // Otherwise returns the last two labels, so "mail.example.com" becomes
                // "example.com". A single-label host such as "intranet" comes back whole.
                if (parts.size < 2) domain else parts.takeLast(2).joinToString(".")
            } catch (e: URISyntaxException) {
                // Regex fallback
                val regex = Regex("(?:https?://)?(?:www\\.)?([^/?#:]+)")
                val result = regex.find(url)
                // When the regex finds no match, the method returns an empty string instead of
                // null, so callers always get a String.
                result?.groupValues?.get(1) ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun isAccessibilityServiceEnabled(): Boolean {
        // The expected list entry is the app's package name, a slash and the service class's
        // canonical name. If building that string throws, the error is logged and an empty string
        // is used instead.
        val service = try {
            AppContext.get().packageName +
                    "/" + MyAccessibilityService::class.java.canonicalName
        } catch (e: Exception) {
            Logger.logError()
            ""
        }
        // Defaults to 1. If reading ACCESSIBILITY_ENABLED throws, for example because the setting
        // is missing, the enabled-services list is still checked instead of the method returning
        // false at once.
        var accessibilityEnabled = 1
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                AppContext.get().contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
        } catch (e: Exception) {
            Logger.logError()
        }
        // Settings stores enabled accessibility services as one colon-separated string, and
        // SimpleStringSplitter walks it one entry at a time without building an array.
        val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
        // Only a value of exactly 1 counts as switched on. A value of 0, or any other number,
        // skips the list and ends in false.
        if (accessibilityEnabled == 1) {
            try {
                val settingValue = Settings.Secure.getString(
                    AppContext.get().contentResolver,
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
                )
                // A null setting means no services are recorded, and it falls through to the final
                // false.
                if (settingValue != null) {
                    mStringColonSplitter.setString(settingValue)
                    while ((mStringColonSplitter.hasNext())) {
                        val accessibilityService = mStringColonSplitter.next()
                        // The comparison ignores case, and the first matching entry returns true
                        // at once. An entry counts only if it equals the full package/class form
                        // built above.
                        if (accessibilityService.equals(service, ignoreCase = true)) {
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading or splitting the setting is logged and treated the
                // same as the service not being enabled.
                Logger.logError()
            }
        }

        return false
    }

    /**
     * Returns true when the package counts as exempt. That covers the current home app, any name
     * containing "launcher", a fixed set of system, launcher and keyboard packages, and any
     * enabled input method; every other package returns false. Example: "com.example.launcher3" is
     * exempt by its name alone, while a keyboard app is exempt only while it is in the enabled
     * input-method list.
     */
    fun isExemptPackage(packageName: String): Boolean {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }
        // Finds which package answers ACTION_MAIN with CATEGORY_HOME, which is the current default
        // home screen. When nothing resolves, orEmpty replaces the null so the comparison below
        // still runs and simply fails to match.
        val currentHomePackage = AppContext.get().packageManager
            ?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName.orEmpty()

        // If any of these tests hits, the keyboard lookup is skipped and the method returns true.
        // The "launcher" test is a case-sensitive substring match anywhere in the package name.
        if (packageName != currentHomePackage &&
            !packageName.contains("launcher") &&
            packageName != "com.miui.home" &&
            packageName != "net.oneplus.launcher" &&
            packageName != "com.mint.keyboard" &&
            packageName != "com.android.systemui" &&
            packageName != "com.google.android.settings.intelligence") {

            // Collects the package names of the enabled input methods, leaving out one package,
            // which is therefore never exempted by this list. If the system service lookup fails,
            // the error is logged, the list is empty and the method returns false.
            val validPackages = try {
                val inputMethodManager =
                    AppContext.get().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.enabledInputMethodList
                    .filter { it.packageName != "com.google.android.googlequicksearchbox" }
                    .map { it.packageName }
            } catch (e: Exception) {
                Logger.logError()
                emptyList()
            }

            // A package that fails the fixed tests above and is not an enabled input method is not
            // exempt.
            if (!validPackages.contains(packageName)) return false
        }

        return true
    }

    /**
     * A character class of single code points and ranges, compiled once and shared by every call.
     * findMatchingEntry removes each character it matches from the lowercased text before
     * searching.
     */
    val stripPattern = Regex("[\\u0020\\u002C\\u003B\\u003C\\u003E\\u005C\\u005E\\u0060\\u007B-\\u007E\\u00A2-\\u00A5\\u00A9\\u00AE\\u00B0\\u00B6\\u00D7\\u00F7\\u03C0\\u2022\\u20AC\\u2122\\u2206\\u221A\\u2713]")

    /**
     * Returns (true, entry) for the first entry of webOrWordsList, in list order, that occurs as a
     * substring of the normalized text, and (false, null) when none does. Only the text is
     * normalized, so entries must already be lowercase and free of stripped characters to be
     * found. For a normalized text "abcdef" and the list ["xyz", "cde"], the result is (true,
     * "cde").
     */
    fun findMatchingEntry(
        text: String,
        webOrWordsList: List<String>,
    ): Pair<Boolean, String?> {
        // Kotlin's lowercase() is locale-invariant, so the normalized text is the same on every
        // device. Stripping runs after lowercasing.
        val normalizedText = stripPattern.replace(text.lowercase(), "")
        // A linear scan that stops at the first hit. Because the test is contains, an entry also
        // matches inside longer words or hosts, and an earlier list entry beats a longer, more
        // specific later one.
        val match = webOrWordsList.firstOrNull { normalizedText.contains(it) }
        return Pair(match != null, match)
    }


    fun String.isIpv4Address(): Boolean {
        val parts = split(".")
        return parts.size == 4 && parts.all { it.toIntOrNull()?.let { b -> b in 0..255 } ?: false }
    }

    /**
     * An exact, case-sensitive membership test of the whole receiver against a fixed set, so
     * extractDomain passes in the last two labels of its already lowercased host. The set is built
     * again on every call rather than stored in a field.
     */
    fun String.isPublicSuffix(): Boolean {
        val publicSuffixes = setOf(
            // Common TLDs
            "io", "ai", "app", "dev", "tech", "cloud", "code", "web", "digital", "network",
            "systems", "software", "online", "site", "xyz", "me", "co", "tv", "fm", "gg", "ws",
            "tk", "ml", "ga", "cf", "sh", "biz", "pro", "ltd", "inc", "company", "agency","studio",

            // Regional
            "co.uk", "co.jp", "co.kr", "co.nz", "co.za", "co.in", "co.id", "co.il", "co.th",
            "com.au", "com.br", "com.cn", "com.hk", "com.mx", "com.tr", "com.tw", "com.sg", "com.my",
            "ac.uk", "ac.jp", "ac.kr", "edu.au", "edu.cn", "edu.hk",
            "gov.uk", "gov.au", "gov.cn",
            "net.uk", "net.au", "org.uk", "org.au", "biz.uk",
            "ne.jp", "or.jp", "gr.jp", "ac.jp",
            "公司.cn", "网络.cn", "政务.cn",

            // Platforms & Blogging
            "blogspot.com", "blogspot.co.uk", "blogspot.in", "blogspot.jp", "blogspot.ca", "blogspot.de",
            "github.io", "sites.google.com", "wordpress.com", "medium.com", "herokuapp.com",
            "netlify.app", "vercel.app", "firebaseapp.com", "azurewebsites.net",
            "squarespace.com", "wix.com",

            // Generic
            "wiki", "community", "social", "games", "live", "media", "news", "blog",
            "design", "art", "music", "video", "photos", "studio",

            // Tech & Web3
            "game", "crypto", "nft", "dao", "eth", "chain",

            // Security & Privacy
            "security", "privacy", "vpn",

            // Commerce
            "shop", "store", "market", "sale", "buy",

            // Lifestyle
            "health", "fitness", "care", "medical",

            // Additional
            "education", "school", "academy", "training", "course", "learn",
            "finance", "bank", "money", "pay", "cash",
            "travel", "tours", "hotel", "city", "guide"
        )
        return publicSuffixes.contains(this)
    }

    // Note: the known view id is checked for containing the package name
    fun getUrlBarViewIds(packageName: String): ArrayList<String> {
        // Each branch asks whether a known view id contains the given package name, and the first
        // branch in the order written wins. A full package name therefore matches the branch whose
        // id begins with it and the ":id/" separator. Only the first branch returns two ids, in
        // the order listed. An unknown package gets a new empty list, which
        // getUnsupportedBrowserPackages treats as unsupported.
        return when {
            "com.android.chrome:id/url_bar".contains(packageName) ->
                arrayListOf("com.android.chrome:id/url_bar", "com.android.chrome:id/title_bar")
            "org.mozilla.firefox:id/mozac_browser_toolbar_url_view".contains(packageName) ->
                arrayListOf("org.mozilla.firefox:id/mozac_browser_toolbar_url_view")
            "org.mozilla.rocket:id/display_url".contains(packageName) ->
                arrayListOf("org.mozilla.rocket:id/display_url")
            "com.brave.browser:id/url_bar".contains(packageName) ->
                arrayListOf("com.brave.browser:id/url_bar")
            "com.nationaledtech.spinbrowser:id/mozac_browser_toolbar_url_view".contains(packageName) ->
                arrayListOf("com.nationaledtech.spinbrowser:id/mozac_browser_toolbar_url_view")
            "com.opera.browser:id/url_field".contains(packageName) ->
                arrayListOf("com.opera.browser:id/url_field")
            "com.opera.mini.native:id/url_field".contains(packageName) ->
                arrayListOf("com.opera.mini.native:id/url_field")
            "org.torproject.torbrowser:id/mozac_browser_toolbar_url_view".contains(packageName) ->
                arrayListOf("org.torproject.torbrowser:id/mozac_browser_toolbar_url_view")
            "com.vivaldi.browser:id/url_bar".contains(packageName) ->
                arrayListOf("com.vivaldi.browser:id/url_bar")
            "com.microsoft.emmx:id/url_bar".contains(packageName) ->
                arrayListOf("com.microsoft.emmx:id/url_bar")
            "com.google.android.apps.searchlite:id/webx_url_bar".contains(packageName) ->
                arrayListOf("com.google.android.apps.searchlite:id/webx_url_bar")
            "com.instantbits.cast.webvideo:id/addressBar".contains(packageName) ->
                arrayListOf("com.instantbits.cast.webvideo:id/addressBar")
            "com.hsv.freeadblockerbrowser:id/url_bar".contains(packageName) ->
                arrayListOf("com.hsv.freeadblockerbrowser:id/url_bar")
            "com.aloha.browser:id/addressBarEditText".contains(packageName) ->
                arrayListOf("com.aloha.browser:id/addressBarEditText")
            else -> ArrayList()
        }
    }

    /**
     * Builds a new list on each call, where each item pairs a string resource, a drawable resource
     * and a package name for display. Each of its twelve packages has a branch in
     * getUrlBarViewIds, which also knows two packages that are not listed here.
     */
    fun getSupportedBrowsers(): List<SupportedBrowserItem> {
        return listOf(
            SupportedBrowserItem(R.string.chrome, R.drawable.chrome, "com.android.chrome"),
            SupportedBrowserItem(R.string.mozilla_firefox, R.drawable.firefox, "org.mozilla.firefox"),
            SupportedBrowserItem(R.string.brave, R.drawable.brave, "com.brave.browser"),
            SupportedBrowserItem(R.string.spin, R.drawable.spin, "com.nationaledtech.spinbrowser"),
            SupportedBrowserItem(R.string.opera, R.drawable.opera, "com.opera.browser"),
            SupportedBrowserItem(R.string.opera_mini, R.drawable.operamini, "com.opera.mini.native"),
            SupportedBrowserItem(R.string.tor, R.drawable.torbrowser, "org.torproject.torbrowser"),
            SupportedBrowserItem(R.string.vivaldi, R.drawable.vivaldi, "com.vivaldi.browser"),
            SupportedBrowserItem(R.string.edge, R.drawable.edge, "com.microsoft.emmx"),
            SupportedBrowserItem(R.string.free_ad_blocker, R.drawable.free_ad_blocker, "com.hsv.freeadblockerbrowser"),
            SupportedBrowserItem(R.string.aloha, R.drawable.aloha_browser, "com.aloha.browser"),
            SupportedBrowserItem(R.string.web_video_cast, R.drawable.webvideocast, "com.instantbits.cast.webvideo")
        )
    }

    // Installed browsers for which no URL bar view ids are known
    suspend fun getUnsupportedBrowserPackages(): HashSet<String> {
        // Finds every activity that can view an http URL, using MATCH_ALL so the platform does not
        // narrow the result to default handlers, and keeps the packages for which getUrlBarViewIds
        // returns nothing. The HashSet collapses a package that registers several matching
        // activities into one entry. On Android 11 and later the query sees only packages visible
        // to this app under the platform's package-visibility rules.
        val unsupportedPackages = HashSet<String>()
        val browserPackages = ArrayList<String>()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"))
        // The PackageManager comes from ActivityHolder's context (the application context).
        val resolveInfos = ActivityHolder.context().packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        for (info in resolveInfos) {
            // An entry without activity info or a package name is skipped, so one incomplete
            // result does not stop the loop.
            val browserPackage = info?.activityInfo?.packageName ?: continue
            browserPackages.add(browserPackage)
        }
        // The package names themselves are the test input, so a browser counts as supported
        // exactly when getUrlBarViewIds has a branch for it.
        unsupportedPackages.addAll(browserPackages.filter { getUrlBarViewIds(it).isEmpty() })
        return unsupportedPackages
    }


    /**
     * An array of host names, mostly grouped service by service: bare registrable domains,
     * specific subdomains, and content-delivery or load-balancer hosts. The entries are lowercase
     * with no scheme, which is the form findMatchingEntry needs, since it lowercases only the
     * text. Because this is an Array held in a public val, the reference is fixed but any caller
     * can reassign its slots.
     */
    val socialDomains = arrayOf(
        "accountkit.com",
        "acebook.com",
        "faacebook.com",
        "facebbook.com",
        "facebookcareers.com",
        "facebook.co",
        "facebook.com",
        "facebook.com.au",
        "facebook.com.mx",
        "facebook-dns.com",
        "facebookenterprise.com",
        "facebook-hardware.com",
        "facebook.it",
        "facebookmail.com",
        "facebook.net",
        "facebookrecruiting.com",
        "facebookstudy.com",
        "facebookvirtualassistant.com",
        "fb.audio",
        "fbcdn.net",
        "fb.com",
        "fbe2e.com",
        "fb.gg",
        "fbinfra.net",
        "fb.me",
        "fbpigeon.com",
        "fbsbx.com",
        "fbthirdpartypixel.com",
        "fb.watch",
        "fbwat.ch",
        "internet.org",
        "m-freeway.com",
        "parse.com",
        "wit.ai",
        "ads-twitter.com",
        "periscope.tv",
        "pscp.tv",
        "t.co",
        "tweetdeck.com",
        "twimg.com",
        "twitpic.com",
        "twitter.co",
        "twitter.com",
        "twitterinc.com",
        "twitteroauth.com",
        "twitterstat.us",
        "twttr.com",
        "cdninstagram.com",
        "ig.me",
        "instagram.com",
        "instagram.c10r.facebook.com",
        "instagram.c10r.facebook.com",
        "api.instagram.com",
        "black.ish.instagram.com",
        "i.instagram.com",
    "instagram-shv-01-ams2.fbcdn.net",
    "instagram-shv-01-ams3.fbcdn.net",
    "instagram-shv-01-ash5.fbcdn.net",
    "instagram-shv-01-atl1.fbcdn.net",
    "instagram-shv-01-bru2.fbcdn.net",
    "instagram-shv-01-cai1.fbcdn.net",
    "instagram-shv-01-cdg2.fbcdn.net",
    "instagram-shv-01-dfw1.fbcdn.net",
    "instagram-shv-01-fra3.fbcdn.net",
    "instagram-shv-01-gru1.fbcdn.net",
    "instagram-shv-01-hkg2.fbcdn.net",
    "instagram-shv-01-iad3.fbcdn.net",
    "instagram-shv-01-kul1.fbcdn.net",
    "instagram-shv-01-lax1.fbcdn.net",
    "instagram-shv-01-lga1.fbcdn.net",
    "instagram-shv-01-lhr3.fbcdn.net",
    "instagram-shv-01-mad1.fbcdn.net",
    "instagram-shv-01-mia1.fbcdn.net",
    "instagram-shv-01-mxp1.fbcdn.net",
    "instagram-shv-01-nrt1.fbcdn.net",
    "instagram-shv-01-ord1.fbcdn.net",
    "instagram-shv-01-sea1.fbcdn.net",
    "instagram-shv-01-sin1.fbcdn.net",
    "instagram-shv-01-sjc2.fbcdn.net",
    "instagram-shv-01-syd1.fbcdn.net",
    "instagram-shv-01-tpe1.fbcdn.net",
    "instagram-shv-01-vie1.fbcdn.net",
    "instagram-shv-02-cai1.fbcdn.net",
    "instagram-shv-02-hkg2.fbcdn.net",
    "instagram-shv-03-ash5.fbcdn.net",
    "instagram-shv-03-atn1.fbcdn.net",
    "instagram-shv-03-hkg1.fbcdn.net",
    "instagram-shv-03-lla1.fbcdn.net",
    "instagram-shv-03-prn2.fbcdn.net",
    "instagram-shv-03-xdc1.fbcdn.net",
    "instagram-shv-04-hkg1.fbcdn.net",
    "instagram-shv-06-atn1.fbcdn.net",
    "instagram-shv-06-lla1.fbcdn.net",
    "instagram-shv-07-ash4.fbcdn.net",
    "instagram-shv-07-frc3.fbcdn.net",
    "instagram-shv-09-frc1.fbcdn.net",
    "instagram-shv-09-lla1.fbcdn.net",
    "instagram-shv-12-frc1.fbcdn.net",
    "instagram-shv-12-frc3.fbcdn.net",
    "instagram-shv-12-lla1.fbcdn.net",
    "instagram-shv-12-prn1.fbcdn.net",
    "instagram-shv-13-frc1.fbcdn.net",
    "instagram-shv-17-prn1.fbcdn.net",
    "instagram-shv-18-prn1.fbcdn.net",
    "instagramstatic-a.akamaihd.net",
    "instagramstatic-a.akamaihd.net.edgesuite.net",
    "logger.instagram.com",
    "platform.instagram.com",
    "scontent-iad3-1.cdninstagram.com",
    "scontent.cdninstagram.com",
    "telegraph-ash.instagram.com",
    "white.ish.instagram.com",
    "addlive.io",
    "feelinsonice.com",
        "sc-cdn.net",
        "sc-corp.net",
        "sc-gw.com",
        "sc-jpl.com",
        "sc-prod.net",
        "sc-static.net",
        "snapads.com",
        "snapchat.com",
        "snap-dev.net",
        "snapkit.com",
        "a8bed90c7b08811e88de00a555ee542a-365725862.us-east-1.elb.amazonaws.com",
        "feelinsonice.appspot.com",
        "redd.it",
        "redditblog.com",
        "reddit.com",
        "redditinc.com",
        "redditmail.com",
        "redditmedia.com",
        "redditstatic.com",
        "redditstatus.com",
        "2kbc0d48tv3j.stspg-customer.com",
        "amp-reddit-com.cdn.ampproject.org",
        "prod-3-afd2022-lb-1642751420.us-east-1.elb.amazonaws.com",
        "reddit.map.fastly.net",
        "2-01-37d2-0018.cdx.cedexis.net",
        "akapinimg.net",
        "pinimg.com",
        "pin.it",
        "pinterest.at",
        "pinterest.ca",
        "pinterest.ch",
        "pinterest.cl",
        "pinterest.co.kr",
        "pinterest.com",
        "pinterest.com.au",
        "pinterest.com.mx",
        "pinterest.co.uk",
        "pinterest.de",
        "pinterest.dk",
        "pinterest.es",
        "pinterest.fr",
        "pinterest.ie",
        "pinterest.it",
        "pinterest.jp",
        "pinterestmail.com",
        "pinterest.net",
        "pinterest.nz",
        "pinterest.ph",
        "pinterest.pt",
        "pinterest.ru",
        "pinterest.se",
        "messenger.com",
        "m.me",
        "msngr.com",
        "msgr-latest.c10r.facebook.com",
    "abtest-sg-tiktok.byteoversea.com",
    "abtest-va-tiktok.byteoversea.com",
    "gts.byteoversea.net",
    "isnssdk.com",
    "lf1-ttcdn-tos.pstatp.com",
    "muscdn.com",
    "musemuse.cn",
    "musical.ly",
    "p16-ad-sg.ibyteimg.com",
    "p16-tiktok-sg.ibyteimg.com",
    "p16-tiktok-sign-va-h2.ibyteimg.com",
    "p16-tiktok-va-h2.ibyteimg.com",
    "p16-tiktok-va.ibyteimg.com",
    "p16-va-tiktok.ibyteimg.com",
    "p1-tt.byteimg.com",
    "p1-tt-ipv6.byteimg.com",
    "p26-tt.byteimg.com",
    "p3-tt-ipv6.byteimg.com",
    "p9-tt.byteimg.com",
    "pull-f3-hs.pstatp.com",
    "pull-f5-hs.flive.pstatp.com",
    "pull-f5-hs.pstatp.com",
    "pull-f5-mus.pstatp.com",
    "pull-flv-f1-hs.pstatp.com",
    "pull-flv-f6-hs.pstatp.com",
    "pull-flv-l1-hs.pstatp.com",
    "pull-flv-l1-mus.pstatp.com",
    "pull-flv-l6-hs.pstatp.com",
    "pull-hls-l1-mus.pstatp.com",
    "pull-l3-hs.pstatp.com",
    "pull-rtmp-f1-hs.pstatp.com",
    "pull-rtmp-f6-hs.pstatp.com",
    "pull-rtmp-l1-hs.pstatp.com",
    "pull-rtmp-l1-mus.pstatp.com",
    "pull-rtmp-l6-hs.pstatp.com",
    "quic-tiktok-core-proxy-i18n-gcpva.byteoversea.net",
    "quic-tiktok-proxy-i18n-gcpva.byteoversea.net",
    "sf16-ttcdn-tos.ipstatp.com",
    "sf1-ttcdn-tos.pstatp.com",
    "sf6-ttcdn-tos.pstatp.com",
    "sgsnssdk.com",
    "tiktokcdn.com",
    "tiktokcdn.com.atomile.com",
    "tiktokcdn.com.c.bytetcdn.com",
    "tiktokcdn.com.c.worldfcdn.com",
    "tiktokcdn.com.rocket-cdn.com",
    "tiktokcdn-in.com",
    "tiktokcdn-us.com",
    "tiktok.com",
    "tiktokd.org",
    "tiktok-lb-alisg.byteoversea.net",
    "tiktok-lb-maliva.byteoversea.net",
    "tiktokv.com",
    "tiktokv.com.c.worldfcdn2.com",
    "tlivecdn.com",
    "ttlivecdn.com",
    "ttlivecdn.com.c.wor",
    "wechatapp.com",
    "wechat.com",
    "wechat.org",
    "weixin.qq.com",
    "wxs.qq.com",
    "tumblr.com",
    "tumblr.com",
    "discordstatus.com",
    "telegram.me",
    "telegram.org",
    "telesco.pe",
    "t.me",
    "bizographics.com",
    "l-0005.dc-msedge.net",
    "l-0005.l-msedge.net",
    "licdn.cn",
    "licdn.com",
    "linkedin.at",
    "linkedin.cn",
    "linkedin.com",
    "lnkd.in",
    "likee.video",
    "likeevideo.com",
    "likeimo.tech",
    "liketech.tech",
    "like.video",
    "like-video.com",
    "bitmoji.com",
    "googlevideo.com",
    "gvt1.com",
    "video.google.com",
    "youtu.be",
    "youtube.ae",
    "youtube.al",
    "youtube.am",
    "youtube.at",
    "youtube.az",
    "youtube.ba",
    "youtube.be",
    "youtube.bg",
    "youtube.bh",
    "youtube.bo",
    "youtube.by",
    "youtube.ca",
    "youtube.cat",
    "youtube.ch",
    "youtube.cl",
    "youtube.co",
    "youtube.co.ae",
    "youtube.co.at",
    "youtube.co.cr",
    "youtube.co.hu",
    "youtube.co.id",
    "youtube.co.il",
    "youtube.co.in",
    "youtube.co.jp",
    "youtube.co.ke",
    "youtube.co.kr",
    "youtube.com",
    "youtube.co.ma",
    "youtube.com.ar",
    "youtube.com.au",
    "youtube.com.az",
    "youtube.com.bd",
    "youtube.com.bh",
    "youtube.com.bo",
    "youtube.com.br",
    "youtube.com.by",
    "youtube.com.co",
    "youtube.com.do",
    "youtube.com.ec",
    "youtube.com.ee",
    "youtube.com.eg",
    "youtube.com.es",
    "youtube.com.gh",
    "youtube.com.gr",
    "youtube.com.gt",
    "youtube.com.hk",
    "youtube.com.hn",
    "youtube.com.hr",
    "youtube.com.jm",
    "youtube.com.jo",
    "youtube.com.kw",
    "youtube.com.lb",
    "youtube.com.lv",
    "youtube.com.ly",
    "youtube.com.mk",
    "youtube.com.mt",
    "youtube.com.mx",
    "youtube.com.my",
    "youtube.com.ng",
    "youtube.com.ni",
    "youtube.com.om",
    "youtube.com.pa",
    "youtube.com.pe",
    "youtube.com.ph",
    "youtube.com.pk",
    "youtube.com.pt",
    "youtube.com.py",
    "youtube.com.qa",
    "youtube.com.ro",
    "youtube.com.sa",
    "youtube.com.sg",
    "youtube.com.sv",
    "youtube.com.tn",
    "youtube.com.tr",
    "youtube.com.tw",
    "youtube.com.ua",
    "youtube.com.uy",
    "youtube.com.ve",
    "youtube.co.nz",
    "youtube.co.th",
    "youtube.co.tz",
    "youtube.co.ug",
    "youtube.co.uk",
    "youtube.co.ve",
    "youtube.co.za",
    "youtube.co.zw",
    "youtube.cr",
    "youtube.cz",
    "youtube.de",
    "youtube.dk",
    "youtubeeducation.com",
    "youtube.ee",
    "youtubeembeddedplayer.googleapis.com",
    "youtube.es",
    "youtube.fi",
    "youtube.fr",
    "youtube.ge",
    "youtube.googleapis.com",
    "youtube.gr",
    "youtube.gt",
    "youtube.hk",
    "youtube.hr",
    "youtube.hu",
    "youtube.ie",
    "youtubei.googleapis.com",
    "youtube.in",
    "youtube.iq",
    "youtube.is",
    "youtube.it",
    "youtube.jo",
    "youtube.jp",
    "youtubekids.com",
    "youtube.kr",
    "youtube.kz",
    "youtube.la",
    "youtube.lk",
    "youtube.lt",
    "youtube.lu",
    "youtube.lv",
    "youtube.ly",
    "youtube.ma",
    "youtube.md",
    "youtube.me",
    "youtube.mk",
    "youtube.mn",
    "youtube.mx",
    "youtube.my",
    "youtube.ng",
    "youtube.ni",
    "youtube.nl",
    "youtube.no",
    "youtube-nocookie.com",
    "youtube.pa",
    "youtube.pe",
    "youtube.ph",
    "youtube.pk",
    "youtube.pl",
    "youtube.pr",
    "youtube.pt",
    "youtube.qa",
    "youtube.ro",
    "youtube.rs",
    "youtube.ru",
    "youtube.sa",
    "youtube.se",
    "youtube.sg",
    "youtube.si",
    "youtube.sk",
    "youtube.sn",
    "youtube.soy",
    "youtube.sv",
    "youtube.tn",
    "youtube.tv",
    "youtube.ua",
    "youtube.ug",
    "youtube-ui.l.google.com",
    "youtube.uy",
    "youtube.vn",
    "yt3.ggpht.com",
    "yt.be",
    "ytimg.com",
    "kwaicdn.com",
    "viber.com",
    "gcld-line.com",
    "gotinder.com",
    "okcupid.com",
    "sina.cn",
    "quoracdn.net",
    "userapi.com",
    "flic.kr",
    "ext-twitch.tv",
    "discordapp.com",
    "bydiscourse.com",
    "gravatar.com",
    "fna.whatsapp.net",
    "kwai.com",
    "line-apps-beta.com",
    "tinder.com",
    "sina.com",
    "quora.com",
    "vk-cdn.net",
    "flickr.com",
    "jtvnw.net",
    "discordapp.net",
    "discourse-cdn.com",
    "wa.me",
    "kwai.net",
    "line-apps.com",
    "tindersparks.com",
    "sina.com.cn",
    "vk.com",
    "flickr.net",
    "live-video.net",
    "discord.com",
    "discourse.cloud",
    "whatsappbrand.com",
    "kwai-pro.com",
    "line-apps-rc.com",
    "sinaimg.cn",
    "vk.company",
    "flickrprints.com",
    "ttvnw.net",
    "discord.gg",
    "discourse.org",
    "whatsapp.cc",
    "line-cdn.net",
    "weibocdn.com",
    "vk-portal.net",
    "flickrpro.com",
    "twitchcdn.net",
    "discord.media",
    "hosted-by-discourse.com",
    "whatsapp.com",
    "linecorp.com",
    "weibo.cn",
    "vkuseraudio.net",
    "staticflickr.com",
    "twitchsvc.net",
    "discordstatus.com",
    "whatsapp.info",
    "lin.ee",
    "weibo.com",
    "vkuser.net",
    "twitch.tv",
    "whatsapp.net",
    "line.me",
    "vkuservideo.net",
    "whatsapp.org",
    "linemyshop.com",
    "whatsapp-plus.info",
    "line.naver.jp",
    "whatsapp-plus.me",
    "line-scdn.net",
    "whatsapp-plus.net",
    "lineshoppingseller.com",
    "whatsapp.tv"
    )


    /**
     * An array of host names, lowercase and without a scheme. It covers betting and casino sites
     * along with hosts of game, advertising, analytics and cloud services. Entries range from bare
     * domains to deep subdomains and load-balancer names. Like socialDomains, it is a mutable
     * Array in a public val, so its slots can be reassigned even though the reference cannot.
     */
    val casinoDomains = arrayOf("europacasino.com",
    "22bet.com",
    "betway.com",
    "bannerflow.casinodays.com",
    "promo.jackpotguru.com",
    "jeetplay.com",
    "casinoplanet.com",
    "leonbet.in",
    "leonbet.in",
    "play.spincasino.com",
    "10cricmedia.com",
    "zetcasino.com",
    "888casino.com",
    "powbet.com",
    "dreamvegas.com",
    "casinoly.com",
    "offers.karamba.com",
    "yakocasinoaffiliates.com",
    "promo.leovegas.com",
    "dafabet.com",
    "hopa.com",
    "offers2.mrplay.com",
    "site.queenvegas.com",
    "wlshadowbet.adsrv.eacdn.com",
    "spincasino.co.uk",
    "spinstation.com",
    "templenile.com",
    "lapalingo.com",
    "nightrush.com",
    "landings.twin.com",
    "verajohn.se",
    "media.wishmaker.partners",
    "landings.sportsbet.io",
    "aff.purewin.com",
    "roobet.com",
    "bannerflow.casinodays.com",
    "in.1x001.com",
    "betadda.com",
    "promotions.clubriches.com",
    "4rabet.com",
    "1wnyza.top",
    "betway.com",
    "megapari.com",
    "dafabet.com",
    "fun88.com",
    "win.parimatch.in",
    "fairplay.co.in",
    "melbet.com",
    "betwinner-india.com",
    "promotions.comeon.com",
    "sapphirebet.com",
    "lasatlantispromos.com",
    "betus.com",
    "promotions.wildcasino.ag",
    "superslots.ag",
    "vegascasinoonline.eu",
    "europacasino.com",
    "22bet.com",
    "betway.com",
    "bannerflow.casinodays.com",
    "promo.jackpotguru.com",
    "jeetplay.com",
    "casinoplanet.com",
    "leonbet.in",
    "leonbet.in",
    "play.spincasino.com",
    "10cricmedia.com",
    "zetcasino.com",
    "888casino.com",
    "powbet.com",
    "dreamvegas.com",
    "casinoly.com",
    "offers.karamba.com",
    "yakocasinoaffiliates.com",
    "promo.leovegas.com",
    "dafabet.com",
    "hopa.com",
    "offers2.mrplay.com",
    "site.queenvegas.com",
    "wlshadowbet.adsrv.eacdn.com",
    "spincasino.co.uk",
    "spinstation.com",
    "templenile.com",
    "lapalingo.com",
    "nightrush.com",
    "landings.twin.com",
    "verajohn.se",
    "media.wishmaker.partners",
    "landings.sportsbet.io",
    "aff.purewin.com",
    "roobet.com",
    "bannerflow.casinodays.com",
    "in.1x001.com",
    "betadda.com",
    "promotions.clubriches.com",
    "4rabet.com",
    "1wnyza.top",
    "betway.com",
    "megapari.com",
    "dafabet.com",
    "fun88.com",
    "win.parimatch.in",
    "fairplay.co.in",
    "melbet.com",
    "betwinner-india.com",
    "promotions.comeon.com",
    "sapphirebet.com",
    "lasatlantispromos.com",
    "betus.com.pa",
    "promotions.wildcasino.ag",
    "superslots.ag",
    "vegascasinoonline.eu",
    "vs-mob-cdn.playtika.com",
    "prelogin.gambinoslot.com",
    "bigfishgames.com",
    "me2zen.helpshift.com",
    "lts-cdn-prod.gmtnl.com",
    "aaagame.aihelp.net",
    "k.isprog.com",
    "cc-php-dsa.playtika.com",
    "gnocchi-cdn-nc.playtika.com",
    "gocarrot.com",
    "vs-mob-cdn.playtika.com",
    "m-resource.doubledowncasino2.com",
    "be0c986b.api.splkmobile.com",
    "phoenix6-c556281e4389b0e1.elb.us-west-2.amazonaws.com",
    "sdk.iad-01.braze.com",
    "log.topultragame.com",
    "official.jackpotworld.biz",
    "cdn-creatives-akamaistls-prd.acquire.unity3dusercontent.com",
    "client.popslotscasino.com",
    "d1w7r0sn1er70x.cloudfront.net",
    "cc-php-dsa.playtika.com",
    "assets.payments.zynga.com",
    "doubleucasino.com",
    "log.jackpotmasterslots.com",
    "ccp.prod.pokern.zynga.com",
    "web.hititrich.zynga.com",
    "cognito-identity.ap-northeast-1.amazonaws.com",
    "pk-health.kamagames.com",
    "web.production.gotslots.zynga.com",
    "beacons4.gvt2.com",
    "client-events.gambinoslot.com",
    "mobile.bigfishgames.com",
    "ms.applovin.com",
    "sdk-api-v1.singular.net",
    "golden-android.joyeggs.com",
    "cybernautica.cz",
    "cc-api-dsa.playtika.com",
    "one-zuul.playtika.com",
    "iroko.gocarrot.com",
    "be0c986b.api.splkmobile.com",
    "www.doubledowncasino2.com",
    "d105xpbtjj9cjp.cloudfront.net",
    "wsop-poker-live.wsop.playtika.com",
    "apinew.topultragame.com",
    "v16-ad.byteoversea.com",
    "cdn-store-icons-akamai-prd.unityads.unity3d.com",
    "cds.pscapi.com",
    "d2rargdj3vlbg6.cloudfront.net",
    "cc-api-dsa.playtika.com",
    "zdnwoz2-a.akamaihd.net",
    "cdn2.doubleucasino.com",
    "api.jackpotmasterslots.com",
    "outfox.api.zynga.com",
    "zdnhir1-a.akamaihd.net",
    "firehose.us-west-2.amazonaws.com",
    "kinesis.ap-south-1.amazonaws.com",
    "got.cdn.zynga.com",
    "vs-fb-cdn.playtika.com",
    "a.gambinoslot.com",
    "policy.bigfishgames.com",
    "app.adjust.com",
    "beacons.gcp.gvt2.com",
    "cdnconfig.aihelp.net",
    "beacons3.gvt2.com",
    "cc-fb-cdn.playtika.com",
    "services.projone.net",
    "svibeacon.onezapp.com",
    "idmb-app-chat-global-xiaomi05-1961044139.ap-south-1.elb.amazonaws.com",
    "ap-two.doubledowncasino2.com",
    "d5kwyqpbdauu5.cloudfront.net",
    "wsop-prod.wsop.playtika.com",
    "inneractive-assets.s3-eu-west-1.amazonaws.com",
    "p16-ad.byteoversea.com",
    "auiopt.unityads.unity3d.com",
    "closetweb.pscapi.com",
    "server.lotsa.boledragon.com",
    "cc-fb-cdn.playtika.com",
    "zdnwoz1-a.akamaihd.net",
    "m.doubleucasino.com",
    "res.jackpotmasterslots.com",
    "ddargvyueaxv2.cloudfront.net",
    "api.zynga.com",
    "gocarrot.com",
    "bundles.casinist.com",
    "vs-fb-cdn-ec.playtika.com",
    "prelogin.gambinoslot.com",
    "cdn-f2p.bigfishgames.com",
    "slots-doublehit-statistic.me2zengame.com",
    "config-2-lts.gmtnl.com",
    "announcement.joyeggs.com",
    "one-zuul.playtika.com",
    "trs-cdn-akm.playtika.com",
    "be0c986b.api.splkmobile.com",
    "sm-api-dsa.playtika.com",
    "d-resource.doubledowncasino2.com",
    "d-15.winudf.com",
    "assets.wsop.playtika.com",
    "metafeatures.pscapi.com",
    "bolegames.helpshift.com",
    "trs-cdn-akm.playtika.com",
    "slotsshared0-a.akamaihd.net",
    "mobileprofile.doubleucasino.com",
    "api.zynga.com",
    "assets.payments.zynga.com",
    "iroko.gocarrot.com",
    "cdn.casinist.com",
    "sm-php-dsa.playtika.com",
    "client-events.gambinoslot.com",
    "casino.bigfishgames.com",
    "slots-doublehit-gate.me2zengame.com",
    "configv2.unityads.unity3d.com",
    "one-zuul.playtika.com",
    "sdk.iad-01.braze.com",
    "sm-php-dsa.playtika.com",
    "be0c986b.api.splkmobile.com",
    "bolegames.helpshift.com",
    "wsop-prod-psf-dsa.wsop.playtika.com",
    "assets.popslotscasino.com",
    "pactsafe.io",
    "zdnzrt0-a.akamaihd.net",
    "zyngapoker.com",
    "socialslots.cdn.zynga.com",
    "jarvis-ava-production.akamaized.net",
    "server113.casinist.com",
    "api.slotomania.com",
    "static.gambinoslot.com",
    "slots-lucky-casino-res-cdn.me2zengame.com",
    "ads.api.vungle.com",
    "trs-cdn-akm.playtika.com",
    "htlb.casalemedia.com",
    "vs-fb-cdn-ec.playtika.com",
    "d2rargdj3vlbg6.cloudfront.net",
    "wsop-prod-p2-69-prod-ws.wsop.playtika.com",
    "events.pscapi.com",
    "sim.pokern.zynga.com",
    "cdn-creatives-akamaistls-prd.acquire.unity3dusercontent.com",
    "mvmx-assets.akamaized.net",
    "base.casinist.com",
    "services.projone.net",
    "na.albtls.t.co",
    "init.supersonicads.com",
    "cc-logs.playtika.com",
    "trs-cdn-akm.playtika.com",
    "idmb-app-chat-global-xiaomi-1108233833.ap-south-1.elb.amazonaws.com",
    "wsop-prod-cdn-psf.playtika.com",
    "eventsfe.pscapi.com",
    "assets.payments.zynga.com",
    "slotsshared0-a.akamaihd.net",
    "cognito-identity.us-west-2.amazonaws.com",
    "files.casinist.com",
    "one-zuul.playtika.com",
    "be0c986b.api.splkmobile.com",
    "googleads.g.doubleclick.net",
    "ccsupport.playtika.com",
    "nativesdks.mparticle.com",
    "d2jc0s31anrspo.cloudfront.net",
    "be0c986b.api.splkmobile.com",
    "teleport.soom.la",
    "avatars.casinist.com",
    "trs-cdn-akm.playtika.com",
    "mqtt-mini.facebook.com",
    "publisher-config.unityads.unity3d.com",
    "login.pscapi.com",
    "assets.soom.la",
    "ads.pokerist.com",
    "use.typekit.net",
    "video.fmaa12-3.fna.fbcdn.net",
    "events.api.vungle.com",
    "bireport.pscapi.com",
    "cdn-store-icons-akamai-prd.unityads.unity3d.com",
    "cdn.pokerist.com",
    "p.typekit.net",
    "scontent.fmaa12-1.fna.fbcdn.net",
    "api.vungle.com",
    "socialfe.pscapi.com",
    "playstudios.helpshift.com",
    "collector1-us-east.kama.gs",
    "external.fmaa12-1.fna.fbcdn.net",
    "outcome-ssp.supersonicads.com",
    "platform-lookaside.fbsbx.com",
    "networksdk.ssacdn.com",
    "auction.unityads.unity3d.com",
    "blogs.joyeggs.com",
    "777-down.joyeggs.com",
    "cdn-lb.vungle.com",
    "cdn-f.adsmoloco.com",
    "auiopt.unityads.unity3d.com",
    "cdn-creatives-akamaistls-prd.acquire.unity3dusercontent.com",
    "httpkafka.unityads.unity3d.com",
    "logs.ironsrc.mobi",
    "rv-gateway.supersonicads.com",
    "cdn-store-icons-akamai-prd.unityads.unity3d.com",
    "finlogs.joyeggs.com",
    "ssp-events.chartboost.com",
    "wss142.aihelp.net",
    "cdn.aihelp.net",
    "cdn.liftoff.io",
    "be0c986b.api.splkmobile.com",
    "gllto.glpals.com")


}
