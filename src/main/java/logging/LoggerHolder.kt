/*
 * Static entry points to the Logger object for Java callers.
 */
package logging

/**
 * Gives Java and Kotlin callers the shared Logger.
 */
object LoggerHolder {
    @JvmField
    val logger = Logger

    /**
     * Logs an empty info line through Logger.logInfo.
     */
    @JvmStatic
    fun log() = Logger.logInfo()

    @JvmStatic
    fun logError() = Logger.logError()
}
