/*
 * Collects static helpers used across the UI: view alpha and flag access with fallbacks, theme
 * attribute lookups, Compose screens, cards and dialogs, index and scroll arithmetic, text-range
 * adjustment, component dependency checking and a cached text constrainer. The abstract members
 * leave metadata parsing and activity-result conversion to subclasses, and parseMetadata checks
 * the buffer layout before it delegates. Companion fields hold state shared by the whole process:
 * alphaApiAvailable and the reflected mViewFlags field switch to fallbacks after the first
 * failure, and visibilityIcon caches the built icon. mainActivityPage places bottomActionButton
 * inside its layout, and ratingDialog hosts its content through hostComposeInView, so the argument
 * bits passed between them must match the masks each one tests.
 */
package app.ui.util

import C0.E0_2
import C0.F0_2
import E.G_2
import G3.K_2
import K0.L_2
import K0.M_2
import N8.i_2
import N8.j
import Q.O0_2
import Q.S_2
import Q.Y_2
import Q.e0_2
import Q.j0_2
import Q.p_2
import Q0.C_2
import R.D_2
import X6.q_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.media3.common.Metadata
import b1.r_2
import b1.t_2
import c.m_2
import c0.o_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.DependencyCycleException
import io.ktor.utils.io.n_2
import io.ktor.utils.io.z_2
import j0.N_2
import j0.V_2
import j0.v_2
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.UUID
import o.s_2
import app.blocking.ui.h_2
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.slf4j.helpers.k_2
import p0.e_2
import p0.f_2
import p0.g
import p0.l_2
import p2.b0_2
import t3.E_2
import t3.O
import x7.b_2
import x7.d_2
import z6.u0_2

/** Shared helpers for views, theme attributes, composables and component wiring. */
@Suppress("MemberVisibilityCanBePrivate")
abstract class SharedUiHelpers {
    /**
     * Implemented by subclasses; parseMetadata calls it only after checking the buffer taken from
     * inputBuffer.e, and passes both the holder and that buffer.
     */
    abstract fun parseMetadataFromBuffer(
        inputBuffer: M2.a_2,
        buffer: ByteBuffer,
    ): Metadata?

