package app.evviro

import android.accessibilityservice.AccessibilityService
import android.view.View
import app.blocking.util.BlockerUtils
import app.typeface.TypefaceLoader
import org.syretec.normelor.features.accessiblityService.MyAccessibilityService

/**
 * Close-button handler for the block overlay. It holds the keyword and package from the
 * showEvviRo call that set it.
 */
class BrowserClickListener(
    val keyword: String,
    val service: MyAccessibilityService,
    val openAppPackageName: String
): View.OnClickListener {

    override fun onClick(v: View?) {
        TypefaceLoader.trackClickEvent("blocking", "AppEvviRo", "close")
        EvviRoManager.overlayView?.run {
            runCatching {
                // With no keyword, apps that are not supported browsers get two back presses
                // before home. Supported browsers only go home.
                if (keyword.isEmpty()) {
                    if (BlockerUtils.getSupportedBrowsers().none { it.packageName == openAppPackageName }) {
                        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                    }
                    service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
                }

                runCatching {
                    // This return leaves onClick, since runCatching is inline. overlayShown is
                    // left unchanged when the view is already detached.
                    if (EvviRoManager.windowManager == null || EvviRoManager.overlayView == null || !EvviRoManager.overlayView!!.isAttachedToWindow) return
                    EvviRoManager.windowManager?.removeView(EvviRoManager.overlayView)
                    // Cleared only after a successful removal, so the next showEvviRo adds
                    // the view again.
                    TypefaceLoader.overlayShown = false
                }
            }
        }
    }

}
