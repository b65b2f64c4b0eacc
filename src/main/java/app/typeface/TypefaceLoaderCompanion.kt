/*
 * Keeps process-wide flags as static fields on a companion object and offers two static helpers.
 * trackClickEvent builds a click label and sends it to Mixpanel under the category.
 * openUrlInChrome tries Chrome first and falls back to any app that can view the URL. Both helpers
 * report failures through Logger instead of throwing.
 */
package app.typeface

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.util.ViewUtils
import auth.FirebaseAuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import logging.Logger
import org.json.JSONObject
import org.syretec.normelor.R

/**
 * The app's flags and click analytics.
 */
class TypefaceLoader {
    companion object {
        @JvmField
        var isDebugLogging: Boolean = false

        @JvmField
        var accessibilitySkipped: Boolean = false

        @JvmField
        var eventsPaused: Boolean = false

        // True while the block overlay is attached to the window.
        @JvmField
        var overlayShown: Boolean = false

        @JvmStatic
        fun trackClickEvent(category: String?, section: String?, eventName: String) {
            // FirebaseAuth is fetched on first use and cached in FirebaseAuthHolder for later calls.
            if (FirebaseAuthHolder.auth == null) {
                // FirebaseApp.getInstance needs the default app to be initialised before the first
                // click event.
                FirebaseAuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
            }
            val auth = FirebaseAuthHolder.auth
            val user = auth?.currentUser
            // Only for the account with this email is the event echoed in a toast.
            if (user?.email == "qa.tester@mail.example") {
                // The toast text puts " _ " after the category but a bare "_" after the section,
                // for example "rating _ RatingDialog_close_nav".
                val message = category + " _ " + section + "_" + eventName
                Toast.makeText(ViewUtils.appContext(), message, Toast.LENGTH_SHORT).show()
            }
            // A null section or category is concatenated as the text "null".
            val label = section + "_" + eventName
            // The map has the single key click. For example, section RatingDialog and event
            // close_nav give click = RatingDialog_close_nav, sent under the event name rating.
            val properties = hashMapOf(Pair("click", label))
            try {
                val mixpanel = Analytics.mixpanel()
                if (mixpanel != null) {
                    // The map goes through Gson to a JSON string and then into a JSONObject, the
                    // type that track takes.
                    val json = JSONObject(Gson().toJson(properties))
                    // Opted-out users are never tracked. JSON or tracking failures are reported
                    // and swallowed, so click handlers never see them.
                    if (!mixpanel.hasOptedOutTracking()) {
                        mixpanel.track(category, json)
                    }
                }
            } catch (exception: Exception) {
                Logger.logError()
            }
        }

        @JvmStatic
        fun openUrlInChrome(context: Context, url: String): Unit {
            // The URI is parsed once and used by both the Chrome intent and the fallback.
            val uri = Uri.parse(url)
            try {
                val builder = Intent(
                    Intent.ACTION_VIEW, uri
                )
                // These extras pass Chrome's own id as the application id and set the new tab, new
                // window and tab-queue skipping extras to false.
                builder.putExtra(
                    "com.android.browser.application_id",
                    "com.android.chrome"
                )
                builder.putExtra("create_new_tab", false)
                builder.putExtra("new_window", false)
                builder.putExtra("skip_tab_queue", false)
                // With the package set, startActivity throws instead of offering a chooser when
                // Chrome cannot take the intent. That throw is what drives the fallback.
                builder.setPackage("com.android.chrome")
                builder.addCategory(Intent.CATEGORY_BROWSABLE)
                // NEW_TASK lets a non-activity context, such as the application context, start the
                // browser.
                builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(builder)
            } catch (exception: Exception) {
                // The report comes before the fallback, so every launch that misses Chrome leaves
                // a report even when the fallback works.
                Logger.logError()
                // The fallback intent names no package, so any installed viewer, or a chooser, can
                // take the URL.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // resolveActivity returns null when no installed app handles the URI. In that case
                // only a toast is shown.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    val pageNotFound = R.string.page_not_found
                    Toast.makeText(ViewUtils.appContext(), pageNotFound, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
