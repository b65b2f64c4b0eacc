package app.di

import android.app.Application
import android.content.Context
import parameters.ParametersHolder
import scope.Scope

/**
 * Supplies [context] to a definition; mode 0 hands it out as an [Application].
 */
class ContextProvider(private val context: Context, private val mode: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (mode) {
            // Cast throws ClassCastException if mode 0 receives a context that is not an
            // Application.
            0 -> context as Application
            else -> context
        }
}
