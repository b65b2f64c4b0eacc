package app.typeface

import analytics.Analytics as Shared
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

        // The name most of the app's callers (Java among them) use for trackClickEvent.
        @JvmStatic
        fun trackEvent(category: String?, section: String?, eventName: String) =
            trackClickEvent(category, section, eventName)
    }
}
