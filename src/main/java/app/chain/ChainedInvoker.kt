package app.chain

import kotlin.jvm.internal.Lambda

// Mode 0 wraps the argument in a new numbered ChainResult; any other mode calls both functions in turn.
class ChainedInvoker(
    @JvmField val first: Function1<Any?, Any?>,
    @JvmField val second: Function1<Any?, Any?>,
    @JvmField val mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val subject = p1 as ChainSubject
            // The lock keeps concurrent calls from getting the same id; the first id is the
            // counter's starting value.
            val id = synchronized(IdGenerator.lock) {
                val next = IdGenerator.counter
                IdGenerator.counter = next + 1
                next
            }
            ChainResult(id, subject, first, second)
        }
        1 -> {
            // second runs only after first returns, and is skipped if first throws.
            first.invoke(p1)
            second.invoke(p1)
            Unit
        }
        else -> {
            first.invoke(p1)
            second.invoke(p1)
            Unit
        }
    }
}
