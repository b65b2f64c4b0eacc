/*
 * Holds a property reference to MainActivityPageState's statePageData, private to this file.
 */
package app.ui.statistics

import app.account.sync.MainActivityPageState

/** Reference to [MainActivityPageState.statePageData]. */
private object StatePageDataProperty {
    val STATE_PAGE_DATA_PROPERTY = MainActivityPageState::statePageData
}
