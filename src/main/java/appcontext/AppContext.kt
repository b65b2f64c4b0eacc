/*
 * Gives Java and Kotlin a static accessor, AppContext.get(), for the context held in
 * ContextHolder.
 */
package appcontext

import android.content.Context

/**
 * Reads the application context that ContextHolder holds.
 */
object AppContext {
    @JvmStatic
    fun get(): Context = ContextHolder.context
}
