/*
 * Routes app logging to Timber at debug, info or error level, with static forms for Java callers.
 */
package logging

import timber.log.Timber

/**
 * Thin log facade over Timber; the calls that lost their arguments log an empty line.
 */
object Logger {
    @JvmStatic
    fun log(message: String) = Timber.d(message)

    /**
     * Joins the arguments with ", ", so arrayOf("a", 1, null) logs a, 1, null.
     */
    @JvmStatic
    fun log(args: Array<Any?>) = Timber.d(args.joinToString())

    @JvmStatic
    fun logError() = Timber.e("error")

    @JvmStatic
    fun logInfo() = Timber.i("")

    @JvmStatic
    fun error(message: String?) = Timber.e(message)

    fun info(message: String = "") = Timber.i(message)

    fun error() = Timber.e("")

    fun debug(message: String = "") = Timber.d(message)
}
