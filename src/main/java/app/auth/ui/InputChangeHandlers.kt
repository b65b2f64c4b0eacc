package app.auth.ui

import androidx.compose.runtime.MutableState

/**
 * Kinds 0 to 2 of the decompiled InputChangeHandler group, whose text auto-shrink kind stays out:
 * they store the entered string and hide the dropdown (the field's error flag).
 */
class InputChangeHandler(
    textState: MutableState<*>,
    dropdownVisible: MutableState<*>,
    val kind: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    val textState = textState as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    val dropdownVisible = dropdownVisible as MutableState<Boolean>

    override fun invoke(rawValue: String) {
        when (kind) {
            0 -> {
                val entry = rawValue as String
                textState.value = entry
                dropdownVisible.value = false
                return Unit
            }
            1 -> {
                val next = rawValue as String
                textState.value = next
                dropdownVisible.value = false
                return Unit
            }
            else -> {
                val userName = rawValue as String
                textState.value = userName
                dropdownVisible.value = false
                return Unit
            }
        }
    }
}
