/*
 * Delegates to the companion's shared blockListLoader and suspends until loadBlockLists returns.
 */
package tasks

import org.syretec.normelor.features.accessiblityService.MyAccessibilityService

/**
 * Loads the block lists and switches into the service when it connects.
 */
suspend fun ServiceWarmup() {
    MyAccessibilityService.blockListLoader.loadBlockLists()
}
