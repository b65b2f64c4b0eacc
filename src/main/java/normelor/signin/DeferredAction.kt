/*
 * Resolves a NormeLorApi instance from Koin when invoked, as a no-argument function object. `kind`
 * chooses which holder type `target` is cast to before the lookup: kinds 0, 1, 4 and 5 each name
 * their own holder, and any other value falls to the MainActivityPageViewModel companion.
 */
package normelor.signin

import android.app.Activity
import app.accessibility.AccessibilityLauncher
import app.blocker.BlockWebsiteCountDao
import app.config.ActionDispatcher
import app.config.NormeLorApi
import org.syretec.normelor.features.accountPage.AccountPageViewModel
import org.syretec.normelor.features.homePage.HomePageViewModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.normelor.features.signInPage.SignInPageViewModel

/**
 * `target` must match the type its kind expects. A mismatch is not caught when the object is built
 * and only fails with ClassCastException once invoke runs.
 */
class DeferredAction(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (target as SignInPageViewModel.Companion).getKoin().get<NormeLorApi>()
            1 -> {
                (target as BlockWebsiteCountDao).getKoin().get<NormeLorApi>()
            }
            // Kinds 2 and 3 (the accessibility prompt's "Not now" and "Agree") are in
            // AccessibilityPromptAction.kt.
            4 -> (target as AccountPageViewModel.Companion).getKoin().get<NormeLorApi>()
            5 -> (target as HomePageViewModel.Companion).getKoin().get<NormeLorApi>()
            else -> (target as MainActivityPageViewModel.Companion).getKoin().get<NormeLorApi>()
        }
    }
}
