package app.typeface

import analytics.Analytics as Shared
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.util.ViewUtils as AppGlobals
import auth.FirebaseAuthHolder as AuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson as JsonSerializer
import logging.Logger
import org.json.JSONObject

/**
 * The app's flags and click analytics, moved out of the TypefaceLoader soup.
 */
class TypefaceLoader {
    companion object {
        @JvmField
        var isDebugLogging: kotlin.Boolean = false

        @JvmField
        var hasDeviceSupport: kotlin.Boolean = false

        @JvmField
        var hasLoadedFonts: kotlin.Boolean = false

        // True while the block overlay is attached to the window.
        @JvmField
        var overlayShown: kotlin.Boolean = false

        @JvmStatic
        fun trackClickEvent(category: String?, section: String?, eventName: String) {
            // FirebaseAuth is fetched on first use and cached in AuthHolder for later calls.
            if (AuthHolder.auth == null) {
                AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
            }
            val auth = AuthHolder.auth
            val user = auth?.currentUser
            // Only for the account with this email is the event echoed in a toast.
            if (user?.email == "qa.tester@mail.example") {
                val message = category + " _ " + section + "_" + eventName
                Toast.makeText(AppGlobals.appContext(), message, Toast.LENGTH_SHORT).show()
            }
            // A null section or category is concatenated as the text "null".
            val label = section + "_" + eventName
            val properties = hashMapOf(Pair("click", label))
            try {
                val mixpanel = Shared.mixpanel()
                if (mixpanel != null) {
                    val json = JSONObject(JsonSerializer().toJson(properties))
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

        /** trackClickEvent under the name (and argument names) most of its callers use. */
        @JvmStatic
        fun trackEvent(eventName: String?, screenName: String?, buttonName: String) =
            trackClickEvent(eventName, screenName, buttonName)

        @JvmStatic
        fun openUrlInChrome(context: Context, url: String): Unit {
            val uri = Uri.parse(url)
            try {
                val builder = Intent(
                    Intent.ACTION_VIEW, uri
                )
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
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // resolveActivity returns null when no installed app handles the URI. In that case
                // only a toast is shown.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    val pageNotFound = org.syretec.normelor.R.string.page_not_found
                    Toast.makeText(AppGlobals.appContext(), pageNotFound, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
