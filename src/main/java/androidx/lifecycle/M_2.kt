/*
 * Gathers many unrelated callback roles in one object whose Int field a picks its behaviour in u:
 * 13 to 16 give an empty TreeSet, ArrayDeque, ConcurrentSkipListMap or TreeMap, and any other
 * value gives a new m7.k_2(true). The constructors fix a, at 20 for a Context and at 10 for a
 * Firebase app. View model requests go through c to a new f2.b_2. Codec queries read the platform
 * MediaCodecList, and the Task continuation always finishes with true.
 */
package androidx.lifecycle

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.zas
import com.google.android.gms.internal.play_billing.zzhe
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.Serializable
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

class M_2(
    @JvmField val a: Int
) : b4.g, zas, X_2, N6.a_2, j4.b_2, m7.l_2, wa.a_2,
    r3.d_2, u2.o_2,
    g8.g, SuccessContinuation<Void?, Boolean>, E4.e_2, y6.c_2 {

    constructor(context: Context) : this(20) {

        context.applicationContext

    }

    /**
     * Sets a to 10, then checks the app, its options and the apiKey read from the j6.c_2
     * component. A null options.g throws IllegalArgumentException, whose message names it the
     * project ID.
     */
    constructor(firebaseApp: b6.g) : this(10) {

        firebaseApp.a()
        firebaseApp.a()
        val authProvider = firebaseApp.b(j6.c_2::class.java) as j6.c_2
        val apiKey = authProvider.a
        Preconditions.i(firebaseApp.a)
        val options = firebaseApp.c
        Preconditions.i(options)
        Preconditions.i(apiKey)
        if (options.g == null) {
            throw IllegalArgumentException("FirebaseOptions#getProjectId cannot be null.")
        }

    }


    companion object {


        /**
         * Volatile, so a shared instance stored by one thread is visible to readers on other
         * threads.
         */
        @Volatile
        @JvmField
        var b: M_2? = null

    }


    /**
     * Extras are ignored and c never looks at modelClass, so every requested class yields a fresh
     * f2.b_2.
     */
    override fun a(modelClass: Class<*>, extras: d2.b_2): V_2 {

        return c(modelClass)

    }


    override fun apply(input: Any?): Any? {

        val dataSourceImpl = input as zzhe
        return dataSourceImpl.zzc()


    }

    override fun b(): Unit {
    }

    override fun c(modelClass: Class<*>): V_2 {

        return f2.b_2()

    }

    override fun clear() {

    }

    /**
     * Used with l: valid indices run from 0 to l() minus 1.
     */
    override fun d(index: Int): MediaCodecInfo {

        return MediaCodecList.getCodecInfoAt(index)


    }

    override fun e(): String? {
        return null
    }

    override fun f(code: Int, data: Serializable?) {

    }

    override fun g(map: Map<*, *>?) {


    }

    override fun h(modelClass: kotlin.jvm.internal.e_2, extras: d2.b_2): V_2 {


        return android.support.v4.media.session.a_2.a(this, modelClass, extras)
    }

    override fun i(): Boolean {
        return true
    }

    override fun isEmpty(): Boolean {

        return true

    }


    override fun j(): Float {

        return 1.0f
    }

    override fun k(feature: String, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {

        return false

    }

    override fun l(): Int {

        return MediaCodecList.getCodecCount()


    }

    override fun m(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun n(): Float {
        return 0.0f
    }

    override fun o(): u4.a_2 {

        throw  IllegalStateException("not implemented")

    }


    override fun p(): Unit {

    }

    override fun q(): Map<*, *>? {

        return null
    }

    override fun r(value: Float): Boolean {
        return false
    }

    override fun s(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {

        // Only this exact pair answers true, e.g. ("secure-playback", "video/avc");
        // ("secure-playback", "video/hevc") gives false and capabilities is never read.
        return "secure-playback" == feature && "video/avc" == mimeType


    }

    override fun shutdown(): Unit {

    }

    override fun t(key: String, value: Long) {

    }


    /**
     * The Void result is ignored; the returned Task is already complete with TRUE.
     */
    override fun then(result: Void?): Task<Boolean> {

        return Tasks.forResult(java.lang.Boolean.TRUE)

    }

    override fun u(): Any {



        // For example, a = 15 returns a ConcurrentSkipListMap, while a = 20 or 10 from the
        // secondary constructors falls through to else.
        when(a){

            13 -> { return  TreeSet<Any>()}
            14 -> {return  ArrayDeque<Any>()}
            15 -> {return  ConcurrentSkipListMap<Any, Any>()}
            16 -> {return  TreeMap<Any, Any>()}
            else -> {
                return  m7.k_2(true)}

        }

    }


    override fun v(): Boolean {
        return false
    }



    fun w(): i2.p_2 {
        return i2.p_2(this)
    }



}
