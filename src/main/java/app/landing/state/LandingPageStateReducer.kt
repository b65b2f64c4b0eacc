/*
 * Returns a copy of the given state with selectedNavItem replaced. Kind 0 treats the input as
 * LandingPageState and any other kind treats it as MainActivityPageState, so a state of the wrong
 * type throws ClassCastException.
 */
package app.landing.state

import app.account.sync.MainActivityPageState
import app.navigation.NavItem

class LandingPageStateReducer(
    val selectedNavItem: NavItem,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> updateLandingState(p1 as LandingPageState)
        else -> updateMainActivityState(p1 as MainActivityPageState)
    }

    private fun updateLandingState(state: LandingPageState): LandingPageState = state.copy(
        selectedNavItem = selectedNavItem
    )

    private fun updateMainActivityState(state: MainActivityPageState): MainActivityPageState = state.copy(
        selectedNavItem = selectedNavItem
    )
}
