/*
 * Each field creates one of these objects and passes it directly as onValueChange; the states are
 * captured at construction, so the handler keeps writing to those same state objects.
 */
package app.auth.ui

import androidx.compose.runtime.MutableState

/**
 * A text field's change handler. Kinds 0 to 2 (e-mail, password, confirm password) all store the
 * entered string and clear the field's error flag.
 */
class InputChangeHandler(
    textState: MutableState<*>,
    errorState: MutableState<*>,
    val kind: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    val textState = textState as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    val errorState = errorState as MutableState<Boolean>

    /**
     * The text is stored before the error is cleared, so one keystroke in a field that shows an
     * error both updates it and clears the error.
     */
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                textState.value = value
                errorState.value = false
            }
            1 -> {
                textState.value = value
                errorState.value = false
            }
            else -> {
                textState.value = value
                errorState.value = false
            }
        }
    }
}
