/*
 * Builds a state reducer that writes `flag` into one boolean field chosen by caseIndex. Index 0
 * targets SignInPageState.showProgressBar, indices 1 to 10 each target one HomePageState toggle,
 * and any other index sets MainActivityPageState.isShowRatingDialog. Each branch returns a new
 * copy with one field changed and leaves the input object itself untouched.
 */
package normelor.signin

import app.account.sync.MainActivityPageState
import app.homepage.HomePageState

/**
 * caseIndex must agree with the runtime type of p1. For example, StateUpdate(0, true) applied to a
 * HomePageState throws ClassCastException instead of returning the state unchanged.
 */
class StateUpdate(private val caseIndex: Int, private val flag: Boolean) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val state = p1 as SignInPageState
                // For example, StateUpdate(0, true) on SignInPageState() gives showProgressBar =
                // true, while isTermsAndConditionChecked stays false.
                state.copy(showProgressBar = flag)
            }
            1 -> {
                val state = p1 as HomePageState
                state.copy(blockVideoSearch = flag)
            }
            2 -> {
                val state = p1 as HomePageState
                state.copy(familyFilter = flag)
            }
            3 -> {
                val state = p1 as HomePageState
                state.copy(socialMediaFilter = flag)
            }
            4 -> {
                val state = p1 as HomePageState
                state.copy(webCurtain = flag)
            }
            5 -> {
                val state = p1 as HomePageState
                state.copy(adultFilter = flag)
            }
            6 -> {
                val state = p1 as HomePageState
                state.copy(gamblingFilter = flag)
            }
            7 -> {
                val state = p1 as HomePageState
                state.copy(preventUninstall = flag)
            }
            8 -> {
                val state = p1 as HomePageState
                state.copy(blockUnsupportedBrowser = flag)
            }
            9 -> {
                val state = p1 as HomePageState
                state.copy(blockImageSearch = flag)
            }
            10 -> {
                val state = p1 as HomePageState
                state.copy(blockInAppBrowser = flag)
            }
            else -> {
                val state = p1 as MainActivityPageState
                state.copy(isShowRatingDialog = flag)
            }
        }
    }
}
