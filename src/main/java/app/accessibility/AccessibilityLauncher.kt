/*
 * Opens the system accessibility settings screen from the given activity, after setting
 * MainActivity.appSessionRestored.
 */
package app.accessibility

import android.app.Activity
import android.content.Intent
import android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS
import org.syretec.normelor.features.mainActivityPage.MainActivity

object AccessibilityLauncher {
    @JvmStatic
    fun openAccessibilitySettings(activity: Activity) {
        // When we go to accessibility we set the appSessionRestored true
        MainActivity.appSessionRestored = true
        // The intent carries only the settings action, with no data or flags.
        val intent = Intent()
        intent.action = ACTION_ACCESSIBILITY_SETTINGS
        activity.startActivity(intent)
    }
}
