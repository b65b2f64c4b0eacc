/*
 * Asks the accessibility service's shared block list loader to load its block lists.
 */
package app.account.sync

import org.syretec.normelor.features.accessiblityService.MyAccessibilityService

class AccessibilityStateCollector {
    suspend fun collect() {
        MyAccessibilityService.blockListLoader.loadBlockLists()
    }
}
