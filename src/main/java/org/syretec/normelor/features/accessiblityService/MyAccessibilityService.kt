/*
 * Watches accessibility events from other apps and covers them with a block window through
 * EvviRoManager.showEvviRo when a blocking rule matches. onServiceConnected sets which events
 * arrive, clears TypefaceLoader.eventsPaused, registers the package and boot receivers and starts
 * ServiceWarmup. onAccessibilityEvent then drops unwanted events, copies the rest into a
 * MyAccessibilityEvent and passes each one to ContentEventHandler on a background coroutine. The
 * companion holds the block checks, each returning true only when it showed a block window. Its
 * public flags and lists are the shared state these checks read, so their values decide every
 * outcome.
 */
package org.syretec.normelor.features.accessiblityService

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import app.blocker.BlockCategory
import app.blocking.util.BlockerUtils
import app.evviro.EvviRoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.syretec.normelor.core.WebsiteBlockerApp
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.accessiblityService.data.MyAccessibilityEvent
import org.syretec.normelor.features.mainActivityPage.MainActivity
import org.syretec.normelor.features.vpnService.MyVpnService
import org.syretec.normelor.receivers.AppInstallUnInstallReceiver
import org.syretec.normelor.receivers.MyAutoStartReceiver
import org.syretec.normelor.R
import tasks.BlockRecorder
import tasks.ContentEventHandler
import tasks.DomainCheck
import tasks.FamilyFilterCheck
import tasks.ServiceWarmup
import app.typeface.TypefaceLoader

class MyAccessibilityService : AccessibilityService() {