    open fun parseMetadata(inputBuffer: M2.a_2): Metadata? {
        val buffer = inputBuffer.e
        // The condition handed to l2.j.c requires the buffer to be at position zero and backed by
        // an array with offset zero, so the ByteBuffer passed on has its data starting at array
        // index 0.
        l2.j.c(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return parseMetadataFromBuffer(inputBuffer, buffer)
    }

    /**
     * Tries D3.C_2.b first. If that throws NoSuchMethodError, the shared alphaApiAvailable flag is
     * cleared, so every later call in the process, including getViewAlpha, goes straight to the
     * View property.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (alphaApiAvailable) {
            try {
                D3.C_2.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }

        // Reached when the flag was already false or when the call above just failed, so the value
        // is still applied on the failing call.
        view.alpha = alpha
    }

    /**
     * Mirrors setViewAlpha: it reads through D3.C_2.a while alphaApiAvailable holds, and a
     * NoSuchMethodError here also disables the alternative path for the setter.
     */
    open fun getViewAlpha(view: View): Float {
        if (alphaApiAvailable) {
            try {
                return D3.C_2.a(view)
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }

        return view.alpha
    }

    /**
     * Writes into the private mViewFlags field by reflection. Every current bit except those in
     * 0xc is kept, and flags is OR-ed on top without a mask, so any bit it carries outside 0xc is
     * set too. Example: current 0x1F and flags 0x4 give (0x1F and 0x13) or 0x4 = 0x17. When the
     * field lookup failed, the call does nothing.
     */
    open fun setViewFlags(view: View, flags: Int) {
        // Runs the reflective lookup at most once per process; later calls reuse viewFlagsField.
        fetchViewFlagsField()

        viewFlagsField?.let { field ->
            try {
                // An IllegalAccessException from this read or the write below is swallowed,
                // leaving the view's flags as they were.
                val currentFlags = field.getInt(view)

                // Bits 0xc hold the visibility part of the view flags.
                field.setInt(view, flags or (currentFlags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * Subclasses build an Intent for context from result; no code in this class calls it.
     */
    abstract fun createResultIntent(context: Context, result: Any?): Intent

    /** No synchronous result is available by default. */
    open fun createFallbackFactory(context: Context?, windowAnchor: Any?): q4.d_2? = null

    /**
     * Subclasses turn the launch Intent and resultCode into a result value, which may be null.
     */
    abstract fun parseActivityResult(
        launchIntent: Intent?,
        resultCode: Int,
    ): Any?

    companion object {
        // Looks up View.mViewFlags and makes it accessible. A NoSuchFieldException only logs and
        // leaves viewFlagsField null.
        private fun fetchViewFlagsField() {
            if (!viewFlagsFetched) {
                try {
                    viewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply {
                            isAccessible = true
                        }
                } catch (e: NoSuchFieldException) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
                }
                // Set even after a failed lookup, so the reflection is not retried and
                // setViewFlags stays a no-op for the rest of the process.
                viewFlagsFetched = true
            }
        }

        /** Cached icon built by [Visibility]. */
        @JvmField
        var visibilityIcon: f_2? = null

        // Builds the 24 by 24 vector on first access and returns the cached visibilityIcon after
        // that. The path has three subpaths, each ended by path.f(), which start at (12, 4.5),
        // (12, 17) and (12, 9), all filled with V_2(v_2.b).
        @JvmStatic
        val Visibility: f_2
            get() {
                visibilityIcon?.let {
                    return it
                }

                val builder = e_2("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = V_2(v_2.b)
                val path = g(0)
                path.j(12.0f, 4.5f)
                val nodes = path.a
                // Adds an l_2 node directly to path.a. That is the same list later handed to
                // e_2.a, so its place between the path.j and path.g calls fixes its order in the
                // outline.
                nodes.add(l_2(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f))
                path.g(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                path.k(9.27f, -3.11f, 11.0f, -7.5f)
                path.g(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                path.f()
                path.j(12.0f, 17.0f)
                path.g(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                path.k(2.24f, -5.0f, 5.0f, -5.0f)
                path.k(5.0f, 2.24f, 5.0f, 5.0f)
                path.k(-2.24f, 5.0f, -5.0f, 5.0f)
                path.f()
                path.j(12.0f, 9.0f)
                path.g(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                path.k(1.34f, 3.0f, 3.0f, 3.0f)
                path.k(3.0f, -1.34f, 3.0f, -3.0f)
                path.k(-1.34f, -3.0f, -3.0f, -3.0f)
                path.f()
                // Hands the collected nodes and the fill to builder before builder.b() produces
                // the icon.
                e_2.a(builder, nodes, fill)

                // Stores the result so the next getter call returns the same instance.
                return builder.b()
                    .also { visibilityIcon = it }
            }

        /** Whether the alternative alpha API may still be used. */
        @JvmField
        var alphaApiAvailable = true

        /** Flag indicating if the [viewFlagsField] was fetched. */
        @JvmField
        var viewFlagsFetched = false

        /** Lazily fetched `mViewFlags` field of [View]. */
        @JvmField
        var viewFlagsField: Field? = null

        // Returns the theme's value only when the attribute resolves to TYPE_INT_BOOLEAN, where
        // any non-zero data counts as true. An unresolved attribute, or one of another type such
        // as an integer, yields defaultValue.
        @JvmStatic
        fun getBooleanThemeAttribute(
            context: Context,
            attrRes: Int,
            defaultValue: Boolean,
        ): Boolean {
            val resourceTypedValue = resolveThemeAttribute(
                context = context,
                attributeResId = attrRes,
            )

            val resourceBoolean =
                resourceTypedValue != null && resourceTypedValue.type == TypedValue.TYPE_INT_BOOLEAN

            // The !! cannot fail here, because resourceBoolean is true only when
            // resourceTypedValue is non-null.
            return if (resourceBoolean) resourceTypedValue!!.data != 0 else defaultValue
        }

        // Resolves attrRes through resolveThemeAttribute. When the theme has no value, it throws
        // IllegalArgumentException naming callerName and the attribute's resource name;
        // getResourceName itself throws Resources.NotFoundException if attrRes is not a known
        // resource id.
        @JvmStatic
        fun getThemeAttributeOrThrow(
            attrRes: Int,
            context: Context,
            callerName: String,
        ): TypedValue =
            resolveThemeAttribute(
                context = context,
                attributeResId = attrRes,
            )
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. " +
                            "You can either set the attribute in your theme or update your theme to inherit from " +
                            "Theme.MaterialComponents (or a descendant).",
                        callerName,
                        context.resources.getResourceName(attrRes),
                    ),
                )

        // Allocates a fresh TypedValue per call and resolves it with resolveRefs true, so
        // references are followed to their final value. Returns null when resolveAttribute reports
        // false.
        @JvmStatic
        fun resolveThemeAttribute(context: Context, attributeResId: Int): TypedValue? =
            TypedValue().takeIf { tempTypedValue ->
                context.theme.resolveAttribute(attributeResId, tempTypedValue, true)
            }

        /**
         * Initializes proxy notification handling once, honouring the
         * `firebase_messaging_notification_delegation_enabled` manifest flag.
         */
        @JvmStatic
        fun initProxyNotification(context: Context) {
            // Returns at once when the preferences from u0_2.N report the initialized flag; this
            // method only reads that flag.
            if (u0_2.N(context).getBoolean("proxy_notification_initialized", false)) {
                return
            }

            // Defaults to true whenever the manifest gives no answer: a null package manager, no
            // metadata bundle, an absent key or NameNotFoundException. Only an explicit false in
            // the metadata turns delegation off.
            val delegationEnabled: Boolean =
                try {
                    val appContext = context.applicationContext

                    appContext.packageManager?.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.GET_META_DATA,
                    )?.run {
                        if (metaData != null &&
                            metaData.containsKey(
                                "firebase_messaging_notification_delegation_enabled",
                            )
                        ) {
                            metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        } else {
                            true
                        }
                    } ?: true
                } catch (e: PackageManager.NameNotFoundException) {
                    true
                }
            // On Q (API 29) and above, q_2 is constructed with the flag and a new
            // TaskCompletionSource, and its run() is called directly. On older versions only an
            // already-completed task is created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val source = TaskCompletionSource<Void>()
                q_2(context, delegationEnabled, source).run()

                source.task
            } else {
                Tasks.forResult(null)
            }
        }

        // Builds the t_2 dialog once per view and density and keeps it across calls, then
        // registers a disposal effect and an update effect so that onDismissRequest, properties
        // and layoutDirection reach the existing dialog. changed carries two bits per parameter:
        // 0x6 for onDismissRequest, 0x30 for properties and 0x180 for content. When a pair is
        // zero, the code fills it from its own check: 4, 32 or 256 when the check returns true,
        // and 2, 16 or 128 when it returns false.
        @JvmStatic
        fun hostComposeInView(
            onDismissRequest: p8.a_2,
            properties: r_2,
            content: Y.b_2,
            composer: Q.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as p_2
            composerImpl.S(-2032877254)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(onDismissRequest)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(properties)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) {
                dirty or (if (composerImpl.h(content)) 256 else 128)
            } else {
                dirty
            }
            // 0x93 picks the values 1, 2, 16 and 128, and 146 needs all of them but 1, meaning
            // every parameter is in the false state. Example: changed 0 with all three checks
            // false gives 2 or 16 or 128 = 146, so composerImpl.L() runs when x() also holds. A
            // true check on onDismissRequest gives 148, whose masked value 144 forces the body.
            if ((dirtyAll and 0x93) == 146 && composerImpl.x()) {
                composerImpl.L()
            } else {
                // Reads the hosting View, density and layout direction through composerImpl.k.
                // View and density decide when the dialog is rebuilt, while layoutDirection feeds
                // both construction and updates.
                val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
                val density = composerImpl.k(F0_2.f) as X0.b_2
                val layoutDirection = composerImpl.k(F0_2.l) as X0.k_2
                val compositionContext = Q.d_2.N(composerImpl)
                val currentContent: Y_2 = Q.d_2.O(content, composerImpl)
                // dialogId comes from b6.b_2.m0 with no keys and is cast to UUID; it is fixed at
                // construction and is not part of the rebuild check.
                val dialogId = b6.b_2.m0(arrayOf<Any?>(), null, b1.d_2.b, composerImpl, 3072, 6) as UUID
                val viewChanged = composerImpl.f(view) or composerImpl.f(density)
                var remembered = composerImpl.G()
                val empty: S_2 = Q.k_2.a
                // A new dialog is made only when the view or density check reports true, or when
                // composerImpl.G() yields the Q.k_2.a marker; otherwise the earlier instance is
                // reused. A change of onDismissRequest or properties alone therefore does not
                // recreate the dialog and is handled by the update effect below.
                if (viewChanged || remembered === empty) {
                    val dialog = t_2(onDismissRequest, properties, view, layoutDirection, density, dialogId)
                    val contentLambda = b1.c_2(1, currentContent)
                    val dialogContent = Y.b_2(488261145, contentLambda, true)
                    val layout = dialog.v
                    layout.setParentCompositionContext(compositionContext)
                    layout.y.value = dialogContent
                    layout.A = true
                    // Throws IllegalStateException when layout.d is null and the layout is not
                    // attached to a window, before layout.d() is called.
                    if (layout.d == null && !layout.isAttachedToWindow) {
                        throw IllegalStateException(
                            "createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.",
                        )
                    }
                    layout.d()
                    composerImpl.a0(dialog)
                    remembered = dialog
                }
                val dialog = remembered as t_2
                val dialogChanged = composerImpl.h(dialog)
                var disposeEffect = composerImpl.G()
                // The disposal effect b1.a_2 is recreated only when the dialog check reports a
                // change, and it is passed with the dialog to Q.d_2.d.
                if (dialogChanged || disposeEffect === empty) {
                    disposeEffect = b1.a_2(dialog, 0)
                    composerImpl.a0(disposeEffect)
                }
                Q.d_2.d(dialog, disposeEffect as p8.c_2, composerImpl)
                // (dirtyAll and 0xe) == 4 and (dirtyAll and 0x70) == 32 test for the true state of
                // the onDismissRequest and properties bits. A change in either of them, in the
                // dialog or in layoutDirection rebuilds the H.H_2 update effect.
                val updateChanged = composerImpl.h(dialog) or ((dirtyAll and 0xe) == 4) or
                    ((dirtyAll and 0x70) == 32) or composerImpl.f(layoutDirection)
                var updateEffect = composerImpl.G()
                if (updateChanged || updateEffect === empty) {
                    updateEffect = H.H_2(dialog, onDismissRequest, properties, layoutDirection, 1)
                    composerImpl.a0(updateEffect)
                }
                Q.d_2.h(updateEffect as p8.a_2, composerImpl)
            }
            // Stores in scope.d an E0_2 that captures the same three arguments and the original
            // changed value, not the computed dirty bits.
            val scope: j0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = E0_2(onDismissRequest, properties, content, changed, 7)
            }
        }

        /** Stores an object argument of the current operation, failing if the slot was already set. */
        @JvmStatic
        fun pushObjectArgument(
            arguments: D_2,
            position: Int,
            value: Any?,
        ) {
            // Each position owns one bit of arguments.i. Int shifts use only the low five bits of
            // the count, so positions must stay below 32 or they alias; for example, position 33
            // shares the bit of position 1.
            val bitAxis = 1 shl position

            // A bit already set means this position was filled earlier; Q.d_2.U is then called
            // with the label from j0().c(position).
            if (arguments.i and bitAxis != 0) {
                Q.d_2.U("Already pushed argument ${arguments.j0().c(position)}")
            }

            // Marks the slot, so a second push to the same position reaches the check above.
            arguments.i = arguments.i or bitAxis

            // The slot index counts back j0().b entries from arguments.g and then forward by
            // position: with g 10, b 3 and position 1, the value lands in f[8].
            arguments.f[arguments.g - arguments.j0().b + position] = value
        }

        /** Stores an int argument of the current operation, failing if the slot was already set. */
        @JvmStatic
        fun pushIntArgument(
            arguments: D_2,
            position: Int,
            value: Int,
        ) {
            // Mirrors pushObjectArgument, with arguments.h as the bitmask, d as storage, e as the
            // end index and j0().a as the count: with e 6, a 2 and position 0, the int goes to
            // d[4].
            val bitAxis = 1 shl position

            if (arguments.h and bitAxis != 0) {
                Q.d_2.U("Already pushed argument ${arguments.j0().b(position)}")
            }

            arguments.h = arguments.h or bitAxis

            arguments.d[arguments.e - arguments.j0().a + position] = value
        }

        // Reads two composition locals through composerImpl.k, discards the first, and resolves id
        // against the second, cast to Context. An id that does not exist makes getString throw
        // Resources.NotFoundException.
        @JvmStatic
        fun getStringResource(composer: Q.l_2, id: Int): String {
            val composerImpl = composer as p_2
            composerImpl.k(AndroidCompositionLocals_androidKt.a)

            val loadedContext = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context

            return loadedContext.resources.getString(id)
        }

        /** True when the main-axis delta of [event] points the same way as the reverse flag says. */
        @JvmStatic
        fun isReversedDelta(event: G_2): Boolean {
            // Returns true for a positive delta with reverse set, or for a delta that is zero or
            // negative with reverse clear. A zero or NaN delta therefore matches only when reverse
            // is false. Example: delta -3 with reverse false gives true, and with reverse true
            // gives false.
            val reverse = event.k().h
            val delta = mainAxisDelta(event)
            return (delta > 0.0f && reverse) || (!(mainAxisDelta(event) > 0.0f) && !reverse)
        }

        // Passes the channel from call.e().d() to z_2.l to get a packet, takes bytes from it with
        // j.d(packet, -1), and returns a new d_2 built from call.a, call.d(), call.e() and those
        // bytes. The method suspends while the channel is read.
        @JvmStatic
        suspend fun saveCall(call: b_2): Any {
            val channel: n_2 = call.e().d()
            val packet: i_2 = z_2.l(channel)
            val bytes = j.d(packet, -1)
            return d_2(call.a, call.d(), call.e(), bytes)
        }

        /** Moves or clips the packed range [range] after the packed range [deleted] was removed. */
        @JvmStatic
        fun updateRangeAfterDelete(range: Long, deleted: Long): Long {
            // start and end come from L_2.e and L_2.d, and the same two readers give the deleted
            // range's bounds. L_2.c(deleted) is the amount subtracted in the shifting cases.
            var start = L_2.e(range)
            var end = L_2.d(range)
            // The ranges overlap when deleted starts before range ends and range starts before
            // deleted ends. Touching ranges such as 5..10 and 10..12 do not count as overlapping.
            if (L_2.e(deleted) < L_2.d(range) && L_2.e(range) < L_2.d(deleted)) {
                // When deleted covers the whole range, both ends collapse to deleted's start; for
                // example, 5..10 with deleted 3..12 becomes 3..3.
                if (L_2.e(deleted) <= L_2.e(range) && L_2.d(range) <= L_2.d(deleted)) {
                    start = L_2.e(deleted)
                    end = start
                } else if (L_2.e(range) <= L_2.e(deleted) && L_2.d(deleted) <= L_2.d(range)) {
                    // When range contains deleted, start stays and only end moves back by
                    // L_2.c(deleted).
                    end -= L_2.c(deleted)
                } else {
                    // Partial overlap. When deleted starts after start it cuts off the tail, so
                    // 5..10 with deleted 8..12 becomes 5..8. Otherwise it cuts off the head: the
                    // range then starts where deleted started, and end moves back by
                    // L_2.c(deleted).
                    val deletedStart = L_2.e(deleted)
                    if (start >= L_2.d(deleted) || deletedStart > start) {
                        end = L_2.e(deleted)
                    } else {
                        start = L_2.e(deleted)
                        end -= L_2.c(deleted)
                    }
                }
            } else if (end > L_2.e(deleted)) {
                // Here deleted lies wholly before the range, so both ends shift back by
                // L_2.c(deleted). A deletion after the range leaves it untouched.
                start -= L_2.c(deleted)
                end -= L_2.c(deleted)
            }
            // The adjusted pair is packed again with k_2.g.
            return k_2.g(start, end)
        }

        // Uses bits 0x6 of changed for modifier and 0x30 for onClick, and fills each pair from
        // composerImpl.f or h when the caller left it zero. The body is skipped through
        // composerImpl.L() when the value masked with 0x13 equals 18, meaning both parameters are
        // in the false state (2 and 16) and bit 1 is clear.
        @JvmStatic
        fun bottomActionButton(modifier: o_2, onClick: p8.a_2, composer: Q.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(-1488282756)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.L()
            } else {
                // Fills the width with fraction 1.0 from c_2.b, paints color_FBF8FF with N_2.a,
                // then applies a_2.i with 20, 0, 20 and 20.
                val buttonModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                        t0.c_2.p(composerImpl, b9.a_2.color_FBF8FF),
                        N_2.a,
                    ),
                    W9.a_2.a(20),
                    W9.a_2.a(0),
                    W9.a_2.a(20),
                    W9.a_2.a(20),
                )
                val colors = N.a_2.a(t0.c_2.p(composerImpl, b9.a_2.color_1B7EFA), composerImpl, 0, 14)
                val border = g8.e_2.a(W9.a_2.a(1), t0.c_2.p(composerImpl, b9.a_2.color_E7E7E7))
                // Passes a G.f_2 shape of 50, a border of width 1 in color_E7E7E7 and colors built
                // on color_1B7EFA. ((dirty shr 3) and 0xe) moves onClick's bits from 16/32 down to
                // 2/4 because onClick is the first argument here: dirty 32 becomes 4. Then
                // 0x30000000 is OR-ed on.
                N.p_2.a(
                    onClick, buttonModifier, false, null, null, G.f_2.a(W9.a_2.a(50)), border, colors, null,
                    h_2.l, composerImpl, ((dirty shr 3) and 0xe) or 0x30000000, 284,
                )
            }
            // Stores o9.b_2 in scope.d with the same modifier, onClick and original changed value.
            val scope: j0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = o9.b_2(modifier, onClick, changed, 0)
            }
        }

        // Builds the main screen. It resolves the hosting activity, obtains
        // MainActivityPageViewModel through v4.z_2.a, keeps three dialog flags, and lays out a
        // full-size box holding the list, bottomActionButton, a loading overlay and three dialogs.
        // With changed 0 and composerImpl.x() true, the whole body is skipped.
        @JvmStatic
        fun mainActivityPage(composer: Q.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(-1453850851)
            if (changed == 0 && composerImpl.x()) {
                composerImpl.L()
            } else {
                composerImpl.R(403151030)
                val localContext: O0_2 = AndroidCompositionLocals_androidKt.b
                // Both lookups read the same context through X5.b_2.w and throw
                // IllegalStateException when it yields null, so the screen only runs when the
                // context maps to an m_2.
                val activity: m_2 = X5.b_2.w(composerImpl.k(localContext) as Context)
                    ?: throw IllegalStateException("LocalContext is not a ComponentActivity!")
                composerImpl.R(512170640)
                val hostActivity: m_2 = X5.b_2.w(composerImpl.k(localContext) as Context)
                    ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
                val savedStateRegistry = activity.d_3.d as s_2
                val viewModelClass = MainActivityPageViewModel::class
                val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
                // activity appears twice among the four keys. A true check on any of them rebuilds
                // the v4.a_2 context, which also picks up the intent extra stored under
                // mavericks:arg, or null when there are no extras.
                val keys = arrayOf<Any?>(activity, hostActivity, activity, savedStateRegistry)
                composerImpl.R(-568225417)
                var keysChanged = false
                for (index in 0 until 4) {
                    keysChanged = keysChanged or composerImpl.f(keys[index])
                }
                var rememberedContext = composerImpl.G()
                val empty: S_2 = Q.k_2.a
                if (keysChanged || rememberedContext === empty) {
                    val extras: BaseBundle? = hostActivity.intent.extras
                    val argument = extras?.get("mavericks:arg")
                    val activityContext = v4.a_2(hostActivity, argument, activity, savedStateRegistry)
                    composerImpl.a0(activityContext)
                    rememberedContext = activityContext
                }
                composerImpl.p(false)
                val viewModelContext = rememberedContext as v4.H_2
                composerImpl.R(511388516)
                // The view model is looked up again only when the class or the context check
                // reports a change. The lookup uses the class's Java name as the key and u9.d_2 as
                // the second class.
                val providerChanged = composerImpl.f(viewModelClass) or composerImpl.f(viewModelContext)
                var rememberedViewModel = composerImpl.G()
                if (providerChanged || rememberedViewModel === empty) {
                    rememberedViewModel = v4.z_2.a(
                        viewModelClass.java,
                        u9.d_2::class.java,
                        viewModelContext,
                        viewModelClass.java.name,
                    )
                    composerImpl.a0(rememberedViewModel)
                }
                composerImpl.p(false)
                val mavericksViewModel = rememberedViewModel as v4.w_2
                composerImpl.p(false)
                composerImpl.p(false)
                val model = mavericksViewModel as MainActivityPageViewModel
                // asyncState and listState come from X5.b_2.n over the model; isLoading below is
                // true only while asyncState.value is a v4.j.
                val asyncState: Y_2 = X5.b_2.n(model, o9.e_2.b, composerImpl)
                val listState: Y_2 = X5.b_2.n(model, o9.d_2.b, composerImpl)
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                composerImpl.Q(-1729827786)
                var firstValue = composerImpl.G()
                val policy = S_2.f
                // Each of the three flags starts false and is created only when the stored value
                // is the marker; none of them has keys.
                if (firstValue === empty) {
                    firstValue = Q.d_2.L(false, policy)
                    composerImpl.a0(firstValue)
                }
                val buttonDialogVisible = firstValue as Y_2
                var secondValue = android.support.v4.media.session.a_2.v(composerImpl, false, -1729825546)
                if (secondValue === empty) {
                    secondValue = Q.d_2.L(false, policy)
                    composerImpl.a0(secondValue)
                }
                val itemDialogVisible = secondValue as Y_2
                var thirdValue = android.support.v4.media.session.a_2.v(composerImpl, false, -1729823498)
                if (thirdValue === empty) {
                    thirdValue = Q.d_2.L(false, policy)
                    composerImpl.a0(thirdValue)
                }
                val contextDialogVisible = thirdValue as Y_2
                composerImpl.p(false)
                val isLoading = asyncState.value is v4.j
                composerImpl.Q(-1729819435)
                val modelChanged = composerImpl.h(model)
                var rememberedBack = composerImpl.G()
                // onBack, built from F9.c_2(model, 2), is rebuilt only when the model check
                // reports a change, and it is passed to r8.a_2.a with true.
                if (modelChanged || rememberedBack === empty) {
                    rememberedBack = F9.c_2(model, 2)
                    composerImpl.a0(rememberedBack)
                }
                val onBack = rememberedBack as p8.a_2
                composerImpl.p(false)
                r8.a_2.a(true, onBack, composerImpl, 6)
                val modifierCompanion = c0.l_2.a
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b
                val boxModifier = androidx.compose.foundation.a_2.a(
                    fillMaxSize,
                    t0.c_2.p(composerImpl, b9.a_2.color_FBF8FF),
                    N_2.a,
                )
                val measurePolicy = B.o_2.e(c0.b_2.a, false)
                val compositeKeyHash = composerImpl.P
                val localMap: e0_2 = composerImpl.m()
                val materializedModifier = c0.a_2.d(composerImpl, boxModifier)
                val nodeFactory = B0.j.b
                composerImpl.U()
                // When composerImpl.O is true, the node factory is passed to l, otherwise d0() is
                // called. Either way, the measure policy, local map, key hash and modifier are
                // then written in that order.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                Q.d_2.S(composerImpl, measurePolicy, B0.j.e)
                Q.d_2.S(composerImpl, localMap, B0.j.d)
                val setCompositeKeyHash = B0.j.f
                // The key hash is written when O is true or when the value from G() differs from
                // compositeKeyHash.
                if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                    b0_2.B(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Q.d_2.S(composerImpl, materializedModifier, B0.j.c)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val listModifier = androidx.compose.foundation.layout.a_2.f(fillMaxSize, W9.a_2.a(0))
                val horizontalAlignment = c0.b_2.B
                composerImpl.Q(2097284251)
                // The list content from o9.a_2 captures listState, itemDialogVisible, asyncState
                // and model. It is rebuilt when listState, asyncState or model changes;
                // itemDialogVisible is captured but is not a key.
                val listChanged = composerImpl.f(listState) or composerImpl.f(asyncState) or composerImpl.h(model)
                var rememberedList = composerImpl.G()
                if (listChanged || rememberedList === empty) {
                    rememberedList = o9.a_2(listState, itemDialogVisible, asyncState, model)
                    composerImpl.a0(rememberedList)
                }
                val listContent = rememberedList as p8.c_2
                composerImpl.p(false)
                g8.e_2.b(
                    listModifier, null, null, false, null, horizontalAlignment, null, false, listContent,
                    composerImpl, 196614, 222,
                )
                // The button is aligned with c0.b_2.w inside the box. Its click lambda I9.s_2
                // captures both dialog flags and both state holders, and it is rebuilt only when
                // asyncState or listState changes.
                val buttonModifier = boxScope.a(modifierCompanion, c0.b_2.w)
                composerImpl.Q(2097410440)
                val buttonChanged = composerImpl.f(asyncState) or composerImpl.f(listState)
                var rememberedClick = composerImpl.G()
                if (buttonChanged || rememberedClick === empty) {
                    rememberedClick = I9.s_2(contextDialogVisible, buttonDialogVisible, asyncState, listState, 1)
                    composerImpl.a0(rememberedClick)
                }
                val onClick = rememberedClick as p8.a_2
                composerImpl.p(false)
                bottomActionButton(buttonModifier, onClick, composerImpl, 0)
                // The overlay from X5.a_2.a receives isLoading and overlay_dark_40. The three
                // dialogs follow, each given its own flag: K_2.b for the button, u0_2.c with
                // onConfirm for the context, and K_2.g for the item.
                X5.a_2.a(context, isLoading, null, t0.c_2.p(composerImpl, b9.a_2.overlay_dark_40), composerImpl, 0, 4)
                K_2.b(buttonDialogVisible, composerImpl, 6)
                composerImpl.Q(2097432720)
                val contextChanged = composerImpl.h(context)
                var rememberedConfirm = composerImpl.G()
                if (contextChanged || rememberedConfirm === empty) {
                    // onConfirm captures context and contextDialogVisible and is rebuilt only when
                    // the context check reports a change.
                    rememberedConfirm = M7.D_2(5, context, contextDialogVisible)
                    composerImpl.a0(rememberedConfirm)
                }
                val onConfirm = rememberedConfirm as p8.a_2
                composerImpl.p(false)
                u0_2.c(contextDialogVisible, onConfirm, composerImpl, 6)
                K_2.g(itemDialogVisible, composerImpl, 6)
                composerImpl.p(true)
            }
            val scope: j0_2? = composerImpl.r()
            if (scope != null) {
                // Stores F9.d_2 with the original changed value in scope.d.
                scope.d = F9.d_2(changed, 4)
            }
        }

        // Shows domain in a white card with a G.f_2 shape of 16, filling the width and applying
        // a_2.g with 20 and 0. The card content from o9.f_2 captures domain and onDelete. Bits 0x6
        // of changed track domain and 0x30 track onDelete, and the body is skipped when the value
        // masked with 0x13 equals 18 and composerImpl.x() holds.
        @JvmStatic
        fun domainItem(domain: String, onDelete: p8.c_2, composer: Q.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(-197009946)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(domain)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyAll = if ((changed and 0x30) == 0) {
                dirty or (if (composerImpl.h(onDelete)) 32 else 16)
            } else {
                dirty
            }
            if ((dirtyAll and 0x13) == 18 && composerImpl.x()) {
                composerImpl.L()
            } else {
                val cardModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.layout.c_2.b(c0.l_2.a, 1.0f),
                    W9.a_2.a(20),
                    W9.a_2.a(0),
                )
                val background = t0.c_2.p(composerImpl, b9.a_2.white)
                N.p_2.b(
                    cardModifier, G.f_2.a(W9.a_2.a(16)), background, null, 0.0f,
                    Y.g.b(876600585, o9.f_2(0, domain, onDelete), composerImpl), composerImpl, 1572870, 56,
                )
            }
            val scope: j0_2? = composerImpl.r()
            if (scope != null) {
                // F9.e_2 stored in scope.d captures domain, onDelete and the original changed
                // value.
                scope.d = F9.e_2(domain, onDelete, changed, 2)
            }
        }

        // Repeats the whole ua.d_2.b().a() chain on each call before resolving name.
        @JvmStatic
        fun resolveByName(name: String): ua.b_2 = ua.d_2.b().a().a(name)

        // Shows the rating dialog only while showRatingDialog.value is true. Otherwise it sets
        // scope.d to C9.a_2 with variant 0 and returns before any view model lookup or state
        // creation. Bits 0x6 of changed track showRatingDialog, and (dirty and 3) == 2 together
        // with composerImpl.x() skips the body.
        @JvmStatic
        fun ratingDialog(showRatingDialog: Y_2, composer: Q.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(-247151190)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(showRatingDialog)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.L()
            } else {
                // value is cast to Boolean, so the state must hold a Boolean; any other type
                // throws ClassCastException here.
                if (!(showRatingDialog.value as Boolean)) {
                    val hiddenScope: j0_2? = composerImpl.r()
                    if (hiddenScope != null) {
                        hiddenScope.d = C9.a_2(showRatingDialog, changed, 0)
                    }
                    return
                }
                val localContext: O0_2 = AndroidCompositionLocals_androidKt.b
                val context = composerImpl.k(localContext) as Context
                composerImpl.R(403151030)
                // Repeats the activity and view model lookup of mainActivityPage step for step,
                // with the same keys and the same v4.z_2.a call.
                val activity: m_2 = X5.b_2.w(composerImpl.k(localContext) as Context)
                    ?: throw IllegalStateException("LocalContext is not a ComponentActivity!")
                composerImpl.R(512170640)
                val hostActivity: m_2 = X5.b_2.w(composerImpl.k(localContext) as Context)
                    ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
                val savedStateRegistry = activity.d_3.d as s_2
                val viewModelClass = MainActivityPageViewModel::class
                val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
                val keys = arrayOf<Any?>(activity, hostActivity, activity, savedStateRegistry)
                composerImpl.R(-568225417)
                var keysChanged = false
                for (index in 0 until 4) {
                    keysChanged = keysChanged or composerImpl.f(keys[index])
                }
                var rememberedContext = composerImpl.G()
                val empty: S_2 = Q.k_2.a
                if (keysChanged || rememberedContext === empty) {
                    val extras: BaseBundle? = hostActivity.intent.extras
                    val argument = extras?.get("mavericks:arg")
                    val activityContext = v4.a_2(hostActivity, argument, activity, savedStateRegistry)
                    composerImpl.a0(activityContext)
                    rememberedContext = activityContext
                }
                composerImpl.p(false)
                val viewModelContext = rememberedContext as v4.H_2
                composerImpl.R(511388516)
                val providerChanged = composerImpl.f(viewModelClass) or composerImpl.f(viewModelContext)
                var rememberedViewModel = composerImpl.G()
                if (providerChanged || rememberedViewModel === empty) {
                    rememberedViewModel = v4.z_2.a(
                        viewModelClass.java,
                        u9.d_2::class.java,
                        viewModelContext,
                        viewModelClass.java.name,
                    )
                    composerImpl.a0(rememberedViewModel)
                }
                composerImpl.p(false)
                val mavericksViewModel = rememberedViewModel as v4.w_2
                composerImpl.p(false)
                composerImpl.p(false)
                val model = mavericksViewModel as MainActivityPageViewModel
                composerImpl.Q(1596764873)
                var ratingValue = composerImpl.G()
                val policy = S_2.f
                // selectedRating starts at -1, feedbackVisible at false and feedbackText at
                // C_2("", 0L, 6). Each is created only when the stored value is the marker.
                if (ratingValue === empty) {
                    ratingValue = Q.d_2.L(-1, policy)
                    composerImpl.a0(ratingValue)
                }
                val selectedRating = ratingValue as Y_2
                var feedbackValue = android.support.v4.media.session.a_2.v(composerImpl, false, 1596766636)
                if (feedbackValue === empty) {
                    feedbackValue = Q.d_2.L(false, policy)
                    composerImpl.a0(feedbackValue)
                }
                val feedbackVisible = feedbackValue as Y_2
                var textValue = android.support.v4.media.session.a_2.v(composerImpl, false, 1596768473)
                if (textValue === empty) {
                    textValue = Q.d_2.L(C_2("", 0L, 6), policy)
                    composerImpl.a0(textValue)
                }
                val feedbackText = textValue as Y_2
                composerImpl.p(false)
                // r_2(true, false, false) gives the properties handed to hostComposeInView.
                val properties = r_2(true, false, false)
                composerImpl.Q(1596777103)
                // (dirty and 0xe) == 4 is the true state of showRatingDialog's bits. The dismiss
                // lambda C9.b_2 is rebuilt only then, or when nothing was stored.
                val stateChanged = (dirty and 0xe) == 4
                var rememberedDismiss = composerImpl.G()
                if (stateChanged || rememberedDismiss === empty) {
                    rememberedDismiss = C9.b_2(0, showRatingDialog)
                    composerImpl.a0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as p8.a_2
                composerImpl.p(false)
                // The dialog content C9.f_2 captures the three local states, the model,
                // showRatingDialog and context.
                val dialogContent = C9.f_2(feedbackVisible, feedbackText, model, showRatingDialog, selectedRating, context)
                // 432 is 0x1B0, which fills the properties (0x30) and content (0x180) pairs so
                // hostComposeInView skips its own checks for them. It leaves 0x6 zero, so
                // onDismiss is still checked there.
                hostComposeInView(
                    onDismiss,
                    properties,
                    Y.g.b(-716153599, dialogContent, composerImpl),
                    composerImpl,
                    432,
                )
            }
            // Variant 1 of C9.a_2 is stored here, while the hidden path above stores variant 0.
            val scope: j0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = C9.a_2(showRatingDialog, changed, 1)
            }
        }

        // Right and bottom add the size parts to left and top: left 10 and top 20 with size parts
        // 30 and 40 give a rect of 10, 20, 40, 60.
        @JvmStatic
        fun rectFromOffsetAndSize(offset: Long, size: Long): i0.d_2 {
            val left = i0.c_2.d(offset)
            val top = i0.c_2.e(offset)
            val right = i0.f_2.d(size) + i0.c_2.d(offset)
            val bottom = i0.f_2.b(size) + i0.c_2.e(offset)
            return i0.d_2(left, top, right, bottom)
        }

        // Uses the same card layout as domainItem, with content from I9.i_2(4,
        // showSupportedBrowserPage). The skip test uses (dirty and 3) == 2, and scope.d gets
        // C9.a_2 with variant 4.
        @JvmStatic
        fun supportedBrowsersCard(showSupportedBrowserPage: Y_2, composer: Q.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(-1320689823)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(showSupportedBrowserPage)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.L()
            } else {
                val cardModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.layout.c_2.b(c0.l_2.a, 1.0f),
                    W9.a_2.a(20),
                    W9.a_2.a(0),
                )
                val background = t0.c_2.p(composerImpl, b9.a_2.white)
                N.p_2.b(
                    cardModifier, G.f_2.a(W9.a_2.a(16)), background, null, 0.0f,
                    Y.g.b(-2010814114, I9.i_2(4, showSupportedBrowserPage), composerImpl), composerImpl, 1572870, 56,
                )
            }
            val scope: j0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = C9.a_2(showSupportedBrowserPage, changed, 4)
            }
        }

        // Emits one layout node with measure policy b1.e_2.b and the given modifier, then invokes
        // content inside it. Bits 0x6 of changed track modifier and 0x30 track content, and the
        // skip test is the value masked with 0x13 equal to 18.
        @JvmStatic
        fun dialogLayout(modifier: o_2, content: Y.b_2, composer: Q.l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.S(-1177876616)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.L()
            } else {
                val measurePolicy = b1.e_2.b
                val compositeKeyHash = composerImpl.P
                val localMap: e0_2 = composerImpl.m()
                val materializedModifier = c0.a_2.d(composerImpl, modifier)
                val nodeFactory = B0.j.b
                // After the shifts and masks, only (dirty shr 3) and 0xe reaches content below;
                // the other terms land outside 0x380 or below bit 6. Example: dirty 32 for content
                // gives 4 as content's own flag.
                val layoutChanged =
                    ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6 and 0x380) or 6
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                Q.d_2.S(composerImpl, measurePolicy, B0.j.e)
                Q.d_2.S(composerImpl, localMap, B0.j.d)
                val setCompositeKeyHash = B0.j.f
                if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                    b0_2.B(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Q.d_2.S(composerImpl, materializedModifier, B0.j.c)
                // content is invoked after the node's policy, locals, key hash and modifier are
                // written, and before p(true).
                content.invoke(composerImpl, (layoutChanged shr 6) and 0xe)
                composerImpl.p(true)
            }
            val scope: j0_2? = composerImpl.r()
            if (scope != null) {
                // M.K_2 stored in scope.d captures modifier, content and the original changed
                // value.
                scope.d = M.K_2(modifier, content, changed, 1)
            }
        }

        /** Appends the short class name of [target] and its identity hash, or "null". */
        @JvmStatic
        fun appendShortClassTag(target: Any?, builder: StringBuilder) {
            // Anonymous classes have an empty simpleName, so the fallback keeps the part of the
            // full name after the last dot: a.b.Outer$1 gives Outer$1, and a name without a dot is
            // kept whole. A '{' and the hex identity hash follow, and no closing brace is written
            // here.
            if (target == null) {
                builder.append("null")
            } else {
                var simpleName = target.javaClass.simpleName
                if (simpleName.length <= 0) {
                    simpleName = target.javaClass.name
                    val lastDot = simpleName.lastIndexOf('.')
                    if (lastDot > 0) {
                        simpleName = simpleName.substring(lastDot + 1)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                builder.append(Integer.toHexString(System.identityHashCode(target)))
            }
        }

        // Accepts 0 until size: with size 3, index 3 fails here but passes checkPositionIndex.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(B.p_2.q("index: ", index, size, ", size: "))
            }
        }

        // Accepts 0 through size inclusive; index -1 and index size + 1 both throw.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(B.p_2.q("index: ", index, size, ", size: "))
            }
        }

        // Bounds are checked before order. (4, 5, size 3) throws IndexOutOfBoundsException, while
        // (2, 1, size 3) passes the bounds and throws IllegalArgumentException. An empty range
        // such as (3, 3, size 3) passes.
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    B.p_2.v(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size).toString(),
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(B.p_2.q("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
            }
        }

        // Returns 0 unless layoutManager.v() and state.b() are non-zero and both edge children
        // exist. Without smooth scrolling, the extent is the inclusive count of positions from
        // E_2.H between the two children: positions 3 and 7 give 5. With it, the extent is
        // orientation.b(endChild) minus orientation.e(startChild), capped at orientation.l().
        @JvmStatic
        fun computeScrollExtent(
            state: O,
            orientation: S1.g,
            startChild: View?,
            endChild: View?,
            layoutManager: E_2,
            smoothScrollbarEnabled: Boolean,
        ): Int {
            if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    return Math.abs(E_2.H(startChild) - E_2.H(endChild)) + 1
                }
                val extent = orientation.b(endChild) - orientation.e(startChild)
                return Math.min(orientation.l(), extent)
            }
            return 0
        }

        // Returns 0 under the same conditions as computeScrollExtent. Otherwise it returns the
        // number of items before the visible ones, scaled to pixels when smoothScrollbarEnabled is
        // set.
        @JvmStatic
        fun computeScrollOffset(
            state: O,
            orientation: S1.g,
            startChild: View?,
            endChild: View?,
            layoutManager: E_2,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean,
        ): Int {
            if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
                val minPosition = Math.min(E_2.H(startChild), E_2.H(endChild))
                val maxPosition = Math.max(E_2.H(startChild), E_2.H(endChild))
                // A reverse layout counts the items after the last visible one: count 100 with
                // positions 10 to 14 gives 100 - 14 - 1 = 85. Otherwise the first position, 10, is
                // used. Both are floored at 0.
                val itemsBefore = if (reverseLayout) {
                    Math.max(0, state.b() - maxPosition - 1)
                } else {
                    Math.max(0, minPosition)
                }
                if (!smoothScrollbarEnabled) {
                    return itemsBefore
                }
                // The average size per item is laidOutSize over itemRange. With 500 over 5 and 85
                // items before, the offset is 8500 plus orientation.k() minus
                // orientation.e(startChild), then rounded.
                val laidOutSize = Math.abs(orientation.b(endChild) - orientation.e(startChild)).toFloat()
                val itemRange = Math.abs(E_2.H(startChild) - E_2.H(endChild)) + 1
                return Math.round(
                    itemsBefore * (laidOutSize / itemRange) + (orientation.k() - orientation.e(startChild)),
                )
            }
            return 0
        }

        // Without smooth scrolling, the range is the item count from state.b(). With it, the range
        // is the average item size times that count, truncated: 500 over 5 items with 100 items
        // gives 10000.
        @JvmStatic
        fun computeScrollRange(
            state: O,
            orientation: S1.g,
            startChild: View?,
            endChild: View?,
            layoutManager: E_2,
            smoothScrollbarEnabled: Boolean,
        ): Int {
            if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    return state.b()
                }
                val laidOutSize = (orientation.b(endChild) - orientation.e(startChild)).toFloat()
                val itemRange = Math.abs(E_2.H(startChild) - E_2.H(endChild)) + 1
                return (laidOutSize / itemRange * state.b()).toInt()
            }
            return 0
        }

        // Checks only the upper bound: a negative toIndex passes, and toIndex equal to size is
        // allowed.
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /** Fails when two components provide the same value or when the dependencies form a cycle. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun detectDependencyCycles(components: ArrayList<*>) {
            // Maps each key q6.g(interface, flag) to the nodes that provide it. One q6.f_2 node is
            // made per component and shared across all the interfaces that component provides.
            val providers = HashMap<q6.g, HashSet<q6.f_2>>(components.size)
            for (item in components) {
                val component = item as q6.b_2
                val node = q6.f_2(component)
                for (providedInterface in component.b as Set<q6.n_2>) {
                    // A component with e equal to 0 is keyed with flag false and other components
                    // with flag true, so only flag-false keys reject a second provider; flag-true
                    // keys may collect many.
                    val isValue = component.e == 0
                    val key = q6.g(providedInterface, !isValue)
                    if (!providers.containsKey(key)) {
                        providers[key] = HashSet()
                    }
                    val nodes = providers[key]!!
                    // The throw needs a non-empty set and an isValue provider, so the first
                    // isValue provider of a key is always accepted.
                    if (nodes.isNotEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $providedInterface.")
                    }
                    nodes.add(node)
                }
            }
            for (nodes in providers.values) {
                for (node in nodes) {
                    // Only dependencies whose c is 0 create edges, looked up under
                    // q6.g(dependency.a, dependency.b == 2), and a dependency with no provider is
                    // skipped. node.b collects the nodes this node depends on, and
                    // dependencyNode.c collects its dependents.
                    for (dependency in node.a.c as Set<q6.h_2>) {
                        if (dependency.c == 0) {
                            val isSet = dependency.b == 2
                            val dependencyNodes = providers[q6.g(dependency.a, isSet)] ?: continue
                            for (dependencyNode in dependencyNodes) {
                                node.b.add(dependencyNode)
                                dependencyNode.c.add(node)
                            }
                        }
                    }
                }
            }
            val allNodes = HashSet<q6.f_2>()
            for (nodes in providers.values) {
                allNodes.addAll(nodes)
            }
            // Removal starts from nodes that have no dependents. Processing a node removes it from
            // each dependency's dependent set, and a dependency becomes ready once that set is
            // empty.
            val pending = HashSet<q6.f_2>()
            for (node in allNodes) {
                if (node.c.isEmpty()) {
                    pending.add(node)
                }
            }
            var processed = 0
            while (pending.isNotEmpty()) {
                val node = pending.iterator().next()
                pending.remove(node)
                processed++
                for (dependencyNode in node.b as HashSet<q6.f_2>) {
                    dependencyNode.c.remove(node)
                    if (dependencyNode.c.isEmpty()) {
                        pending.add(dependencyNode)
                    }
                }
            }
            // If every component was processed, there is no cycle. Example: when A needs B and B
            // needs A, both have a dependent from the start, pending stays empty, processed is 0
            // of 2, and the exception lists both.
            if (processed == components.size) {
                return
            }
            val cycle = ArrayList<Any?>()
            for (node in allNodes) {
                // Nodes that still hold both a dependent and a dependency after removal are
                // reported, and their components from node.a make up the message.
                if (node.c.isNotEmpty() && node.b.isNotEmpty()) {
                    cycle.add(node.a)
                }
            }
            throw DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()))
        }

        /** Delta of [event] along its orientation's main axis. */
        @JvmStatic
        fun mainAxisDelta(event: G_2): Float =
            if (event.k().e == y.S_2.Horizontal) i0.c_2.d(event.o()) else i0.c_2.e(event.o())

        // Identity is tested first, so two nulls compare equal. Otherwise the first value's equals
        // decides, and a null first with a non-null second gives false.
        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean =
            first === second || (first != null && first.equals(second))

        /** Reuses [previous] or the last cached instance when all inputs match, else creates and caches one. */
        @JvmStatic
        fun obtainLineConstrainer(
            previous: L.b_2?,
            layoutDirection: X0.k_2,
            style: M_2,
            density: X0.b_2,
            fontFamilyResolver: P0.m_2,
        ): L.b_2 {
            // Direction and font family resolver match by identity, style by equals, and density
            // by comparing density.c() with c.a of the candidate. previous is checked before the
            // shared cache.
            if (previous != null && layoutDirection === previous.a && style == previous.b &&
                density.c() == previous.c.a && fontFamilyResolver === previous.d
            ) {
                return previous
            }
            // L.b_2.h is one shared slot, so a constrainer made for other inputs replaces it. An
            // older instance survives only when a caller passes it back as previous.
            val last = L.b_2.h
            if (last != null && layoutDirection === last.a && style == last.b &&
                density.c() == last.c.a && fontFamilyResolver === last.d
            ) {
                return last
            }
            // The new instance is built from r8.a_2.C(style, layoutDirection) and an X0.c_2 made
            // from density.c() and density.m(), and is then stored as the shared last instance.
            val resolvedStyle = r8.a_2.C(style, layoutDirection)
            val fontDensity = X0.c_2(density.c(), density.m())
            val created = L.b_2(layoutDirection, resolvedStyle, fontDensity, fontFamilyResolver)
            L.b_2.h = created
            return created
        }
    }
}
