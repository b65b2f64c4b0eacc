/*
 * Gets a p_2 from the source through c_2.J and calls its a(), stores l_2(down.c) as the status of
 * the held ContextMenuState, then calls a() on T0_2.e's result for Main when that result is not
 * null.
 */
package contextmenu

import android.support.v4.media.session.c_2
import v0.A_2
import v0.i_2
import v0.p_2
import contextmenu.l_2
import y.T0_2

class ContextMenuSyncEffect(
    val stateHolder: c1.m_2
) : suspend (A_2) -> Unit {
    override suspend fun invoke(source: A_2) {
        val down = c_2.J(source) as p_2
        down.a()
        (stateHolder.b as ContextMenuState).status.value = l_2(down.c)
        (T0_2.e(source, i_2.Main) as p_2?)?.a()
    }
}
