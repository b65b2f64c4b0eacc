/*
 * Builds a state updater from the held ContextMenuState with c1.m_2 and the constant 16, then
 * passes it, wrapped in a ContextMenuSyncEffect, to f_2.i with the incoming value.
 */
package contextmenu

import P3.f_2
import v0.D_2

class ContextMenuEffect(
    val state: ContextMenuState
) : suspend (D_2) -> Unit {

    override suspend fun invoke(value: D_2) {
        val stateUpdater = c1.m_2(
            state,
            16
        )
        f_2.i(
            value,
            ContextMenuSyncEffect(stateUpdater)
        )
    }

}
