package org.syretec.normelor.features.mainActivityPage

import app.account.sync.AccessibilityStateCollector

/**
 * Reloads the accessibility service's block lists and switches, as MainActivity.onStop asks.
 */
suspend fun accessibilityStateCollectorCoroutine() = AccessibilityStateCollector().collect()
