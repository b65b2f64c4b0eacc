/*
 * Each check returns true when it has acted, and the order sets their priority: browser URLs, then
 * keywords, then search media. In-app browsers are checked last and only when none of the earlier
 * checks acted.
 */
package tasks

import android.view.accessibility.AccessibilityNodeInfo
import org.syretec.normelor.features.accessiblityService.MyAccessibilityService
import org.syretec.normelor.features.accessiblityService.data.MyAccessibilityEvent

/**
 * Applies the service's block rules to one event. The first rule that shows the block window
 * ends the check; the family filter check runs for every event.
 */
suspend fun ContentEventHandler(
    service: MyAccessibilityService,
    event: MyAccessibilityEvent,
    source: AccessibilityNodeInfo?
) {
    MyAccessibilityService.checkFamilyFilter(service, event)
    val packageName = event.packageName
    if (MyAccessibilityService.blockBrowserUrl(service, packageName)) return
    if (MyAccessibilityService.blockKeywordMatch(service, packageName, source)) return
    if (MyAccessibilityService.blockSearchMedia(service, packageName, source)) return
    MyAccessibilityService.blockInAppBrowser(service, event, packageName, source)
}
