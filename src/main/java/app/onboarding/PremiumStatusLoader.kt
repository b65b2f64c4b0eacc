package app.onboarding

import androidx.compose.runtime.MutableState
import app.premium.PremiumSyncManager
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the premium flag off when no "premium" offering packages are available.
 */
class PremiumStatusLoader(private val premiumState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    /** The form the launching coroutine builds it in. */
    constructor(premiumState: MutableState<Boolean>, completion: Any?) : this(premiumState)

    /**
     * Only ever clears the flag; a non-empty result leaves the current value unchanged.
     */
    suspend fun load() {
        val offerings = PremiumSyncManager.getOfferingPackages("premium")
        if (offerings.isEmpty()) premiumState.value = false
    }

    override suspend fun invoke(scope: CoroutineScope) = load()
}
