package app.time

/**
 * The current time in epoch milliseconds, read when the helper is made.
 */
class TimeHelper {
    val timestamp: Long = System.currentTimeMillis()

    fun now(): TimeHelper = TimeHelper()
}
