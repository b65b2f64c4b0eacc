/*
 * Sends the rating and message given at construction to the API as one UserRatingApiParam, with
 * the message placed in its remark field.
 */
package app.account.sync

import kotlinx.coroutines.CoroutineScope
import org.syretec.normelor.data.models.UserRatingApiParam
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

class UserRatingSubmitter(
    private val viewModel: MainActivityPageViewModel,
    private val rating: Int,
    private val message: String
) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.apiService.submitUserRating(
            UserRatingApiParam(
                rating = rating,
                remark = message,
            )
        )
    }
}
