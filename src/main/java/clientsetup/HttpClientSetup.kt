/*
 * Configures the app's Ktor HttpClient through one function object whose caseIndex picks which
 * config block it fills. Index 27 installs, in order, ContentNegotiation, Logging, HttpTimeout,
 * HttpCallValidator and DefaultRequest. It builds new HttpClientSetup instances for the first two
 * and ActionDispatcher instances 0, 1 and 2 for the rest. Ktor hands each of these its plugin's
 * config object as receiver.
 */
package clientsetup

import app.config.ActionDispatcher

import com.google.gson.GsonBuilder

import httplog.HttpLogPrinter

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.LoggingFormat
import io.ktor.http.ContentType
import io.ktor.serialization.gson.GsonConverter

/**
 * The app's HttpClient configuration: case 27 is the HttpClientConfig block, 28 the
 * ContentNegotiation block, any other index the Logging block.
 */
class HttpClientSetup(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts config to its own type, so an argument of the wrong type throws
     * ClassCastException. Every branch returns Unit.
     */
    override fun invoke(config: Any?): Any? {
        return when (caseIndex) {
            27 -> {
                val client = config as HttpClientConfig<*>
                // No branch handles index 29, so HttpClientSetup(29) runs the else branch, which
                // sets the HttpLogPrinter and BODY level on the LoggingConfig.
                client.install(ContentNegotiation) { HttpClientSetup(28)(this) }
                client.install(Logging) { HttpClientSetup(29)(this) }
                // These ActionDispatcher instances are invoked with the plugin's config object;
                // what they set on it is decided inside ActionDispatcher.
                client.install(HttpTimeout) { ActionDispatcher(0)(this) }
                client.install(HttpCallValidator) { ActionDispatcher(1)(this) }
                // Unlike the other plugins, the DefaultRequest block is created once before
                // install and captured by its lambda.
                val configureBlock = ActionDispatcher(2)
                client.install(DefaultRequest) { configureBlock(this) }
                Unit
            }
            28 -> {
                val negotiation = config as ContentNegotiationConfig
                // The converter is made from a default GsonBuilder, so JSON names are the field names.
                val converter = GsonConverter(GsonBuilder().create())
                // register picks the JSON matcher for ContentType.Application.Json.
                negotiation.register(ContentType.Application.Json, converter)
                Unit
            }
            else -> {
                // The else branch catches every index other than 27 and 28, including 29, and
                // expects config to be a LoggingConfig.
                with(config as LoggingConfig) {
                    // Every log line from the client goes through HttpLogPrinter to Timber; BODY
                    // includes the headers and bodies of requests and responses.
                    this.logger = HttpLogPrinter(26)
                    this.level = LogLevel.BODY
                    // Ktor 3.1.3's default format at BODY never completes a call on the Android
                    // engine; the OkHttp format logs the same bodies.
                    this.format = LoggingFormat.OkHttp
                }
                Unit
            }
        }
    }
}
