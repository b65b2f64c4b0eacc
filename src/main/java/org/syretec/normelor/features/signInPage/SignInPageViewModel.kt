/*
 * Holds the sign-in screen state in a Mavericks view model whose factory injects NormeLorApi
 * through Koin. launchRequest runs a SignInRequestCoroutine with this view model on the IO
 * dispatcher, and updateState toggles showProgressBar in the state.
 */
package org.syretec.normelor.features.signInPage

import app.config.NormeLorApi
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import normelor.signin.SignInPageState
import normelor.signin.SignInRequestCoroutine

class SignInPageViewModel(
    initialState: SignInPageState,
    val apiService: NormeLorApi,
) :
    MavericksViewModel<SignInPageState>(initialState) {

    companion object : MavericksViewModelFactory<SignInPageViewModel, SignInPageState>, KoinComponent {

        override fun initialState(viewModelContext: ViewModelContext): SignInPageState? {
            return null
        }


        override fun create(viewModelContext: ViewModelContext, state: SignInPageState): SignInPageViewModel {
            // The delegate resolves NormeLorApi from Koin when it is first read, here while the
            // view model is being built.
            val apiService: NormeLorApi by inject()
            return SignInPageViewModel(
                initialState = state,
                apiService = apiService,
            )
        }
    }


    fun launchRequest() {
        viewModelScope.launch(Dispatchers.IO) {
            SignInRequestCoroutine(this@SignInPageViewModel).invoke(this)
        }
    }


    fun updateState(isEnable: Boolean) {
        // Any exception thrown while setting state is swallowed, so a failed toggle leaves the
        // progress bar as it was.
        runCatching {
            setState { copy(showProgressBar = isEnable) }
        }
    }
}
