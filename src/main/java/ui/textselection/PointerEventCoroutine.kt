/*
 * Attaches the stylus selection-drag check to a pointer input scope. One SelectionDragCoroutine
 * pass runs for each gesture for as long as the scope's coroutine stays active.
 */
package ui.textselection

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerEventCoroutine(
    private val selectionState: SelectionState,
) {
    suspend fun invoke(event: PointerInputScope) {
        val gesture = SelectionDragCoroutine(selectionState)
        event.awaitEachGesture {
            with(gesture) { invoke() }
        }
    }
}
