/*
 * Sign-in page UI state: progress bar and terms checkbox, both false by default.
 */
package normelor.signin

import com.airbnb.mvrx.MavericksState

data class SignInPageState(
    val showProgressBar: Boolean = false,
    val isTermsAndConditionChecked: Boolean = false,
) : MavericksState
