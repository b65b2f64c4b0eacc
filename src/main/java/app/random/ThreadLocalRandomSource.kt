/*
 * Draws random values from the calling thread's ThreadLocalRandom instance.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [RandomSource] implementation that uses [ThreadLocalRandom].
 */
public class ThreadLocalRandomSource : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()

    /**
     * The range excludes until; from must be below until, or IllegalArgumentException is thrown.
     */
    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
