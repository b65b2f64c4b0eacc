package androidx.lifecycle

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.Surface
import com.google.android.gms.stats.zzd
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentRegistrar
import `j$`.util.concurrent.ConcurrentHashMap
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

open class N_2(
    @JvmField val a: Int
) : X_2, q6.d_2, j0.S_2, m7.l_2, n.x_2, zzd, r3.d_2, u2.h_2, u6.a_2, w2.F_2 {

    companion object {
        @JvmField
        var b: N_2? = null


        @JvmStatic
        @Throws(IOException::class)
        fun n(codecInfo: E0.d_2): MediaCodec {
            val codecName = (codecInfo.a as u2.k_2).a
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        @Throws(IOException::class)
        fun o(url: String): V3.i_2 {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return V3.i_2(connection, 1)
        }
    }

    override fun a(modelClass: Class<*>, extras: d2.b_2): V_2 {
        when (a) {
            1 -> {
                return Q_2()
            }
            else -> {
                return c(modelClass)
            }
        }

    }

    override fun b(
        menu: n.m_2,
        allMenusAreClosing: Boolean
    ): Unit {
    }

    override fun c(modelClass: Class<*>): V_2 {

        if (a == 1) {
            throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. " +
                        "You may need to override the method and provide a custom implementation. " +
                        "Note that using `Factory.create(String)` is not supported and considered an error."
            )
        } else {
            try {
                val instance = modelClass.getDeclaredConstructor().newInstance()
                return instance as V_2
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

    }

    override fun d(size: Long, direction: X0.k_2, density: X0.b_2): j0.J_2 {
        return j0.H_2(y4.a_2.g(0L, size))
    }

    override fun e(): Boolean {

        return true
    }

    override fun f(
        code: Int,
        data: Serializable?
    ): Unit {

        val resultCodeMessage = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        val needLogThrowableFlag = code == 6 || code == 7 || code == 8
        if (needLogThrowableFlag) {
            Log.e("ProfileInstaller", resultCodeMessage, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultCodeMessage)
        }


    }

    override fun g(): Unit {


    }

    override fun h(modelClass: kotlin.jvm.internal.e_2, extras: d2.b_2): V_2 {

        when (a) {

            1 -> {
                return android.support.v4.media.session.a_2.a(this, modelClass, extras)
            }

            else -> {
                return a(
                    w8.w_2.w(modelClass),
                    extras
                )
            }
        }


    }

    override fun i(menu: n.m_2): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun j(codecInfo: E0.d_2): u2.i_2 {
        var mediaCodec: MediaCodec? = null
        try {
            mediaCodec = n(codecInfo)
            Trace.beginSection("configureCodec")
            val outputSurface = codecInfo.d as Surface?
            var createFlags = 0
            val surfaceControlEnabled =
                (codecInfo.a as u2.k_2).h && l2.u_2.a_3 >= 35
            if (outputSurface == null && surfaceControlEnabled) {
                createFlags = 8
            }
            mediaCodec.configure(
                codecInfo.b as MediaFormat,
                outputSurface,
                codecInfo.e as MediaCrypto?,
                createFlags
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            mediaCodec.start()
            Trace.endSection()
            return P3.r_2(mediaCodec, codecInfo.f as P3.m_2)
        } catch (e: IOException) {
            mediaCodec?.release()

            throw e
        } catch (e: RuntimeException) {
            mediaCodec?.release()

            throw e
        }
    }


    override fun k(container: H4.s_2): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun l(positionUs: Long): Int {
        return 0
    }

    override fun m(
        holder: P3.e_2,
        buffer: o2.d_2,
        flags: Int
    ): Int {

        buffer.b = 4
        return -4

    }


    override fun p(): Unit {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun q(registrar: ComponentRegistrar): List<q6.b_2> {
        val transformed = ArrayList<q6.b_2>()

        for (it in registrar.components as List<q6.b_2>) {
            val name = it.a
            val component = if (name == null) {
                it
            } else {
                val wrappedFactory = G3.r_2(12, name, it)
                q6.b_2(name, it.b, it.c, it.d, it.e, wrappedFactory, it.g)
            }
            transformed.add(component)
        }
        return transformed
    }

    override fun s(bundle: Bundle?): Unit {

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {

            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)

        }


    }

    override fun toString(): String {
        when (a) {
            8 -> {
                return "RectangleShape"
            }
            else -> {
                return super.toString()
            }
        }
    }

    override fun u(): Any {

        when (a) {
            13 -> {
                return LinkedHashSet<Any>()
            }
            14 -> {
                return ArrayList<Any>()
            }
            15 -> {
                return ConcurrentHashMap<Any, Any>()
            }
            else -> {
                return LinkedHashMap<Any, Any>()
            }
        }


    }


}
