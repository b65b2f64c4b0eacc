/*
 * A single process-wide slot for the application context.
 */
package appcontext

import android.content.Context

/**
 * Holds the application context that WebsiteBlockerApp stores when it starts.
 */
object ContextHolder {
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
}
