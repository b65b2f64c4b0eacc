package app.auth.ui

import K0.J_2
import K0.M_2

import Q.Y_2

/**
 * Kinds 0 to 2 store the entered string and hide the dropdown. Any other kind expects textState to
 * hold an M_2 style and rawValue to be a layout result.
 */
class InputChangeHandler(
    val textState: Y_2<Any?>,
    val dropdownVisible: Y_2<Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(rawValue: Any?): Any? {
        when (kind) {
            // Kinds 0 to 2 (store the entered string, hide the dropdown) are in
            // InputChangeHandlers.kt.
            else -> {
                val layoutResult = rawValue as J_2
                // the width is kept in the upper 32 bits of the packed size
                if ((layoutResult.c shr 32).toInt() < layoutResult.b.d) {
                    // Example: size 20 becomes 18, then 16.2 on the next result. Each result that
                    // still meets the test shrinks it again, and the first one that fails it sets
                    // dropdownVisible to true.
                    val currentStyle = textState.value as M_2
                    val fontSize = (textState.value as M_2).a.b
                    // When j0 accepts the size, the exception is thrown before the style is
                    // replaced.
                    if (b6.b_2.j0(fontSize)) {
                        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
                    }
                    // shrinks the font size by a tenth and keeps its unit type
                    textState.value =
                        M_2.a(
                            currentStyle,
                            0L,
                            b6.b_2.l0((X0.m_2.c(fontSize) * 0.9).toFloat(), 0xff00000000L and fontSize),
                            null,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            16777213
                        )
                } else {
                    dropdownVisible.value = true
                }
                return Unit
            }
        }
    }
}
