package normelor.signin

import app.account.sync.MainActivityPageState
import app.homepage.HomePageState

/**
 * Single reducer for many state copies: caseIndex picks which Boolean field is set to flag. If p1
 * is not the state type a case expects, the cast throws ClassCastException.
 */
class StateUpdate(private val caseIndex: Int, private val flag: Boolean) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val it = p1 as SignInPageState
                it.copy(showProgressBar = flag)
            }
            1 -> {
                val it = p1 as HomePageState
                it.copy(blockVideoSearch = flag)
            }
            2 -> {
                val it = p1 as HomePageState
                it.copy(familyFilter = flag)
            }
            3 -> {
                val it = p1 as HomePageState
                it.copy(socialMediaFilter = flag)
            }
            4 -> {
                val it = p1 as HomePageState
                it.copy(webCurtain = flag)
            }
            5 -> {
                val it = p1 as HomePageState
                it.copy(adultFilter = flag)
            }
            6 -> {
                val it = p1 as HomePageState
                it.copy(gamblingFilter = flag)
            }
            7 -> {
                val it = p1 as HomePageState
                it.copy(preventUninstall = flag)
            }
            8 -> {
                val it = p1 as HomePageState
                it.copy(blockUnsupportedBrowser = flag)
            }
            9 -> {
                val it = p1 as HomePageState
                it.copy(blockImageSearch = flag)
            }
            10 -> {
                val it = p1 as HomePageState
                it.copy(blockInAppBrowser = flag)
            }
            else -> {
                // Every index outside 0..10, including negatives, lands here, so a wrong index
                // silently updates MainActivityPageState instead of failing.
                val it = p1 as MainActivityPageState
                it.copy(isShowRatingDialog = flag)
            }
        }
    }
}
