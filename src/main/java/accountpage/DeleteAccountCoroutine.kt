/*
 * Requests deletion of the Firebase user through the API and returns its status, or 0 when absent.
 */
package accountpage

import org.syretec.normelor.data.models.DeleteFirebaseUserParam
import org.syretec.normelor.features.accountPage.AccountPageViewModel

suspend fun AccountPageViewModel.deleteAccount(): Int {
    return apiService.deleteFirebaseUser(DeleteFirebaseUserParam()).status ?: 0
}
