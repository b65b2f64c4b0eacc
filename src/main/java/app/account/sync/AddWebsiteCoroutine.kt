/*
 * Saves a newly added website to the local database with the current time. If a user is signed in,
 * it also sends the website to the server in a background coroutine on the IO dispatcher.
 */
package app.account.sync

import auth.FirebaseAuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.normelor.data.database.addedWebsite.AddWebsiteModel
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

class AddWebsiteCoroutine(
    private val viewModel: MainActivityPageViewModel,
    private val website: String,
) {
    suspend operator fun invoke() {
        // add website to db
        viewModel.addedWebsitesDb?.insert(
            AddWebsiteModel(
                website = website,
                timeStamp = System.currentTimeMillis()
            )
        )

        // send website to server for the signed-in user
        if (FirebaseAuthHolder.auth == null) {
            // Fills the shared auth holder once from the default Firebase app, so later calls
            // reuse it.
            FirebaseAuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
        }
        val userId = FirebaseAuthHolder.auth?.currentUser?.uid
        // Without a signed-in user nothing is sent, but the local insert above has already run.
        if (userId != null) {
            // The call is launched in the view model scope rather than awaited, so invoke returns
            // before the server call finishes.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                AddUserWebsiteCoroutine(
                    viewModel = viewModel,
                    userId = userId,
                    websiteUrl = website
                ).invoke()
            }
        }
    }
}
