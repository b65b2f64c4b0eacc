/*
 * Callers reach the shared analytics client only through mixpanel(), which fills the private slot
 * once and returns that same object on every later call.
 */
package analytics

import app.util.ViewUtils
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.syretec.normelor.R

/**
 * The app's one Mixpanel instance, made on first use with the project token from the resources.
 */
object Analytics {
    private var instance: MixpanelAPI? = null

    fun mixpanel(): MixpanelAPI? {
        // Only a call that finds the slot empty reaches getInstance.
        if (instance == null) {
            val context = ViewUtils.appContext()
            instance = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false)
        }
        return instance
    }
}
