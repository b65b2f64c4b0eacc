package app.landing.state

import app.account.sync.MainActivityPageState
import app.navigation.NavItem

/**
 * This reducer only replaces selectedNavItem and leaves every other field as it was.
 */
class LandingPageStateReducer(
    val selectedNavItem: NavItem,
    val kind: Int,
) : Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * Kind 0 expects LandingPageState and any other kind expects MainActivityPageState. Passing
     * the wrong state type throws ClassCastException.
     */
    override fun invoke(p1: kotlin.Any?): Any? = when (kind) {
        0 -> invoke0(p1 as LandingPageState)
        else -> invoke1(p1 as MainActivityPageState)
    }

    private fun invoke0(state: LandingPageState): LandingPageState = state.copy(
        selectedNavItem = selectedNavItem
    )

    private fun invoke1(state: MainActivityPageState): MainActivityPageState = state.copy(
        selectedNavItem = selectedNavItem
    )
}
