/*
 * Runs one purchase of a package from onboarding. The run method first ensures a signed-in user,
 * then buys through PremiumSyncManager and confirms the result with PremiumPurchaseSync,
 * restarting MainActivity on success. Failures show an error toast on the main thread. The
 * purchasing flag is cleared on each path that returns normally, so the caller's busy state ends.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import auth.FirebaseAuthHolder
import appcontext.AppContext
import logging.LoggerHolder
import app.premium.PremiumPurchaseSync
import app.premium.PremiumSyncManager
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Package
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.normelor.features.mainActivityPage.MainActivity

/**
 * Makes sure a user is signed in, buys the package and restarts the main screen on success.
 */
class PurchaseFlow(
    private val activity: Activity,
    private val purchasePackage: Package,
    private val purchasing: MutableState<Boolean>
) {
    suspend fun run() {
        val auth = FirebaseAuth.getInstance().currentUser
        // With no current user the sign-in result decides; an existing user is logged and counts
        // as success.
        val success = if (auth == null) FirebaseAuthHolder.ensureSignedIn()
        else {
            LoggerHolder.log()
            true
        }
        if (!success) {
            withContext(Dispatchers.Main) { ErrorToastCoroutine(2, null).invoke(this, null) }
            purchasing.value = false
            return
        }
        val granted = PremiumPurchaseSync(PremiumSyncManager.buyPackage(activity, purchasePackage), purchasePackage).invoke()
        if (granted) {
            AppContext.get().startActivity(
                Intent(AppContext.get(), MainActivity::class.java).apply {
                    // NEW_TASK lets the application context start the activity, and CLEAR_TASK
                    // drops the current stack so MainActivity starts fresh.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }
        // A declined or failed purchase shows the same error.
        else withContext(Dispatchers.Main) { ErrorToastCoroutine(2, null).invoke(this, null) }
        purchasing.value = false
    }

    companion object {
        /**
         * Builds a flow for the arguments and runs it once.
         */
        suspend fun launchPurchaseFlow(activity: Activity, purchasePackage: Package, purchasing: MutableState<Boolean>) =
            PurchaseFlow(activity, purchasePackage, purchasing).run()
    }
}
