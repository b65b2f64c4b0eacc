package app.actions

import androidx.compose.runtime.MutableState

/**
 * Kinds 1 and 2 of the decompiled DismissDialogAction group: flip the flag.
 */
class ToggleAction(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
