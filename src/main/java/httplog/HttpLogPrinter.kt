/*
 * Routes Ktor client log lines to Timber at debug level.
 */
package httplog

import io.ktor.client.plugins.logging.Logger
import timber.log.Timber

/**
 * The Ktor Logger the app's HttpClient logs through (HttpClientSetup's Logging block builds it
 * with kind 26); it hands each line to Timber.
 */
class HttpLogPrinter(@JvmField val kind: Int) : Logger {
    override fun log(message: String) {
        // With no format arguments, Timber logs the text as given, so a body containing % is not
        // read as a format. Nothing is output unless a Timber tree is planted.
        Timber.d(message)
    }
}
