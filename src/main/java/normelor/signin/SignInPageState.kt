package normelor.signin

import v4.StateHolder

/**
 * Defaults: no progress bar shown and terms left unchecked.
 */
data class SignInPageState(
    val showProgressBar: Boolean = false,
    val isTermsAndConditionChecked: Boolean = false,
) : StateHolder
