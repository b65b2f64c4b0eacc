package app.session

import semaphore.segment.Mutex
import sessions.Subscriber

/**
 * Pairs a [mutex] with the [subscriber] it guards, which stays unset until one registers.
 */
data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
