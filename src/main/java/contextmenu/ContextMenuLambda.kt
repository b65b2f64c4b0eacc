/*
 * Composable callback that forwards its stored state, dismiss callback, modifier and content
 * unchanged to a_2.b each time it is invoked.
 */
package contextmenu

import C0.h0_2
import a.a_2
import androidx.compose.runtime.Composable
import c0.o_2

class ContextMenuLambda(
    val kind: Int,
    val state: ContextMenuState,
    val onDismiss: () -> Unit,
    val modifier: o_2,
    val content: h0_2
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        a_2.b(state, onDismiss, modifier, content)
    }
}
