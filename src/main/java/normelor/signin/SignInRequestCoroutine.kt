/*
 * Suspends on the view model's apiService.signIn call with a default-constructed SignInApiParam,
 * then logs the response through Objects.toString, which writes "null" for a null response.
 */
package normelor.signin

import logging.LoggerHolder
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import org.syretec.normelor.data.models.SignInApiParam
import org.syretec.normelor.features.signInPage.SignInPageViewModel

class SignInRequestCoroutine(private val model: SignInPageViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        val response = model.apiService.signIn(SignInApiParam())
        LoggerHolder.logger.log(Objects.toString(response))
    }
}
