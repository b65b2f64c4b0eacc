/*
 * Exposes ContextHolder's context to the landing page.
 */
package landing

import android.content.Context
import appcontext.ContextHolder

/**
 * The landing page's repository: the context its labels are read from.
 */
class LandingPageRepository {
    /**
     * This is a getter, not a stored copy: each read goes to ContextHolder, and a read before the
     * context is set throws.
     */
    val context: Context
        get() = ContextHolder.context
}
