/*
 * Builds a semaphore segment with the given id, linked to the given previous segment.
 */
package semaphore.segment

import kotlinx.coroutines.sync.SemaphoreSegment

object SemaphoreSegmentFactory {
    fun createSegment(id: Long, prev: SemaphoreSegment): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}
