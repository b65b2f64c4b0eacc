package timeutils

/**
 * The current time in milliseconds, read when the object is made.
 */
class CurrentTime {
    val millis: Long = System.currentTimeMillis()
}
