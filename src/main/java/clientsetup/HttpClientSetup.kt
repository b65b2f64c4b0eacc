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
 * The app's HttpClient configuration, moved out of the ClientSetupLambda soup (its cases 27, 28
 * and else): case 27 is the HttpClientConfig block, 28 the ContentNegotiation block, any other
 * index the Logging block.
 */
class HttpClientSetup(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts p1 to its own type, so an argument of the wrong type throws
     * ClassCastException. Setup branches return Unit, and mapping branches return the mapped
     * value.
     */
    override fun invoke(p1: Any?): Any? {
        val done = Unit
        return when (caseIndex) {
            27 -> {
                val client = p1 as HttpClientConfig<*>
                // No branch handles index 29, so HttpClientSetup(29) runs the else branch, which
                // sets the HttpLogPrinter and BODY level on the LoggingConfig.
                client.install(ContentNegotiation) { HttpClientSetup(28)(this) }
                client.install(Logging) { HttpClientSetup(29)(this) }
                client.install(HttpTimeout) { ActionDispatcher(0)(this) }
                client.install(HttpCallValidator) { ActionDispatcher(1)(this) }
                val configureBlock = ActionDispatcher(2)
                client.install(DefaultRequest) { configureBlock(this) }
                done
            }
            28 -> {
                val config = p1 as ContentNegotiationConfig
                val contentType = ContentType.Application.Json
                val builder = GsonBuilder()
                // The soup also set up and built a second GsonBuilder whose result it dropped; the
                // converter is made from this untouched builder, so JSON names are the field names.
                val mapper = builder.create()
                val converter = GsonConverter(mapper)
                // register picks the JSON matcher for ContentType.Application.Json.
                config.register(contentType, converter)
                done
            }
            else -> {
                // The else branch catches every index other than 27 and 28, including 29, and
                // expects p1 to be a LoggingConfig.
                with(p1 as LoggingConfig) {
                    this.logger = HttpLogPrinter(26)
                    this.level = LogLevel.BODY
                    // Ktor 3.1.3's default format at BODY never completes a call on the Android
                    // engine (checked against the stand-in); the OkHttp format logs the same bodies.
                    this.format = LoggingFormat.OkHttp
                }
                done
            }
        }
    }
}
