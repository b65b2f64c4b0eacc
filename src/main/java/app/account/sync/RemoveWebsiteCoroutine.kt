/*
 * Removes one website for the current user, first from the local database and then, if a Firebase
 * user is signed in, from the server in a background job. The shared FirebaseAuthHolder slot is
 * filled here when empty, so later readers of that holder see the same FirebaseAuth.
 */
package app.account.sync

import auth.FirebaseAuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

class RemoveWebsiteCoroutine(
    private val viewModel: MainActivityPageViewModel,
    private val website: String
) {
    /**
     * The local delete runs before the server call and is skipped when addedWebsitesDb is null.
     */
    suspend operator fun invoke() {
        // remove website from Room
        viewModel.addedWebsitesDb?.deleteSingleWebsite(
            website = website
        )

        // remove website from server
        if (FirebaseAuthHolder.auth == null) {
            // Fills the shared slot from the default FirebaseApp so the uid lookup below has an
            // instance to read.
            FirebaseAuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val userId = FirebaseAuthHolder.auth?.currentUser?.uid
        // With no signed-in user, only the local row is removed and the server is not contacted.
        if (userId != null) {
            // Launched on the view model scope, so invoke returns without waiting for the server
            // removal.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                DeleteUserWebsiteCoroutine(
                    viewModel = viewModel,
                    userId = userId,
                    websiteUrl = website
                ).invoke()
            }
        }
    }
}
