/*
 * Behaves as one Function1 whose behavior is chosen by caseIndex: each invoke casts its argument
 * to the type the selected case expects, then either returns Unit or computes a value from it.
 * Most cases take a C7.c_2 builder, read a configuration object from its b field and register
 * handlers on it with builder.a(key, handler), so the configuration must be filled before the
 * lambda runs. Cases 16 and 17 check the current activity's network state and show a toast when it
 * is not connected. The instance keeps no state besides caseIndex, so one instance can be invoked
 * repeatedly.
 */
package clientsetup

import android.content.Context
import android.net.ConnectivityManager

import androidx.activity.result.ActivityResult

import appstate.ActivityHolder

import app.config.ActionDispatcher

import httplog.HttpLogPrinter

import logger.Logger

import logholder.LoggerHolder

import app.account.sync.MainActivityPageState

import org.syretec.normelor.R

import uihelpers.DensityHelper

import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.util.Objects

import javax.net.ssl.HttpsURLConnection

// ktlint-disable
@Suppress("LambdaArgumentInParentheses", "FunctionName", "FunctionReturnCount", "FunctionNaming")
class ClientSetupLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The secondary constructor ignores its argument and always selects case 3.
     */
    constructor(config: w7.d_2) : this(3)

    override fun invoke(p1: Any?): Any? {
        // Typed null, returned only by case 10 when the element is not a B8.B_2.
        val none: B8.B_2? = null
        val done = Unit
        return when (caseIndex) {
            0 -> {
                // The cast is the only effect: an argument of another type throws
                // ClassCastException, and otherwise Unit is returned.
                @Suppress("UNUSED_VARIABLE") var `connection` = p1 as HttpsURLConnection
                done
            }
            1 -> {
                @Suppress("UNUSED_VARIABLE") var `connection` = p1 as HttpURLConnection
                done
            }
            2 -> {
                val builder = p1 as C7.c_2
                builder.a(B7.b_2.c, B7.d_2(3, null))
                builder.a(B7.b_2.b, B7.e_2(2, null))
                done
            }
            3 -> {
                val v = p1 as B7.x_2
                // Clears flag c and appends one more validator, keeping any validators already in
                // list a.
                v.c = false
                val validator = B7.l_2(2, null)
                v.a.add(validator)
                done
            }
            4 -> {
                val builder = p1 as C7.c_2
                // The result of this cast is discarded; it only requires the config to be a
                // B7.g0_2 and throws ClassCastException otherwise.
                builder.b as B7.g0_2
                val pipeline = builder.a.w
                val interceptor = B7.p_2(3, null, 2)
                pipeline.f(J7.b_2.g, interceptor)
                done
            }
            5 -> {
                val builder = p1 as C7.c_2
                val config = builder.b as B7.x_2
                // Lists a and b are passed through H0 here, before any handler is built, and flag
                // c is read once.
                val validators = d8.m_2.H0(config.a)
                val validators_2 = d8.m_2.H0(config.b)
                val enabled = config.c
                builder.a(C7.h_2.c, B7.A_2(enabled, null))
                builder.a(C7.h_2.b, B7.a_2(validators, null, 1))
                // validators_2 goes to two handlers that differ only in their last argument, 0
                // versus 1.
                builder.a(B7.b_2.f, B7.B_2(validators_2, null, 0))
                builder.a(B7.b_2.d, B7.B_2(validators_2, null, 1))
                done
            }
            6 -> {
                val builder = p1 as C7.c_2
                val config = builder.b as B7.I_2
                // Weighted charsets come from the map in config.b as key/weight pairs; plain
                // charsets are those in config.a that have no entry in that map.
                val qualityValues = d8.m_2.K0(B7.M_2(1), config.b.toList())
                val unweighted = ArrayList<Any?>()
                for (item in config.a) {
                    val charset = item as Charset
                    if (!config.b.containsKey(charset)) {
                        unweighted.add(item)
                    }
                }
                val selectedCharsets = d8.m_2.K0(B7.M_2(0), unweighted)
                // Plain charsets first, then weighted ones with the weight rounded to two decimals
                val header = StringBuilder()
                for (charset in selectedCharsets as List<Charset>) {
                    if (header.length > 0) {
                        header.append(",")
                    }
                    header.append(G3.K_2.C(charset))
                }
                for (pair in qualityValues as List<Pair<*, *>>) {
                    val charset = pair.first as Charset
                    val quality = (pair.second as Number).toFloat()
                    if (header.length > 0) {
                        header.append(",")
                    }
                    val qualityValue = quality.toDouble()
                    // A weight outside 0.0..1.0 makes check throw IllegalStateException, and
                    // nothing is registered.
                    check(qualityValue in 0.0..1.0)
                    // With a weight of 0.5, 100 * quality is 50 and dividing by 100.0 gives 0.5,
                    // so the entry reads name;q=0.5.
                    val rounded = r8.a_2.E(100 * quality) / 100.0
                    header.append(G3.K_2.C(charset) + ";q=" + rounded)
                }
                val fallbackCharset = config.c
                // The header is empty only when there are no plain and no weighted charsets;
                // config.c is then sent as the only entry.
                if (header.length == 0) {
                    header.append(G3.K_2.C(fallbackCharset))
                }
                val acceptCharsetHeader = header.toString()
                // Response charset is picked in order: the value y0 gives for the plain list, then
                // for the weighted list, then y8.a_2.a when both give null.
                var responseCharset = d8.m_2.y0(selectedCharsets) as Charset?
                if (responseCharset == null) {
                    val pair = d8.m_2.y0(qualityValues) as Pair<*, *>?
                    responseCharset = if (pair != null) pair.first as Charset? else null
                    if (responseCharset == null) {
                        responseCharset = y8.a_2.a
                    }
                }
                builder.a(B7.b_2.e, B7.K_2(acceptCharsetHeader, responseCharset, null))
                val transformer = B7.L_2(fallbackCharset, null)
                builder.a(C7.h_2.e, transformer)
                done
            }
            7 -> {
                val builder = p1 as C7.c_2
                builder.b as B7.O
                // The handler is built from the builder itself, not from its config, and config b
                // is only type-checked.
                builder.a(C7.h_2.b, B7.a_2(builder, null, 2))
                done
            }
            8 -> {
                val builder = p1 as C7.c_2
                builder.a(B7.b_2.v, B7.a_2(builder, null, 3))
                done
            }
            9 -> {
                val builder = p1 as C7.c_2
                val config = builder.b as B7.a0_2
                builder.a(C7.h_2.b, B7.s_2(config.a, config.b, config.c, null))
                done
            }
            10 -> {
                // Returns the element when it is a B8.B_2, otherwise null.
                val element = p1 as g8.f_2
                (element as? B8.B_2) ?: none
            }
            11 -> {
                val scope = p1 as C7.c_2
                val config = scope.b as D7.b_2
                val converters = config.b
                val types = config.a
                val requestHandler = D7.d_2(scope, converters, types, null)
                scope.a(C7.h_2.d, requestHandler)
                val responseHandler = D7.e_2(scope, converters, types, null)
                scope.a(C7.h_2.e, responseHandler)
                done
            }
            12 -> {
                val entry = p1 as D7.a_2
                // Returns the text form of entry.a.
                entry.a.toString()
            }
            13 -> {
                val builder = p1 as C7.c_2
                val config = builder.b as F7.i_2
                var registry: F7.g? = config.c
                // Without a registry in config.c, B2.m_2(3) is used, so config.c can stay null.
                if (registry == null) {
                    F7.h_2.a_3
                    registry = B2.m_2(3)
                }
                val json = config.d
                val extensions = config.a
                val handlers = config.b

                // All three handlers share the same json config and handlers, registered under
                // keys d, c and b.
                builder.a(F7.u_2.d, F7.k_2(extensions, registry, json, handlers, null))

                builder.a(F7.u_2.c, B7.s_2(json, handlers, null))

                builder.a(F7.u_2.b, B7.a_2(json, null, 6))

                // The observer plugin is set up only when json.body is true.
                if (json.body) {
                    val onResponse = F7.m_2(json, null)
                    val observerPlugin = G7.j.a
                    val observerConfig = (observerPlugin.b as Function0<*>).invoke()
                    val prepared = observerConfig as G7.g
                    // The callback must be stored in the prepared config before the install call
                    // below, so the installed plugin already holds it.
                    prepared.a = onResponse
                    val body = observerPlugin.c as Function1<*, *>
                    val key = observerPlugin.d as Q7.a_2
                    // Installs the plugin with its key, the prepared config and its body onto
                    // builder.a.
                    observerPlugin.a(C7.e_2(key, observerConfig, body), builder.a)
                }
                done
            }
            14 -> {
                val scope = p1 as C7.c_2
                // Reads the callback from the G7.g field a, the same field case 13 sets; it must
                // be a Function2 or the cast throws.
                val delegate = (scope.b as G7.g).a
                scope.a(G7.b_2.a, F7.k_2(scope, delegate as Function2<*, *, *>, null))
                done
            }
            15 -> {
                val x = p1 as MainActivityPageState
                // Returns the page state's value.
                x.value
            }
            16 -> {
                val x = p1 as ActivityResult
                try {
                    val connectivityManager =
                        ActivityHolder
                            .current()
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Only an active network that reports itself connected ends the case without a
                    // toast.
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected)
                        return done
                } catch (e: Exception) {
                    // An exception, such as the cast of the system service failing, is logged and
                    // then handled like a missing connection.
                    LoggerHolder.instance.javaClass
                    Logger.logError()
                }
                // Reached when there is no active network, it is not connected, or the check
                // threw; the toast is shown on the current activity.
                DensityHelper.makeToast(
                    ActivityHolder.current(),
                    R.string.something_went_wrong_try_again,
                ).show()
                done
            }
            17 -> {
                val x = p1 as ActivityResult
                try {
                    val connectivityManager =
                        ActivityHolder
                            .current()
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected)
                        // Same behavior as case 16: return at once when connected, otherwise log
                        // any exception and show the toast.
                        return done
                } catch (e: Exception) {
                    LoggerHolder.instance.javaClass
                    Logger.logError()
                }
                DensityHelper.makeToast(
                    ActivityHolder.current(),
                    R.string.something_went_wrong_try_again,
                ).show()
                done
            }
            18 -> {
                val pair = p1 as Pair<*, *>
                val name = pair.first as String
                val value = pair.second
                // For a pair ("page", 2) this yields page=2; for ("flag", null) it yields just
                // flag.
                if (value != null) "$name=$value" else name
            }
            19 -> {
                val parameter = p1 as Map.Entry<*, *>
                // Builds a Q7.l_2 from the key's name and the entry's value unchanged.
                val name = (parameter.key as Q7.h_2).a
                Q7.l_2(0, name, parameter.value)
            }
            20 -> {
                val parameter = p1 as Map.Entry<*, *>
                // Same as case 19, except the String key is passed through k_2.k before it becomes
                // the name.
                val name = org.slf4j.helpers.k_2.k(parameter.key as String)
                Q7.l_2(0, name, parameter.value)
            }
            21 -> {
                val name = p1 as Q7.h_2
                // Returns the name stored in field a.
                name.a
            }
            22 -> {
                val name = p1 as String
                // Applies the same k_2.k conversion as case 20 to a bare name.
                org.slf4j.helpers.k_2.k(name)
            }
            23 -> {
                val options = p1 as com.airbnb.lottie.b_2
                // Adds PLAY_OPTION to the options' collection C, then calls k on w.
                options.C.add(g4.f_2.PLAY_OPTION)
                options.w.k()
                done
            }
            24 -> {
                // The cast is the only effect, and Unit is returned.
                @Suppress("UNUSED_VARIABLE") var `this` = p1 as S8.a_2
                done
            }
            25 -> {
                val `this` = p1 as S8.a_2
                val primitive = C7.b_2(7)
                // Registers five names in a fixed order, each tied to its own C7.b_2 built with
                // argument 7 through 11.
                S8.a_2.a(`this`, "JsonPrimitive", V8.o_2(primitive))
                val nullElement = C7.b_2(8)
                S8.a_2.a(`this`, "JsonNull", V8.o_2(nullElement))
                val literal = C7.b_2(9)
                S8.a_2.a(`this`, "JsonLiteral", V8.o_2(literal))
                val objectElement = C7.b_2(10)
                S8.a_2.a(`this`, "JsonObject", V8.o_2(objectElement))
                val array = C7.b_2(11)
                S8.a_2.a(`this`, "JsonArray", V8.o_2(array))
                done
            }
            26 -> {
                val entry = p1 as Map.Entry<*, *>
                val (key, value) = entry
                val name: String = key as String
                val element: V8.l_2 = value as V8.l_2
                buildString {
                    // The key is written through W8.B_2.a, then a colon, then the element's text;
                    // for key id this gives the W8.B_2.a output for id, then :, then the element.
                    W8.B_2.a(this, name)
                    append(':')
                    append(element)
                }
            }
            // Cases 27, 28 and else (the app's HttpClient setup) are in clientsetup/HttpClientSetup.kt.
        }
    }
}
