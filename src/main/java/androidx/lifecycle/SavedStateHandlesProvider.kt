/*
 * Holds saved state for the handles kept by the Q_2 view model held in d. b merges the registry's
 * stored bundle into c once. a then writes c plus each handle's non-empty state into one bundle
 * and clears the restored flag.
 */
package androidx.lifecycle

import a.a_2
import android.os.Bundle
import c8.o_2

class SavedStateHandlesProvider(
    savedStateRegistry: o.s_2,
    viewModelStore: Z_2
) : x3.d_2 {
    @JvmField
    var b = false
    @JvmField
    var c: Bundle? = null
    @JvmField
    val a_3: o.s_2 = savedStateRegistry
    @JvmField
    val d: o_2 = a_2.F(Q0.n_2(viewModelStore, 9))

    override fun a(): Bundle {
        val result = Bundle()
        c?.let { result.putAll(it) }
        for ((key, value) in (d.value as Q_2).b) {
            val savedState = value.e.a()
            // Handles with nothing to save are left out, so their keys are absent from the result.
            if (savedState != Bundle.EMPTY) {
                result.putBundle(key, savedState)
            }
        }
        b = false
        return result
    }

    fun b() {
        // The flag keeps a repeat call from consuming the registry entry twice; a resets it after
        // saving.
        if (!b) {
            val result = a_3.c(KEY)
            c = Bundle()
                .apply {
                    c?.let { putAll(it) }
                    result?.let { putAll(it) }
                }
            b = true
            // Creates the view model behind the lazy value if it does not exist yet.
            d.value as Q_2
        }
    }

    private companion object {
        private const val KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"
    }
}
