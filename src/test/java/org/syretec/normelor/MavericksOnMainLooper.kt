/*
 * A JUnit rule that, for the length of each test, replaces Mavericks' global view-model config
 * factory with one whose state store runs on Dispatchers.Main, then puts the earlier factory back.
 * The file also holds the extension tests use to dismiss MainActivity's app-open premium screen
 * through its view model.
 */
package org.syretec.normelor

import androidx.lifecycle.ViewModelProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.MavericksViewModelWrapper
import kotlinx.coroutines.Dispatchers
import org.junit.rules.ExternalResource
import org.syretec.normelor.features.mainActivityPage.MainActivity
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The compose test clock resumes state collectors on the emitting thread: while a test runs, the
 * view models' state store runs on the main looper here, as composition does.
 */
class MavericksOnMainLooper : ExternalResource() {
    /**
     * The current factory is captured when the rule is built, before before() replaces it, so
     * after() can restore whatever was set previously.
     */
    private val config = Mavericks.viewModelConfigFactory

    override fun before() {
        // Passing Dispatchers.Main here is what puts state updates on the main looper that
        // Robolectric tests drain by hand.
        Mavericks.viewModelConfigFactory =
            MavericksViewModelConfigFactory(false, EmptyCoroutineContext, Dispatchers.Main, EmptyCoroutineContext)
    }

    override fun after() {
        Mavericks.viewModelConfigFactory = config
    }
}

/** A signed-in user without premium first sees the app-open premium screen: closes it. */
fun MainActivity.closeAppOpenPremiumScreen() =
    (ViewModelProvider(this)[MainActivityPageViewModel::class.java.name,
        MavericksViewModelWrapper::class.java].viewModel as MainActivityPageViewModel).consumeOnBoarding()
