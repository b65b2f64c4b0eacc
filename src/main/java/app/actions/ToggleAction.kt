/*
 * A no-argument callback object that inverts the given Compose boolean state each time it is
 * called.
 */
package app.actions

import androidx.compose.runtime.MutableState

/**
 * Flips the flag.
 */
class ToggleAction(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