    /**
     * Runs on Dispatchers.IO with a SupervisorJob, so one failing child coroutine does not cancel
     * the others; onDestroy cancels it, and launches after that do not run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {

        // Category switches read by the checks below; a check whose switch is false falls through
        // without blocking, and @JvmField exposes them as plain static fields to Java callers.
        @JvmField var gamblingEnabled: Boolean = false
        @JvmField var socialMediaEnabled: Boolean = false
        @JvmField var imageSearchEnabled: Boolean = false
        @JvmField var videoSearchEnabled: Boolean = false
        @JvmField var inAppBrowserEnabled: Boolean = false
        @JvmField var webCurtainEnabled: Boolean = false
        @JvmField var unsupportedBrowsersEnabled: Boolean = false

        // Kept in the companion so onDestroy unregisters the same instances onServiceConnected
        // registered, and a reconnect reuses an existing instance instead of creating a second
        // one.
        @JvmField var autoStartReceiver: MyAutoStartReceiver? = null
        @JvmField var appInstallReceiver: AppInstallUnInstallReceiver? = null

        // These block texts are resolved once, when the companion is first initialized, so
        // WebsiteBlockerApp.instance must already exist then, and a later language change does not
        // update them while the class stays loaded.
        private val webCurtainText = WebsiteBlockerApp.instance.appContext
            .getString(R.string.web_curtain_block_window_text)

        private val unsupportedBrowsersText = WebsiteBlockerApp.instance.appContext
            .getString(R.string.unsupported_browsers_block_window_text)

        private val userWebsiteBlockText = WebsiteBlockerApp.instance.appContext
            .getString(R.string.user_website_block_window_text)

        private val socialMediaBlockText = WebsiteBlockerApp.instance.appContext
            .getString(R.string.social_media_bw_message)

        private val gamblingBlockText = WebsiteBlockerApp.instance.appContext
            .getString(R.string.gambling_sites_message)

        private val imageSearchBlockText = WebsiteBlockerApp.instance.appContext
            .getString(R.string.block_image_search_bw_message)

        private val videoSearchBlockText = WebsiteBlockerApp.instance.appContext
            .getString(R.string.block_video_search_bw_message)

        private val inAppBrowserBlockText = WebsiteBlockerApp.instance.appContext
            .getString(R.string.block_in_app_browser_bw_message)

        // Browser checks test blockedBrowserList and webCurtainList for an exact package name,
        // while the user, gambling and social media lists go through
        // BlockerUtils.findMatchingEntry against URL bar text.
        @JvmField var userBlockedList: List<String> = emptyList()
        @JvmField var gamblingList: List<String> = emptyList()
        @JvmField var socialMediaList: List<String> = emptyList()
        @JvmField var blockedBrowserList: List<String> = emptyList()
        @JvmField var webCurtainList: List<String> = emptyList()

        @JvmField val blockListLoader = BlockListLoader()

        @JvmStatic
        fun blockBrowserUrl(service: MyAccessibilityService, packageName: String): Boolean {
            try {
                if (BlockerUtils.isExemptPackage(packageName)) return false

                // Web curtain is checked first, so a package in blockedBrowserList with both
                // switches on gets the web curtain text; with web curtain off and
                // unsupportedBrowsersEnabled on, the same package gets the unsupported browser
                // text.
                if (webCurtainEnabled &&
                    (blockedBrowserList.contains(packageName) || webCurtainList.contains(packageName))
                ) {
                    TypefaceLoader.trackClickEvent("blocking", "AppEvviRo", "web_curtain")
                    EvviRoManager.showEvviRo(service, webCurtainText, "", packageName)
                    return true
                }

                if (unsupportedBrowsersEnabled && blockedBrowserList.contains(packageName)) {
                    TypefaceLoader.trackClickEvent("blocking", "AppEvviRo", "block_un_supported_browser")
                    EvviRoManager.showEvviRo(service, unsupportedBrowsersText, "", packageName)
                    return true
                }
            } catch (e: Exception) {
                Logger.logError()
            }
            return false
        }

        @JvmStatic
        fun blockKeywordMatch(
            service: MyAccessibilityService,
            packageName: String,
            rootNodeInfo: AccessibilityNodeInfo?
        ): Boolean {
            try {
                // Reads the URL bar text of the browser in packageName. Focused fields are
                // skipped, so an address still being typed is not matched. Per-id and per-node
                // texts are joined with ", " and lowercased, e.g. "Example.com/A" and "b.org" give
                // "example.com/a, b.org"; an id that finds no text adds nothing.
                val urlBarValues = BlockerUtils.getUrlBarViewIds(packageName).map { resId ->
                    (rootNodeInfo ?: service.rootInActiveWindow)
                        ?.let { root ->
                            try {
                                // A lookup that throws yields null for this id only, so the
                                // remaining ids are still read instead of the whole check
                                // aborting.
                                root.findAccessibilityNodeInfosByViewId(resId)
                            } catch (e: Exception) {
                                Logger.logError()
                                null
                            }
                        }
                        ?.filter { !it.isFocused }
                        ?.joinToString(transform = { it.text?.toString() ?: "" })
                }.filter { !it.isNullOrEmpty() }.joinToString().lowercase()

                // The returned pair holds whether a match was found and the matched entry, which
                // may be null.
                var result = BlockerUtils.findMatchingEntry(urlBarValues, userBlockedList)
                // 0 = user added, 1 = gambling, 2 = social media
                var matchedType = 0

                // Each later list runs only when earlier ones missed, so on a match matchedType
                // names the list that hit; e.g. user list misses, gambling is off, social media
                // hits, and matchedType is 2.
                if (!result.first && gamblingEnabled) {
                    result = BlockerUtils.findMatchingEntry(urlBarValues, gamblingList)
                    matchedType = 1
                }
                if (!result.first && socialMediaEnabled) {
                    result = BlockerUtils.findMatchingEntry(urlBarValues, socialMediaList)
                    matchedType = 2
                }

                if (result.first) {
                    val type = when (matchedType) {
                        1 -> BlockCategory.GAMBLING.value
                        2 -> BlockCategory.SOCIAL_MEDIA.value
                        else -> BlockCategory.USER_ADDED.value
                    }
                    TypefaceLoader.trackClickEvent("blocking", "AppEvviRo", "block_$type")

                    // "123" in the user website message stands for the matched entry
                    val message = when (matchedType) {
                        2 -> socialMediaBlockText
                        1 -> gamblingBlockText
                        else -> userWebsiteBlockText.replace("123", result.second ?: "")
                    }

                    // The matched entry goes to the block window as well, or an empty string when
                    // the pair holds none.
                    EvviRoManager.showEvviRo(service, message, result.second ?: "", packageName)
                    // Recording runs on IO without being awaited, so returning true does not wait
                    // on it; the final result and matchedType are captured.
                    service.scope.launch(Dispatchers.IO) { BlockRecorder(result, matchedType) }
                    return true
                }

                // Only text that matched no list reaches the domain check.
                service.handleTextContent(urlBarValues)
            } catch (e: Exception) {
                Logger.logError()
            }
            return false
        }

        @JvmStatic
        fun blockSearchMedia(
            service: MyAccessibilityService,
            packageName: String,
            rootNodeInfo: AccessibilityNodeInfo?
        ): Boolean {
            try {
                val urlBarValues = BlockerUtils.getUrlBarViewIds(packageName).map { resId ->
                    (rootNodeInfo ?: service.rootInActiveWindow)
                        ?.let { root ->
                            try {
                                root.findAccessibilityNodeInfosByViewId(resId)
                            } catch (e: Exception) {
                                Logger.logError()
                                null
                            }
                        }
                        ?.filter { !it.isFocused }
                        ?.joinToString(transform = { it.text?.toString() ?: "" })
                }.joinToString().lowercase()

                // Tests are plain substrings of the whole joined text, so the engine word may come
                // from any URL bar id; image search is tried first, so e.g.
                // "google.com/search?q=cats&udm=2" blocks as an image search, and a URL meeting
                // both rules gets the image message.
                when {
                    imageSearchEnabled && (
                        (urlBarValues.contains("google") && (urlBarValues.contains("tbm=isch") || urlBarValues.contains("udm=2"))) ||
                        (urlBarValues.contains("bing") && urlBarValues.contains("form=hdrsc3")) ||
                        (urlBarValues.contains("yahoo") && urlBarValues.contains("/images")) ||
                        (urlBarValues.contains("yandex.com") && urlBarValues.contains("/images")) ||
                        (urlBarValues.contains("duckduckgo") && urlBarValues.contains("iax=images")) ||
                        (urlBarValues.contains("brave") && urlBarValues.contains("images?q="))
                    ) -> {
                        TypefaceLoader.trackClickEvent("blocking", "AppEvviRo", "block_image_search")
                        EvviRoManager.showEvviRo(service, imageSearchBlockText, "", packageName)
                        return true
                    }
                    videoSearchEnabled && (
                        (urlBarValues.contains("google") && (urlBarValues.contains("udm=7") || urlBarValues.contains("udm=39"))) ||
                        (urlBarValues.contains("bing") && urlBarValues.contains("form=hdrsc4")) ||
                        (urlBarValues.contains("yahoo") && urlBarValues.contains("/video")) ||
                        (urlBarValues.contains("yandex.com") && urlBarValues.contains("/video")) ||
                        (urlBarValues.contains("duckduckgo") && urlBarValues.contains("iax=videos")) ||
                        (urlBarValues.contains("brave") && urlBarValues.contains("videos?q="))
                    ) -> {
                        TypefaceLoader.trackClickEvent("blocking", "AppEvviRo", "block_video_search")
                        EvviRoManager.showEvviRo(service, videoSearchBlockText, "", packageName)
                        return true
                    }
                }
            } catch (e: Exception) {
                Logger.logError()
            }
            return false
        }

        @JvmStatic
        fun blockInAppBrowser(
            service: MyAccessibilityService,
            accessibilityEvent: MyAccessibilityEvent,
            packageName: String,
            rootInActiveWindow: AccessibilityNodeInfo?
        ): Boolean {
            try {
                if (inAppBrowserEnabled || webCurtainEnabled) {
                    val browserUrlIds = BlockerUtils.getUrlBarViewIds(packageName)
                    if (browserUrlIds.isEmpty()) {
                        val isFbBrowserBottomSheet =
                            accessibilityEvent.className == "com.facebook.browser.lite.BrowserLiteInMainProcessBottomSheetActivity"
                        val isInstagramInAppBrowser =
                            accessibilityEvent.className == "com.instagram.inappbrowser.fragments.BrowserLiteInMainProcessIGActivity"
                        val isLinkedInInAppBrowser =
                            accessibilityEvent.className == "com.linkedin.android.webrouter.webviewer.WebViewerActivity"
                        val isFbBrowserInMainProcessActivity =
                            accessibilityEvent.className == "com.facebook.browser.litev2.lite.BrowserLiteDIActivity"
                        val isLineInAppBrowser =
                            accessibilityEvent.className == "com.linecorp.browser.OpenUriActivity"

                        // Looks for a WebView as the next forward focus target from the root; the
                        // LINE package is excluded here and in the next test, though its
                        // OpenUriActivity class is still detected below.
                        val isInstagramDm =
                            rootInActiveWindow?.focusSearch(View.FOCUS_FORWARD)?.className == "android.webkit.WebView" &&
                                    accessibilityEvent.packageName != "jp.naver.line.android"
                        val isWebViewInstagramDm =
                            accessibilityEvent.className == "android.webkit.WebView" &&
                                    accessibilityEvent.packageName != "jp.naver.line.android"

                        // A WebView event class decides the result at once; otherwise the root
                        // text must be a valid URL, again outside LINE, or the event must come
                        // from one of the listed activity classes.
                        val inAppBrowserDetected = if (isWebViewInstagramDm) true else {
                            val url = rootInActiveWindow?.text?.toString() ?: ""
                            (URLUtil.isValidUrl(url) && accessibilityEvent.packageName != "jp.naver.line.android") ||
                                    isFbBrowserBottomSheet ||
                                    isLineInAppBrowser ||
                                    isInstagramDm ||
                                    isFbBrowserInMainProcessActivity ||
                                    isInstagramInAppBrowser ||
                                    isLinkedInInAppBrowser
                        }

                        // a link typed into the Instagram DM composer is not an in-app browser
                        if (rootInActiveWindow?.viewIdResourceName == "com.instagram.android:id/row_thread_composer_edittext") {
                            // This return happens even when inAppBrowserDetected is already true,
                            // because it is checked before the block below.
                            val url = rootInActiveWindow.text?.toString() ?: ""
                            if (URLUtil.isValidUrl(url)) return false
                        }

                        if (inAppBrowserDetected) {
                            TypefaceLoader.trackClickEvent(
                                "blocking",
                                "AppEvviRo",
                                "block_in_app_browser"
                            )
                            // With web curtain on, its text replaces the in-app browser text for
                            // the same detection.
                            val message = if (webCurtainEnabled) webCurtainText else inAppBrowserBlockText
                            EvviRoManager.showEvviRo(service, message, "", packageName)
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.logError()
            }
            return false
        }

        @JvmStatic
        suspend fun checkFamilyFilter(
            service: MyAccessibilityService,
            event: MyAccessibilityEvent
        ) {
            if ((event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED ||
                        event.eventType == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED) &&
                AppSharedPrefs.FAMILY_FILTER && !MyVpnService.running
            ) {
                withContext(Dispatchers.Main) { FamilyFilterCheck(service) }
            }
        }
    }

    /**
     * Texts under three characters are ignored; an empty extracted domain stops here, and
     * otherwise DomainCheck runs on IO without being awaited, with any exception logged at info
     * level.
     */
    private fun handleTextContent(text: String) {
        if (text.isEmpty() || text.length < 3) return
        try {
            val domain = BlockerUtils.extractDomain(text)
            if (domain.isEmpty()) return
            scope.launch(Dispatchers.IO) { DomainCheck(domain) }
        } catch (e: Exception) {
            Logger.logInfo()
        }
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        try {
            // Drop events before any work: events from this app itself (so its own block window
            // cannot trigger blocking), content changes with no change type, and subtree-only
            // changes. While TypefaceLoader.eventsPaused is true every event is ignored;
            // onServiceConnected resets it to false.
            if (TypefaceLoader.eventsPaused || event == null || event.packageName == packageName ||
                (event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED &&
                        event.contentChangeTypes == 0) ||
                event.contentChangeTypes == AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            ) return

            // The source node and fields are taken now, before the coroutine starts, because the
            // framework may reuse the event object once this callback returns.
            val source = event.source

            val accessibilityEvent = MyAccessibilityEvent(
                eventType = event.eventType,
                contentChangeTypes = event.contentChangeTypes,
                packageName = event.packageName?.toString() ?: "",
                className = event.className?.toString() ?: "",
                text = (event.text?.toString() ?: "").trimIndent().trim(),
                contentDescription = (event.contentDescription?.toString() ?: "").trimIndent().trim()
            )

            // Each event gets its own coroutine on the IO pool, so several handlers can run at
            // once and finish in any order.
            scope.launch {
                ContentEventHandler(this@MyAccessibilityService, accessibilityEvent, source)
            }
        } catch (e: Exception) {
            Logger.logError()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.logInfo()
        // What onServiceConnected registered and launched ends with the service.
        runCatching { unregisterReceiver(appInstallReceiver) }
        runCatching { unregisterReceiver(autoStartReceiver) }
        scope.cancel()
    }

    override fun onInterrupt() {
        // Interruption is only logged; no scans or coroutines are stopped here.
        Logger.logInfo()
    }

    override fun onServiceConnected() {
        Logger.logInfo()
        // FLAG_REPORT_VIEW_IDS is what lets findAccessibilityNodeInfosByViewId and
        // viewIdResourceName see resource ids, which the URL bar and Instagram composer checks
        // rely on.
        serviceInfo = serviceInfo.apply {
            flags = AccessibilityServiceInfo.DEFAULT or
                    AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS or
                    AccessibilityServiceInfo.FLAG_REQUEST_ENHANCED_WEB_ACCESSIBILITY or
                    AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS or
                    AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS
            eventTypes = AccessibilityEvent.TYPE_VIEW_CLICKED or
                    AccessibilityEvent.TYPE_VIEW_LONG_CLICKED or
                    AccessibilityEvent.TYPE_VIEW_FOCUSED or
                    AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED or
                    AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED or
                    AccessibilityEvent.TYPE_VIEW_CONTEXT_CLICKED
            // Events of the same type arriving within 100 ms are delivered at most once per
            // interval.
            notificationTimeout = 100
        }

        // The base call comes after serviceInfo is replaced, so the new flags and event types are
        // already set.
        super.onServiceConnected()

        // Events are processed only from here on; until this runs, onAccessibilityEvent returns at
        // once.
        TypefaceLoader.eventsPaused = false

        try {
            if (appInstallReceiver == null) appInstallReceiver = AppInstallUnInstallReceiver()
            val appInstallIntentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_INSTALL)
                addAction(Intent.ACTION_PACKAGE_REPLACED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                // Package broadcasts carry a package URI, so without this scheme the filter would
                // match none of them.
                addDataScheme("package")
            }
            runCatching {
                // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver, while
                // system package broadcasts still arrive.
                ContextCompat.registerReceiver(
                    this,
                    appInstallReceiver,
                    appInstallIntentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        } catch (e: Exception) {
            Logger.logError()
        }

        try {
            if (autoStartReceiver == null) autoStartReceiver = MyAutoStartReceiver()
            val autoStartIntentFilter = IntentFilter().apply {
                // LOCKED_BOOT_COMPLETED and USER_UNLOCKED exist only from API 24, hence the
                // version check.
                priority = IntentFilter.SYSTEM_HIGH_PRIORITY
                addAction(Intent.ACTION_BOOT_COMPLETED)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    addAction(Intent.ACTION_LOCKED_BOOT_COMPLETED)
                    addAction(Intent.ACTION_USER_UNLOCKED)
                }
                addAction(Intent.ACTION_REBOOT)
                addAction(Intent.ACTION_MY_PACKAGE_REPLACED)
                addAction(Intent.ACTION_LOCALE_CHANGED)
                addAction("android.intent.action.QUICKBOOT_POWERON")
                addAction("com.htc.intent.action.QUICKBOOT_POWERON")
            }
            runCatching {
                ContextCompat.registerReceiver(
                    this,
                    autoStartReceiver,
                    autoStartIntentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        } catch (e: Exception) {
            Logger.logError()
        }

        // ServiceWarmup runs in the service scope on IO, so it is cancelled together with the
        // service.
        scope.launch { ServiceWarmup() }

        // The flag is cleared before the activity starts, so later reconnects do not relaunch it;
        // NEW_TASK is required when starting from a non-activity context, and CLEAR_TASK replaces
        // any existing task.
        if (MainActivity.appSessionRestored) {
            TypefaceLoader.trackClickEvent(
                "accessibility",
                "AccessibilityPermissionHome",
                "permission_success"
            )
            MainActivity.appSessionRestored = false
            WebsiteBlockerApp.instance.appContext.startActivity(
                Intent(
                    WebsiteBlockerApp.instance.appContext,
                    MainActivity::class.java
                ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            )
        }
    }
}
