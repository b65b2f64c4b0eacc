/*
 * Decides, for each gesture, whether a stylus or eraser press turns into a selection drag. It
 * waits for an unconsumed first down in the Initial pass, then follows that pointer until it
 * lifts, reaches the long-press timeout or moves past the touch slop. Only when the slop is passed
 * and dragging is enabled does it consume that change and every later change of the pointer, so
 * other handlers never see the drag.
 */
package ui.textselection

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType

class SelectionDragCoroutine(
    private val selectionState: SelectionState,
) {
    suspend fun AwaitPointerEventScope.invoke() {
        val change = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)

        // Only stylus and eraser pointers are handled.
        if (change.type == PointerType.Stylus || change.type == PointerType.Eraser) {
            // The bounds are half-open against the node size, so a press at x equal to size.width
            // counts as outside.
            val isInTextBound = change.position.x >= 0f && change.position.x < size.width &&
                change.position.y >= 0f && change.position.y < size.height

            // Presses inside the bounds, and all presses when isMouse is set, are watched in the
            // Initial pass, ahead of child handlers. Presses outside wait for the Main pass.
            val requiredEventToken = if (selectionState.isMouse || isInTextBound) {
                PointerEventPass.Initial
            } else {
                PointerEventPass.Main
            }

            // Follow the pressed pointer until it is released, held past the long-press
            // timeout, or moved beyond the touch slop.
            var event = awaitPointerEvent(requiredEventToken)
            while (true) {
                val firstDown = event.changes
                    .firstOrNull { !it.isConsumed && it.id == change.id && it.pressed } ?: return
                val isAsDraggingGesture =
                    firstDown.uptimeMillis - change.uptimeMillis >= viewConfiguration.longPressTimeoutMillis
                if (isAsDraggingGesture) {
                    return
                }
                val movedBeyondThreshold =
                    (firstDown.position - change.position).getDistance() > viewConfiguration.touchSlop
                if (movedBeyondThreshold) {
                    if (!selectionState.isDragEnabled()) {
                        return
                    }
                    firstDown.consume()
                    break
                }
                event = awaitPointerEvent(requiredEventToken)
            }

            // Consume the pointer's further changes until it is released or consumed elsewhere.
            while (true) {
                // This loop always reads the Initial pass, whatever pass the tracking loop used.
                val next = awaitPointerEvent(PointerEventPass.Initial).changes
                    .firstOrNull { !it.isConsumed && it.id == change.id && it.pressed } ?: return
                next.consume()
            }
        }
    }
}
