package app.onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs

/**
 * Runs the premium launch step for non-subscribers, then clears the loading flag
 * after a short delay and continues.
 */
class PremiumGateCheck(
    private val premiumState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val onDone: () -> Unit,
    private val context: Context
) {
    suspend fun check() {
        // The launch step runs only while the flag is on and no subscription is recorded;
        // otherwise it continues at once.
        if (premiumState.value && !AppSharedPrefs.PREMIUM_SUB_STATUS) {
            withContext(Dispatchers.Main) { PremiumLaunchCoroutine(context, null).invoke(this, null) }
            // Holds loading for 2000 ms before clearing it and continuing.
            delay(2000)
            loadingState.value = false
            onDone()
        } else onDone()
    }
}
