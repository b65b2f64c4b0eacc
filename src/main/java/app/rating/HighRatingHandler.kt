/*
 * Sends the user to the app's store listing, trying the market URI first and the web URL second.
 */
package app.rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Follow-up to a four or five star rating: opens the app's page in the Play Store, or in a browser
 * when no store app is installed.
 */
object HighRatingHandler {
    @JvmStatic
    fun handle(context: Context) {
        val id = context.packageName
        // NEW_TASK lets a context that is not an activity start the store.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            // If the web fallback fails as well, that failure is swallowed, so handle never throws
            // from here.
            runCatching {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
