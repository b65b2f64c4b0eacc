/*
 * Suspending wrapper that just calls FirebaseAuthHolder.clearSession with the given context.
 */
package app.account.ui

import auth.FirebaseAuthHolder
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.clearSessionSuspend(context: android.content.Context) {
    FirebaseAuthHolder.clearSession(context)
}
