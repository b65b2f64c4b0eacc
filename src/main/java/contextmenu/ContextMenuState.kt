package contextmenu

import Q.S_2
import androidx.compose.runtime.MutableState
import contextmenu.k_2
import contextmenu.m_2

class ContextMenuState {
    /**
     * Starts at k_2.a. Writes to value go through this MutableState.
     */
    val status: MutableState<m_2> =
        androidx.compose.runtime.mutableStateOf<m_2>(value = k_2.a, policy = S_2.f)

    /**
     * Returns `true` if [other] is structurally equivalent to this `ContextMenuState`.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        // Equality and hashCode read the current status value, so the result of a comparison
        // changes when status changes.
        return other.status.value == this.status.value
    }

    /**
     * Returns hash code for this `ContextMenuState`.
     */
    override fun hashCode(): Int {
        return this.status.value.hashCode()
    }

    /**
     * Returns a string representation of this `ContextMenuState`.
     */
    override fun toString(): String {
        return "ContextMenuState(status=${this.status.value})"
    }
}
