package app.coroutines

import app.common.Marker
import java.util.concurrent.CancellationException

object ThrowableUnwrap {
    val MARKER_A = Marker(9)
    val MARKER_B = Marker(9)
    val MARKER_C = Marker(9)
    val MARKER_D = Marker(9)
    val MARKER_E = Marker(9)

    /**
     * Unwraps nested [CancellationException]s down to the first cause of another type.
     *
     * If the chain ends without such a cause, or a [CancellationException] is its own cause,
     * the given [cause] is returned unchanged.
     */
    fun unwrapCancellation(cause: Throwable): Throwable {
        var result: Throwable? = cause
        while (result is CancellationException) {
            // A cancellation that is its own cause would loop forever here, so the original cause
            // is returned instead.
            if (result == result.cause) return cause
            result = result.cause
        }
        // Null means the chain held only cancellations.
        return result ?: cause
    }
}
