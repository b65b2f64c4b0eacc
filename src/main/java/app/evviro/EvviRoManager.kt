/*
 * Shows a full-screen accessibility overlay over a blocked app or page. For keyword hits or
 * supported browsers, it first sends the browser to a fixed page. The overlay view is inflated
 * once and reused. It is added only while TypefaceLoader.overlayShown is false, a flag
 * BrowserClickListener clears after removing the view.
 */
package app.evviro

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.blocking.util.BlockerUtils
import org.syretec.normelor.R
import app.typeface.TypefaceLoader
import com.willy.ratingbar.ScaleRatingBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.LoggerHolder
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.accessiblityService.MyAccessibilityService
import java.util.regex.Pattern
import common.NoOpRatingChangeListener

/**
 * Holds the single block overlay view and its cached child views, reused across showEvviRo
 * calls.
 */
object EvviRoManager {


    /**
     * Set on every showEvviRo call and read by BrowserClickListener to remove the overlay; null
     * before the first call.
     */
    var windowManager: WindowManager? = null
    var overlayView: View? = null
    val layoutParams = WindowManager.LayoutParams()

    /**
     * Child views are looked up once, when the overlay is inflated, and stay null until then.
     */
    var closeButton: TextView? = null
    var messageView: TextView? = null
    var ratingLayout: LinearLayout? = null
    var ratingBar: ScaleRatingBar? = null

    @JvmStatic
    fun showEvviRo(service: MyAccessibilityService, message: String, keyword: String, openAppPackageName: String) {
        // Fire-and-forget on the main dispatcher, since window and view calls need the UI thread;
        // the caller returns before the overlay appears.
        GlobalScope.launch(Dispatchers.Main) {
            windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
            layoutParams.format = PixelFormat.TRANSLUCENT
            layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.windowAnimations = android.R.style.Animation_Toast

            // Inflated only on the first call, so later calls reuse the same view and children and
            // inherit whatever state was set on them before.
            if (overlayView == null) {
                LoggerHolder.log()
                overlayView = LayoutInflater.from(service).inflate(R.layout.app_block_window, null)
                ratingLayout = overlayView?.findViewById<LinearLayout>(R.id.llRatingBar)
                closeButton = overlayView?.findViewById<TextView>(R.id.btnClose)
                messageView = overlayView?.findViewById<TextView>(R.id.txtPuMessage)
                ratingBar = overlayView?.findViewById<ScaleRatingBar>(R.id.ratingBar)
            }


            // The redirect runs when a keyword matched or the foreground package is a supported
            // browser; an empty keyword in any other app only shows the overlay.
            if (keyword.length > 0 || !BlockerUtils.getSupportedBrowsers().none { it.packageName == openAppPackageName }) {
                var convertedRegularUrl: String = "http://google.com"
                val matcher = Pattern.compile("^(http://www\\.|https://www\\.|http://|https://|www\\.)").matcher(convertedRegularUrl)
                val strippedUrl = matcher.replaceFirst("")
                if (strippedUrl.isNotEmpty()) {
                    convertedRegularUrl = strippedUrl
                }

                // The first try targets the browser package with the BROWSABLE category. If that
                // throws, the fallback drops the category and sets skip_tab_queue, and a second
                // failure sends the user home.
                try {
                    val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("http://$convertedRegularUrl"))
                    launchBrowser.putExtra("com.android.browser.application_id", openAppPackageName)
                    launchBrowser.putExtra("create_new_tab", false)
                    launchBrowser.putExtra("new_window", false)
                    launchBrowser.putExtra("skip_tab_queue", false)
                    launchBrowser.setPackage(openAppPackageName)
                    launchBrowser.addCategory(Intent.CATEGORY_BROWSABLE)
                    launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    service.startActivity(launchBrowser)
                } catch (e: Exception) {
                    try {
                        val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("http://$convertedRegularUrl"))
                        launchBrowser.putExtra("com.android.browser.application_id", openAppPackageName)
                        launchBrowser.putExtra("create_new_tab", false)
                        launchBrowser.putExtra("new_window", false)
                        launchBrowser.putExtra("skip_tab_queue", true)
                        launchBrowser.setPackage(openAppPackageName)
                        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        service.startActivity(launchBrowser)
                    } catch (e: Exception) {
                        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
                        e.printStackTrace()
                    }
                    // Logged whenever the first launch fails, whether or not the fallback worked.
                    LoggerHolder.logError()
                }
            }



            messageView?.visibility = View.VISIBLE
            ratingLayout?.visibility = if (AppSharedPrefs.FEEDBACK_GIVEN) View.GONE else View.VISIBLE
            messageView?.setText(message)

            ratingBar?.setOnRatingChangeListener(NoOpRatingChangeListener(1))

            // A new listener on every call, so closing uses the keyword and package from the
            // latest call.
            closeButton?.setOnClickListener(BrowserClickListener(keyword, service, openAppPackageName))

            // An addView exception is swallowed and leaves the flag false, so the next call tries
            // to add the view again.
            runCatching {
                if (!TypefaceLoader.overlayShown) {
                    if (overlayView != null) {
                        windowManager?.addView(overlayView, layoutParams)
                        TypefaceLoader.overlayShown = true
                    }
                }
            }
        }
    }


}
