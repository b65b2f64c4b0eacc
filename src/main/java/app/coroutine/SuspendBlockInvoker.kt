/*
 * Wraps a SuspendBlock in a one-shot state machine. The first resume runs the block with this
 * object as its continuation. The second resume passes the block's outcome through, and any later
 * resume throws.
 */
package app.coroutine

import app.state.reducers.SuspendBlock
import i8.g
import io.ktor.utils.io.z_2
import kotlin.coroutines.Continuation

/**
 * Runs [block] as a coroutine that can only be started once.
 */
class SuspendBlockInvoker(private val block: SuspendBlock) : g(z_2.a) {
    private var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failure passed in on the first resume before the block runs.
                result.getOrThrow()
                (block as Function1<Continuation<Any?>, Any?>).invoke(this)
            }
            1 -> {
                label = 2
                // The value or failure that the block resumed with becomes this coroutine's
                // result.
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
