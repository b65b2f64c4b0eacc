/*
 * Composable callback whose kind field picks one of two calls: kind 0 casts its untyped fields to
 * context-menu types for a_2.c, and any other kind casts them to string, c_2 and function types
 * for x.o_2.b.
 */
package contextmenu

import C0.h0_2
import a.a_2
import androidx.compose.runtime.Composable
import contextmenu.c_2

class ContextMenuKindLambda(
    val kind: Int,
    val enabled: Boolean,
    val modifier: c0.o_2,
    val changed: Int,
    val target: Any,
    val callback: Any,
    val content: Function<*>,
    val scope: Function<*>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Any kind other than 0, negatives included, takes the else branch, and a field of the
        // wrong class for that branch throws ClassCastException at its cast.
        if (kind == 0) {
            a_2.c(
                target as ContextMenuState,
                callback as () -> Unit,
                content as h0_2,
                modifier,
                enabled,
                scope as Y.b_2
            )
        } else {
            x.o_2.b(
                target as String,
                enabled,
                callback as c_2,
                modifier,
                content as Function3<*, *, *, *>,
                scope as () -> Unit
            )
        }
    }
}
