/*
 * Runs one of eleven bodies, chosen by kind, on whichever thread executes this Runnable, casting
 * payload and argument to the types that body expects. A kind paired with inputs of other types
 * throws ClassCastException only when run. Kinds 0 to 9 map to run0 through run9, and any other
 * value, negative ones included, falls to run10. Several bodies pass the work onward, by posting
 * to a Handler or calling into the cast objects, rather than finishing it here.
 */
package app.startup.tasks

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference

class BackgroundTask(
    val kind: kotlin.Int,
    val payload: kotlin.Any?,
    val argument: kotlin.Any?,
) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            8 -> run8()
            9 -> run9()
            else -> run10()
        }
    }

    private fun run0() {
        val holder = payload as J.v_2
        val monitor = argument as p2.e_2
        // Entering and leaving monitor's lock with an empty block makes this wait until no other
        // thread holds that lock before logging.
        synchronized(monitor) {}
        val owner = holder.b as p2.w_2
        val eventLogger = owner.a.G
        eventLogger.K(eventLogger.H(eventLogger.d.e as w2.p_2), 1013, k0.n_2(23))
    }

    private fun run1() {
        val loadingInfo = argument as D2.c_2
        val dispatcher = ((payload as P3.l_2).a_3 as r2.v_2).S0
        // The cast allows null, and then the safe call below posts nothing.
        val handler = dispatcher.a_3 as Handler?
        handler?.post(r2.g(dispatcher, loadingInfo, 2))
    }

    private fun run2() {
        val handler = if (Build.VERSION.SDK_INT >= 28) r3.g.a(Looper.getMainLooper())
        else Handler(Looper.getMainLooper())
        // nextInt(1000) gives 0 to 999, so the task posted below runs between 5000 and 5999 ms
        // later.
        val initialDelayMillis = Random().nextInt(Math.max(1000, 1))
        val context = argument as Context
        handler.postDelayed(i.k_2(context, 1), (initialDelayMillis + 5000).toLong())
    }

    private fun run3() {
        val factory = payload as r6.a_2

        // Priority and thread policy are set before argument runs so that it runs under them, and
        // a null policy leaves the current one in place.
        Process.setThreadPriority(factory.c)

        val policy = factory.d
        if (policy != null) StrictMode.setThreadPolicy(policy)

        (argument as Runnable).run()
    }

    private fun run4() {
        val callable = payload as Callable<*>
        val result = (argument as n5.o_2).a as r6.g

        // Only Exception is caught and passed to k, so an Error thrown by call escapes run.
        try {
            result.j(callable.call())
        } catch (eReason: Exception) {
            result.k(eReason)
        }
    }

    private fun run5() {
        val runnable = payload as Runnable
        val gate = argument as Q3.g
        try {
            runnable.run()
        } finally {
            gate.d()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run6() {
        (payload as l2.c_2<Any?>).accept(argument)
    }

    private fun run7() {
        val playbackController = payload as w2.z_2
        val seekMap = argument as D2.A_2

        playbackController.O = if (playbackController.G == null) seekMap else D2.s_2(-9223372036854775807L)
        playbackController.P = seekMap.m()
        // For example, W false with m() equal to that constant gives Q true and R 7, and any other
        // case gives R 1.
        val isLive = !playbackController.W && seekMap.m() == -9223372036854775807L
        playbackController.Q = isLive
        playbackController.R = if (isLive) 7 else 1

        if (playbackController.K) {
            val duration = playbackController.P
            val seekable = seekMap.i()
            val live = playbackController.Q
            playbackController.v.s(duration, seekable, live)
        } else playbackController.u()
    }

    private fun run8() {
        (payload as w6.l_2).c(argument as String, false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun run9() {
        val session = payload as w6.p_2
        val key = argument as String
        val metadata = session.g.d

        val sanitized = y6.d_2.b(1024, key)

        val reference = metadata.v as AtomicMarkableReference<String?>
        synchronized(reference) {
            val current = (metadata.v as AtomicMarkableReference<String?>).reference
            // This return leaves run9 itself, so an unchanged value skips the post below.
            if (sanitized == current) return
            (metadata.v as AtomicMarkableReference<String?>).set(sanitized, true)
        }

        (metadata.b as x6.d_2).b.a(l1.a_2(metadata, 8))
    }

    @Suppress("UNCHECKED_CAST")
    private fun run10() {
        val holder = payload as o.d1_2
        (holder.a as y6.g).i(holder.c as String, argument as List<Nothing>)
    }
}
