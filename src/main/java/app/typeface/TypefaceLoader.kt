/*
 * Loads typefaces by copying a font stream or resource into a temporary file and building a
 * Typeface from it, and scores font files against a requested style; subclasses decide how whole
 * families and file sets become typefaces. The companion holds separate static helpers:
 * text-layout hit tests and character classes, selection handles shown in popups, a pager, an
 * animated switch and an agreement prompt built directly on the composer, and packing, timestamp
 * and platform utilities. Every composable follows one order: open a restart group, build a dirty
 * mask from `changed`, skip when nothing changed, otherwise remember objects keyed on changed
 * slots, emit nodes, close groups innermost first, and register a restart block. Shared state
 * lives in `decimalFormat` and the `Shared` cache, and both persist across calls.
 */
package app.typeface

import actions.ClickAction
import activity.HostActivity
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.hardware.display.DisplayManager
import android.net.NetworkRequest
import android.net.Uri
import android.support.v4.media.session.DrawHelpers
import android.util.Log
import android.view.Display
import android.view.View
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutModifiers
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import animation.AnimatableValue
import animation.AnimationSpecs
import animation.Vector
import animation.VisibilityThresholds
import auth.AuthHolder
import bidi.ResolvedDirection
import cache.Shared
import callbacks.HeaderCallback
import com.google.android.gms.measurement.internal.zzab
import com.google.firebase.auth.FirebaseAuth
import common.Logger
import common.Packing
import compose.AlignmentValue
import compose.Alignments
import compose.EmptyModifier
import compose.ModifierFactory
import compose.UiModifier
import compose.VerticalAlign
import composehelpers.NodeHelpers
import decay.DecaySpecs
import diagnostics.ErrorReporter
import drawcache.CacheScope
import drawscope.CanvasScope
import flows.FlowSource
import flows.Flows
import flows.MappedFlow
import font.FontWeightValue
import fontres.FamilyResourceEntry
import fonts.FontFileInfo
import geometry.Bounds
import geometry.OffsetBits
import gestures.FlingDefaults
import gestures.ScrollSpec
import gestures.SnapFling
import graphics.AndroidImage
import graphics.ColorValue
import graphics.GraphicsFactory
import handles.HandleAreaRestart
import handles.HandleContent
import handles.HandlePositionProvider
import handles.HandleRestart
import handles.HandleSemantics
import handles.HandleSizes
import handles.HandleTapModifier
import handles.OffsetProvider
import interaction.InteractionSourceHandle
import jdk.ApiVersion
import jdk.SuppressReflection
import json.JsonSerializer
import kotlinutil.AppGlobals
import kotlinutil.PropertyRef
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.PaddingSpec
import layout.RowPolicies
import layout.Spacers
import lists.KeyIndexMap
import material.Texts
import mavericks.ActivityScopedContext
import mavericks.ScopedContext
import mavericks.StateAccess
import mavericks.StateViewModel
import mavericks.ViewModelFactory
import media.ParsableBytes
import nestedscroll.ScrollConnection
import network.NetworkRequestHolder
import node.NodeSetters
import options.Options
import orientation.Axis
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel
import org.json.JSONObject
import org.slf4j.helpers.TextRangePacking
import pagestate.MainPageState
import pager.PageSizing
import pager.PagerNestedScroll
import pager.PagerRestart
import pager.PagerStateHolder
import pager.SnapDistance
import pager.SnapLayoutInfo
import platform.HandlePopupRestart
import platform.PlatformLocals
import platform.ViewConfig
import popup.PopupHost
import popup.PopupOptions
import popup.SecureFlag
import res.R
import resources.ResourceColors
import restart.PromptRestart
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.RememberDefaults
import runtime.RuntimeHelpers
import runtime.StateValue
import savedstate.StateRegistry
import selectors.PropertySelector
import semantics.SemanticsModifiers
import shape.DpCorner
import shape.RoundedShape
import shape.Shapes
import sliders.StepView
import snapping.SnapProvider
import strings.StringResources
import switches.SwitchAnimation
import switches.SwitchRestart
import switches.SwitchToggle
import textfield.FieldState
import textlayout.InclusionStrategies
import textlayout.LayoutLines
import textlayout.ParagraphLayout
import textlayout.TextRanges
import textlayout.TextStyleValue
import theme.Palette
import theme.TextStyles
import ui.FirebaseApps
import ui.UiHelpers
import units.DensityValue
import units.Direction
import widgets.WidgetKit
import java.io.File
import java.io.InputStream
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Base for typeface creation strategies. The temp-file helpers and the style scoring here are
 * shared by every subclass, while building from a family entry or a set of font files is left to
 * the abstract methods at the end.
 */
abstract class TypefaceLoader {
    /**
     * Only the value 11 changes behaviour, in `hashCode` and `toString`; every other value falls
     * through to the inherited identity versions.
     */
    @JvmField
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * The no-argument constructor fixes `variant` at 20, so such instances always take the default
     * branches of `hashCode` and `toString`.
     */
    constructor() {
        variant = 20
        ConcurrentHashMap<Any, Any>()
    }

    companion object {
        @JvmField
        var analytics: zzab? = null

        /**
         * Stays null until the first `computeSnappedPosition` call creates it; every later call
         * reuses that same formatter.
         */
        @JvmField
        var decimalFormat: DecimalFormat? = null

        /**
         * Returns the index of the line whose vertical band contains the packed position, with the
         * band widened by the view configuration's line margin on all four sides, or -1 when the
         * point lies outside. Example with margin 8, line top 100, bottom 120 and width 300: y 95
         * and x -5 return the line, while y 90 or x 310 return -1. A null configuration means a
         * margin of 0.
         */
        @JvmStatic
        fun findLineAtPoint(
            layoutInput: ParagraphLayout,
            position: Long,
            bounds: ViewConfig?,
        ): Int {
            val threshold = bounds?.lineMargin() ?: 0f
            // The lookup still yields a line for points far above or below the text, so the four
            // checks that follow are what reject them.
            val lineIndex = layoutInput.lineForVertical(OffsetBits.y(position))

            // Check if position is outside Y threshold
            if (OffsetBits.y(position) < layoutInput.lineTop(lineIndex) - threshold) {
                return -1
            }

            if (OffsetBits.y(position) > layoutInput.lineBottom(lineIndex) + threshold) {
                return -1
            }

            // Check if position is outside X threshold
            if (OffsetBits.x(position) < -threshold) {
                return -1
            }

            if (OffsetBits.x(position) > layoutInput.width + threshold) {
                return -1
            }

            return lineIndex
        }

        /**
         * Returns the packed text range covered by a rectangle, using the centerInside inclusion
         * strategy. When the field has no layout result or no coordinates yet, it returns
         * `TextRanges.zero`, which callers such as `getRangeBetween` treat as collapsed.
         */
        @JvmStatic
        fun getSelectionRange(
            textDelegate: FieldState, position: Bounds, offset: Int
        ): Long {
            val layoutResult = textDelegate.layoutResult()
            val layoutInput = layoutResult?.result?.paragraphs
            val node = textDelegate.coordinates()
            val strategy = InclusionStrategies.centerInside
            return if (layoutInput != null && node != null) {
                // The rectangle is shifted by the root-relative position of the node's origin
                // (offset 0) before the paragraphs are queried.
                layoutInput.rangeForRect(position.translate(node.localToRoot(0L)), offset, strategy)
            } else {
                TextRanges.zero
            }
        }

        /**
         * Reports whether the direction changes at a character offset. Example: in a left-to-right
         * paragraph holding "abc" followed by a right-to-left run, the offset of the first
         * right-to-left character is mid-line, and its run direction differs from the one at the
         * previous offset, so the result is true. At a line start or end, the paragraph direction
         * is compared with the run direction instead.
         */
        @JvmStatic
        fun isCursorBoundary(layoutInput: LayoutLines, position: Int): kotlin.Boolean {
            val line = layoutInput.lineForOffset(position)

            // Because the mid-line branch is taken only when the offset is not the line start,
            // reading `position - 1` there never reaches before the line's first offset.
            return if (position == layoutInput.lineStart(line) || position == layoutInput.lineEnd(
                    line,
                    false
                )
            ) {
                // character offset indicates the beginning or the end of line.
                layoutInput.paragraphDirection(position) != layoutInput.bidiRunDirection(position)
            } else {
                // character offset indicates middle of a line.
                layoutInput.bidiRunDirection(position) != layoutInput.bidiRunDirection(position - 1)
            }
        }

        /**
         * Returns true for exactly seven Unicode general categories: connector, dash, start, end,
         * initial-quote, final-quote and other punctuation. Math and currency symbols such as '+'
         * or '$' fall into symbol categories and return false.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): kotlin.Boolean {
            // `Character.getType` returns an Int while the category constants are Bytes, so each
            // constant is converted before it is matched.
            return when (Character.getType(codePoint)) {
                Character.CONNECTOR_PUNCTUATION.toInt(),
                Character.DASH_PUNCTUATION.toInt(),
                Character.END_PUNCTUATION.toInt(),
                Character.FINAL_QUOTE_PUNCTUATION.toInt(),
                Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
                Character.OTHER_PUNCTUATION.toInt(),
                Character.START_PUNCTUATION.toInt() -> true

                else -> false
            }
        }

        /**
         * Accepts everything `Character.isWhitespace` accepts, plus code point 160, which that
         * method rejects.
         */
        @JvmStatic
        fun isWhitespace(codePoint: Int): kotlin.Boolean {
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        // Whitespace that is not a line break, a paragraph break or '\n'
        @JvmStatic
        fun isBreakingWhitespace(ch: Int): kotlin.Boolean {
            // Example: tab (9) and space (32) return true, and so does 160 through `isWhitespace`.
            // The value 10 and anything in the line-separator or paragraph-separator categories
            // returns false even though `isWhitespace` accepts it.
            if (isWhitespace(ch)) {
                val type = Character.getType(ch)
                if (type != Character.PARAGRAPH_SEPARATOR.toInt() && type != Character.LINE_SEPARATOR.toInt() && ch != 10) {
                    return true
                }
            }
            return false
        }

        // openUrlInChrome is in TypefaceLoaderCompanion.kt.

        // Returns -9223372036854775807 (unset) when the packet carries no timestamp
        @JvmStatic
        fun parseTimestampPacket(
            buffer: ParsableBytes, peesSize: Int, pesStartCode: Int
        ): Long {
            // Reading starts at offset `peesSize`, and every failed check returns the unset value
            // at once, so later bytes are never read.
            buffer.setPosition(peesSize)
            // Five bytes cover the four-byte header read next plus at least the first byte that
            // the timestamp path reads.
            if (buffer.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            // Example: header 0x00012330 with `pesStartCode` 0x123 passes both checks below,
            // because bit 0x800000 is clear and (0x012300 shr 8) equals 0x123. Its 0x20 bit is
            // set, so the timestamp path is tried.
            val header = buffer.readInt()
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            // Bits 8 to 20 of the header, isolated by the mask and the shift, must equal the
            // expected start code exactly.
            if (((0x1fff00 and header) shr 8) != pesStartCode) {
                return -9223372036854775807L
            }
            // The conditions run left to right, and each `readUnsignedByte` consumes a byte. The
            // second byte is therefore read only after the first byte was at least 7 and seven
            // bytes still remain.
            if ((header and 0x20) != 0 && buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7 &&
                (buffer.readUnsignedByte() and 0x10) == 16
            ) {
                val bytes = ByteArray(6)
                buffer.readBytes(bytes, 0, 6)
                // Builds a 33-bit value from the first five bytes: bytes 0 to 3 supply eight bits
                // each at shifts 25, 17, 9 and 1, and only the top bit of byte 4 lands in bit 0.
                // Example: bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr 7) = 3. Masking each
                // byte with 0xff keeps sign extension out, so the result is never negative.
                return ((bytes[0].toLong() and 0xffL) shl 25) or ((bytes[1].toLong() and 0xffL) shl 17) or
                    ((bytes[2].toLong() and 0xffL) shl 9) or ((bytes[3].toLong() and 0xffL) shl 1) or
                    ((bytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        /**
         * Walks a file tree depth first and deletes every entry whose name contains either marker
         * string. Children are handled before their parent, so a matching directory is removed
         * only when all its contents went first; `File.delete` returns false on a non-empty
         * directory. Each level has its own try, so an exception skips just that entry and its
         * siblings are still visited.
         */
        @JvmStatic
        fun deleteMixpanelImages(
            file: File
        ) {
            try {
                if (file.isDirectory) {
                    // `listFiles` returns null for a non-directory or on an I/O error; the null
                    // case is skipped.
                    val files = file.listFiles()
                    if (files != null) {
                        for (file2 in files) {
                            deleteMixpanelImages(file2)
                        }
                    }
                }
                if (file.name.contains("MixpanelAPI.Images.") || file.name.contains("MP_IMG_")) {
                    file.delete()
                }
            } catch (ex: Exception) {
            }
        }

        /**
         * Rounds both coordinates of a packed offset to Ints and repacks them with x in the high
         * 32 bits and y in the low 32. Example: x 3.6 and y -1.2 become 4 and -1. The -1 is stored
         * as 0xFFFFFFFF in the low half, and the mask keeps its sign bits from spilling into the
         * high half.
         */
        @JvmStatic
        fun packRoundedSize(value: Long): Long {
            val width = Math.round(OffsetBits.x(value))
            return (Math.round(OffsetBits.y(value)).toLong() and 0xffffffffL) or (width.toLong() shl 32)
        }

        /**
         * Renders the full printed stack trace, including causes and suppressed exceptions, into a
         * String.
         */
        @JvmStatic
        fun stackTraceToString(throwable: Throwable): String {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            throwable.printStackTrace(printWriter)
            // The writer is flushed before the buffer is read, so every printed line is in the
            // returned text.
            printWriter.flush()
            return stringWriter.toString()
        }

        /**
         * Builds an activity PendingIntent from the application context. With FLAG_UPDATE_CURRENT,
         * an existing PendingIntent that matches on request code and `Intent.filterEquals` is kept
         * and takes this intent's extras. FLAG_IMMUTABLE stops senders from changing the intent.
         * The final null is the options bundle.
         */
        @JvmStatic
        fun createActivityPendingIntent(
            intentForAction: Intent, requestCode: Int
        ): PendingIntent {
            return PendingIntent.getActivity(
                AppGlobals.appContext(),
                requestCode,
                intentForAction,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                null
            )
        }

        /**
         * Composes a full-screen prompt on a background color: the header sits at the top, and a
         * bottom column holds a spacer, a row of two equal-width buttons ("not now" and "agree")
         * and another spacer. The view model comes from a remembered scoped context. The whole
         * body is skipped only when `changed` is 0 and the composer is skipping.
         */
        @JvmStatic
        fun AgreementPrompt(composer: ComposeContext, changed: Int) {
            val impl = composer as ComposeContextImpl
            impl.startRestartGroup(-473812661)
            if (changed == 0 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val localContext = AndroidCompositionLocals_androidKt.LocalContext
                impl.consume(localContext) as Context
                // Requires the local context itself to be an Activity, because the cast throws
                // otherwise; the owner lookups below instead unwrap context wrappers.
                val activity = impl.consume(localContext) as Activity
                impl.startReplaceableGroup(403151030)
                // `findComponentActivity` follows the wrapper chain to a HostActivity. If none is
                // found, an IllegalStateException ends the composition here.
                val owner = findComponentActivity(impl.consume(localContext) as Context)
                    ?: throw IllegalStateException("LocalContext is not a ComponentActivity!")
                impl.startReplaceableGroup(512170640)
                val hostActivity = findComponentActivity(impl.consume(localContext) as Context)
                    ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
                val registry = owner.savedStateController.registry as StateRegistry
                val viewModelClass = MainActivityPageViewModel::class
                impl.consume(AndroidCompositionLocals_androidKt.LocalView) as View
                // The scoped context is keyed on the owner, the host activity and the saved-state
                // registry; the owner appears twice in the list of four.
                val keys = arrayOf<Any?>(owner, hostActivity, owner, registry)
                impl.startReplaceableGroup(-568225417)
                var invalid = false
                // `or` is used rather than `||`, so all four keys are compared on every pass
                // instead of stopping at the first change.
                for (index in 0 until 4) {
                    invalid = invalid or impl.changed(keys[index])
                }
                var rememberedContext = impl.rememberedValue()
                val empty = RememberDefaults.empty
                // A new scoped context is built on first composition, shown by the empty sentinel,
                // or when any key changed; otherwise the remembered one is reused.
                if (invalid || rememberedContext === empty) {
                    val extras = hostActivity.intent.extras
                    // The argument value is read from the activity's intent extras and passed to
                    // the scoped context. If there are no extras, null is passed.
                    val args = extras?.get("mavericks:arg")
                    val created = ActivityScopedContext(hostActivity, args, owner, registry)
                    impl.updateRememberedValue(created)
                    rememberedContext = created
                }
                impl.endGroup(false)
                val scopedContext = rememberedContext as ScopedContext
                impl.startReplaceableGroup(511388516)
                // The view model is looked up again only when the class or the scoped context
                // changed, so recompositions reuse the same instance.
                val viewModelInvalid = impl.changed(viewModelClass) or impl.changed(scopedContext)
                var rememberedViewModel = impl.rememberedValue()
                if (viewModelInvalid || rememberedViewModel === empty) {
                    // The view model is created or fetched for the state class, with the class
                    // name as its key.
                    rememberedViewModel = ViewModelFactory.provide(
                        viewModelClass.java, MainPageState::class.java, scopedContext, viewModelClass.java.name
                    )
                    impl.updateRememberedValue(rememberedViewModel)
                }
                impl.endGroup(false)
                val stateViewModel = rememberedViewModel as StateViewModel
                // These two calls close the replaceable groups opened before the context lookup,
                // innermost first; the groups opened and closed must pair up exactly.
                impl.endGroup(false)
                impl.endGroup(false)
                val model = stateViewModel as MainActivityPageViewModel
                val modifier = EmptyModifier.instance
                // The background color is applied first and the fill-max-size modifier second;
                // this chain becomes the root box's modifier.
                val rootModifier = FoundationModifiers.background(
                    modifier, ResourceColors.color(impl, R.color.color_FBF8FF), GraphicsFactory.rectangleShape
                ).then(SizeKt.FillWholeMaxSize)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentLocalMap()
                val boxModifier = ModifierFactory.materialize(impl, rootModifier)
                val nodeFactory = NodeSetters.factory
                // While inserting, a new layout node is created. On recomposition the node already
                // at this position is reused, and the setters below update it.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.applySetter(impl, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                RuntimeHelpers.applySetter(impl, boxLocals, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insert or when it differs from the value the
                // composer returns, which avoids a needless update.
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    NodeHelpers.setCompositeHash(boxHash, impl, boxHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.applySetter(impl, boxModifier, setModifier)
                val boxScope = BoxScopeInstance.INSTANCE
                val centerHorizontally = Alignments.centerHorizontally
                impl.startReplaceGroup(1961435936)
                // The header callback has no keys, so it is created once and the same instance is
                // passed on every recomposition.
                var rememberedCallback = impl.rememberedValue()
                if (rememberedCallback === empty) {
                    rememberedCallback = HeaderCallback(4)
                    impl.updateRememberedValue(rememberedCallback)
                }
                val headerCallback = rememberedCallback as (Any?) -> Any?
                impl.endGroup(false)
                WidgetKit.header(
                    null, null, null, false, null, centerHorizontally, null, false, headerCallback, impl,
                    100859904, 223
                )
                // The column is aligned to the bottom center of the box and spans its full width.
                val columnModifier = SizeKt.fillMaxWidth(boxScope.align(modifier, Alignments.bottomCenter), 1.0f)
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, centerHorizontally, impl, 48)
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentLocalMap()
                val columnMaterialized = ModifierFactory.materialize(impl, columnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.applySetter(impl, columnPolicy, setMeasurePolicy)
                RuntimeHelpers.applySetter(impl, columnLocals, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    NodeHelpers.setCompositeHash(columnHash, impl, columnHash, setKeyHash)
                }
                RuntimeHelpers.applySetter(impl, columnMaterialized, setModifier)
                // 20 units of space go above and below the button row.
                val spacing = 20f
                Spacers.spacer(impl, SizeKt.height(modifier, spacing))
                val rowModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                val centerVertically = Alignments.centerVertically
                // `spaceEvenly` gives the two buttons equal gaps on both sides and between them.
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.spaceEvenly, centerVertically, impl, 54)
                val rowHash = impl.compoundKeyHash
                val rowLocals = impl.currentLocalMap()
                val rowMaterialized = ModifierFactory.materialize(impl, rowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.applySetter(impl, rowPolicy, setMeasurePolicy)
                RuntimeHelpers.applySetter(impl, rowLocals, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    NodeHelpers.setCompositeHash(rowHash, impl, rowHash, setKeyHash)
                }
                RuntimeHelpers.applySetter(impl, rowMaterialized, setModifier)
                val notNowText = StringResources.get(impl, R.string.not_now)
                val typography = TextStyles.typography
                val bodyStyle = typography.body
                val weight = FontWeightValue.medium
                // Copies the body style with a 16 sp size and medium weight; the agree button
                // builds an identical copy.
                val notNowStyle = TextStyleValue.copyWith(
                    bodyStyle, 0L, UiHelpers.sp(16), weight, null, 0L, null, 3, 0L, null, null, 16744441
                )
                val notNowColor = Palette.textColor
                // Both buttons share a width of 172, a corner radius of 10 and padding of 13, so
                // they line up across the row.
                val buttonWidth = 172f
                val notNowWidth = SizeKt.width(modifier, buttonWidth)
                val notNowBackground = ResourceColors.color(impl, R.color.sign_in_sign_up_button)
                val cornerRadius = 10f
                val notNowButton = FoundationModifiers.background(notNowWidth, notNowBackground, Shapes.rounded(cornerRadius))
                val buttonPadding = 13f
                // A click on "not now" runs a ClickAction built from the view model and 2, while
                // "agree" gets one built from the activity and 3.
                Texts.text(
                    notNowText,
                    ModifierFactory.composed(LayoutModifiers.padding(notNowButton, buttonPadding), ClickAction(model, 2)),
                    notNowColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, notNowStyle, impl,
                    384, 0, 65528
                )
                val agreeText = StringResources.get(impl, R.string.agree)
                val agreeSize = UiHelpers.sp(16)
                val agreeStyle = TextStyleValue.copyWith(
                    typography.body, 0L, agreeSize, weight, null, 0L, null, 3, 0L, null, null, 16744441
                )
                val agreeColor = ColorValue.white
                Texts.text(
                    agreeText,
                    ModifierFactory.composed(
                        LayoutModifiers.padding(
                            FoundationModifiers.background(
                                SizeKt.width(modifier, buttonWidth),
                                ResourceColors.color(impl, R.color.color_F59B26),
                                Shapes.rounded(cornerRadius)
                            ),
                            buttonPadding
                        ),
                        ClickAction(activity, 3)
                    ),
                    agreeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, agreeStyle, impl,
                    384, 0, 65528
                )
                // These three calls close the row, column and box nodes, in the reverse of the
                // order they were opened.
                impl.endGroup(true)
                Spacers.spacer(impl, SizeKt.height(modifier, spacing))
                impl.endGroup(true)
                impl.endGroup(true)
            }
            // When a scope is returned, it gets a restart block that reruns the prompt with the
            // same `changed` value.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PromptRestart(changed, 3)
            }
        }

        /**
         * Draws a pill-shaped switch: a bordered, clickable track holds a round thumb that slides
         * horizontally as an animated offset. The colors depend on `checked`, and unset colors
         * come from the `defaults` bits. A click calls `onSwitchClick` through a remembered
         * toggle, and a launched effect keyed on `checked` animates the thumb.
         */
        @JvmStatic
        fun AnimatedSwitch(
            checked: kotlin.Boolean,
            uncheckedTrackColor: Long,
            checkedTrackColor: Long,
            checkedThumbColor: Long,
            uncheckedThumbColor: Long,
            checkedBorderColor: Long,
            uncheckedBorderColor: Long,
            onSwitchClick: (kotlin.Boolean) -> Unit,
            composer: ComposeContext,
            changed: Int,
            defaults: Int
        ) {
            var trackOff = uncheckedTrackColor
            var trackOn = checkedTrackColor
            var thumbOn = checkedThumbColor
            var thumbOff = uncheckedThumbColor
            var borderOn = checkedBorderColor
            var borderOff = uncheckedBorderColor
            val impl = composer as ComposeContextImpl
            impl.startRestartGroup(146040334)
            var dirty: Int
            // Each parameter owns a slot in `dirty`. When the caller's bits for a slot are 0, the
            // composer compares the value and writes the slot's upper bit (changed) or lower bit
            // (same). Example: a flipped `checked` puts 32 into its slot; an unchanged one puts
            // 16.
            if ((changed and 6) == 0) {
                dirty = (if (impl.changedInt(50)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedBoolean(checked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && impl.changedLong(trackOff)) 256 else 128)
            }
            // OR-ing in 0x36000 sets both bits of the two thumb-color slots without comparing
            // those values.
            var dirtyAll = (if ((changed and 0xc00) == 0) {
                dirty or (if ((defaults and 8) == 0 && impl.changedLong(trackOn)) 2048 else 1024)
            } else {
                dirty
            }) or 0x36000
            if ((0x180000 and changed) == 0) {
                dirtyAll = dirtyAll or (if ((defaults and 0x40) == 0 && impl.changedLong(borderOn)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirtyAll = dirtyAll or (if ((defaults and 0x80) == 0 && impl.changedLong(borderOff)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (impl.changedInstance(onSwitchClick)) 67108864 else 33554432)
            }
            // The mask picks bit 0 and the lower bit of every slot, and a skip needs bit 0 clear
            // and every lower bit set. Example: if `checked` changed, its slot holds 32 instead of
            // 16, the comparison fails and the body runs.
            if ((0x2492493 and dirtyAll) == 38347922 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startDefaults()
                // When bit 0 of `changed` is set and the defaults are still valid, the values
                // passed in are kept and the slots of defaulted colors are cleared.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    if ((4 and defaults) != 0) {
                        dirtyAll = dirtyAll and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        dirtyAll = dirtyAll and 0x1c00.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirtyAll = dirtyAll and 0x380000.inv()
                    }
                    dirtyAll = if ((0x80 and defaults) != 0) dirtyAll and 0x1c00000.inv() else dirtyAll
                } else {
                    // Each set `defaults` bit replaces one color with the accent resource color: 4
                    // gives the unchecked track at 30% alpha, 8 the checked track, 0x40 the
                    // checked border, and 0x80 the unchecked border at 30% alpha.
                    if ((4 and defaults) != 0) {
                        trackOff = ColorValue.withAlpha(0.3f, ResourceColors.color(impl, R.color.color_F59B26))
                        dirtyAll = dirtyAll and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        trackOn = ResourceColors.color(impl, R.color.color_F59B26)
                        dirtyAll = dirtyAll and 0x1c00.inv()
                    }
                    thumbOn = ColorValue.white
                    if ((defaults and 0x40) != 0) {
                        borderOn = ResourceColors.color(impl, R.color.color_F59B26)
                        dirtyAll = dirtyAll and 0x380000.inv()
                    }
                    if ((0x80 and defaults) != 0) {
                        borderOff = ColorValue.withAlpha(0.3f, ResourceColors.color(impl, R.color.color_F59B26))
                        dirtyAll = dirtyAll and 0x1c00000.inv()
                        thumbOff = thumbOn
                    } else {
                        thumbOff = thumbOn
                    }
                }
                // From here on, every color value is settled for this pass.
                impl.endDefaults()
                val switchSize = 50.0
                // 50 / 3.79 gives a travel of about 13.19, so the thumb moves between -13.19 and
                // +13.19.
                val thumbTravel = (switchSize / 3.79).toFloat()
                impl.startReplaceGroup(-583312191)
                var rememberedAnimatable = impl.rememberedValue()
                val empty = RememberDefaults.empty
                if (rememberedAnimatable === empty) {
                    // The animatable is created once, at the negative end of the travel, and kept
                    // across recompositions.
                    rememberedAnimatable = AnimationSpecs.animatable(-thumbTravel)
                    impl.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as AnimatableValue
                impl.endGroup(false)
                val lower: Float = -thumbTravel
                val upper: Float = thumbTravel
                val converter = animatable.typeConverter
                var lowerVector = converter.toVector.invoke(lower) as Vector?
                if (lowerVector == null) {
                    lowerVector = animatable.negativeBounds
                }
                var upperVector = converter.toVector.invoke(upper) as Vector?
                if (upperVector == null) {
                    upperVector = animatable.positiveBounds
                }
                // Every dimension must satisfy lower ≤ upper, or an IllegalStateException is
                // thrown; with bounds of -13.19 and +13.19 this always holds.
                val dimensions = lowerVector.size()
                for (index in 0 until dimensions) {
                    if (!(lowerVector.get(index) <= upperVector.get(index))) {
                        val message =
                            "Lower bound must be no greater than upper bound on *all* dimensions. The provided lower bound: " +
                                lowerVector + " is greater than upper bound " + upperVector + " on index " + index
                        throw IllegalStateException(message)
                    }
                }
                animatable.lowerBoundVector = lowerVector
                animatable.upperBoundVector = upperVector
                // When no animation is running, the current value is snapped into the new bounds.
                // It is written back only if clamping changed it, so an in-range value triggers no
                // state write.
                if (!(animatable.runningState.value as kotlin.Boolean)) {
                    val clamped = animatable.clampToBounds(animatable.currentValue())
                    if (clamped != animatable.currentValue()) {
                        animatable.internalState.valueState.value = clamped
                    }
                }
                impl.startReplaceGroup(-583307492)
                val rememberedSource = impl.rememberedValue()
                // On first composition a fresh interaction source is created; afterwards the
                // remembered one is cast and reused.
                val interactionSource = (if (rememberedSource === empty) {
                    NodeHelpers.rememberInteractionSource(impl)
                } else {
                    rememberedSource
                }) as InteractionSourceHandle
                impl.endGroup(false)
                val colors: Pair<ColorValue, ColorValue>
                // Checked picks the thumbOn and trackOn colors, unchecked picks thumbOff and
                // trackOff; the border below follows the same choice.
                if (checked) {
                    colors = Pair(ColorValue(thumbOn), ColorValue(trackOn))
                } else {
                    colors = Pair(ColorValue(thumbOff), ColorValue(trackOff))
                }
                val thumbColor = colors.first.packed
                val trackColor = colors.second.packed
                val modifier = EmptyModifier.instance
                val corner = 50f
                // Width 50 with an aspect ratio of 2.185 gives a track about 22.9 units tall.
                val sized = LayoutModifiers.aspectRatio(SizeKt.width(modifier, corner), 2.185f)
                val stroke = WidgetKit.borderStroke(1, if (checked) borderOn else borderOff)
                Shapes.defaultValue
                val borderCorner = DpCorner(corner)
                val borderShape = RoundedShape(borderCorner, borderCorner, borderCorner, borderCorner)
                val brush = stroke.brush
                val bordered = sized.then(BorderModifierNodeElement(stroke.width, brush, borderShape))
                impl.startReplaceGroup(-583288556)
                val checkedBits = dirtyAll and 0x70
                // The toggle is rebuilt when the slot of `onSwitchClick` reports a change (value
                // 67108864) or the slot of `checked` reports a change (32), so the click always
                // sees the current pair.
                val clickInvalid = (if ((0xe000000 and dirtyAll) == 67108864) 1 else 0) or (if (checkedBits == 32) 1 else 0)
                var rememberedClick = impl.rememberedValue()
                if (clickInvalid != 0 || rememberedClick === empty) {
                    rememberedClick = SwitchToggle(onSwitchClick, checked)
                    impl.updateRememberedValue(rememberedClick)
                }
                val onClick = rememberedClick as () -> Unit
                impl.endGroup(false)
                // The click is attached after the border, so the bordered area is the tap target.
                val clickable = FoundationModifiers.clickableWithDefaults(bordered, interactionSource, null, false, null, onClick, 28)
                val trackCorner = DpCorner(corner)
                val track = FoundationModifiers.background(
                    clickable, trackColor, RoundedShape(trackCorner, trackCorner, trackCorner, trackCorner)
                )
                // The track box centers its child, so the thumb starts centered and the offset
                // moves it left or right.
                val trackPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                val trackHash = impl.compoundKeyHash
                val trackLocals = impl.currentLocalMap()
                val trackMaterialized = ModifierFactory.materialize(impl, track)
                val nodeFactory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.applySetter(impl, trackPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                RuntimeHelpers.applySetter(impl, trackLocals, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != trackHash) {
                    NodeHelpers.setCompositeHash(trackHash, impl, trackHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.applySetter(impl, trackMaterialized, setModifier)
                // The horizontal offset reads the animatable on every composition, which keeps the
                // thumb at the animated position.
                val thumbOffset = LayoutModifiers.offset(modifier, (animatable.currentValue() as Number).toFloat(), 0.0f, 2)
                val thumbCorner = DpCorner(corner)
                // The thumb is a square of 50 / 2.69, about 18.59 units, drawn with the fully
                // rounded corner shape.
                val thumb = SizeKt.squareSize(
                    FoundationModifiers.background(
                        thumbOffset, thumbColor, RoundedShape(thumbCorner, thumbCorner, thumbCorner, thumbCorner)
                    ),
                    (switchSize / 2.69).toFloat()
                )
                val thumbPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val thumbHash = impl.compoundKeyHash
                val thumbLocals = impl.currentLocalMap()
                val thumbMaterialized = ModifierFactory.materialize(impl, thumb)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.applySetter(impl, thumbPolicy, setMeasurePolicy)
                RuntimeHelpers.applySetter(impl, thumbLocals, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != thumbHash) {
                    NodeHelpers.setCompositeHash(thumbHash, impl, thumbHash, setKeyHash)
                }
                RuntimeHelpers.applySetter(impl, thumbMaterialized, setModifier)
                val effectKey: kotlin.Boolean = checked
                impl.startReplaceGroup(-1172332782)
                // The effect is rebuilt when `checked` changed, the animatable instance changed or
                // the travel changed.
                val effectInvalid = (checkedBits == 32) or impl.changedInstance(animatable) or impl.changedFloat(thumbTravel)
                var rememberedEffect = impl.rememberedValue()
                if (effectInvalid || rememberedEffect === empty) {
                    rememberedEffect = SwitchAnimation(checked, animatable, thumbTravel, null)
                    impl.updateRememberedValue(rememberedEffect)
                }
                val effect = rememberedEffect as (Any?, Any?) -> Any?
                impl.endGroup(false)
                // Keyed on `checked`, the effect starts again each time the switch flips.
                RuntimeHelpers.launchEffect(impl, effectKey, effect)
                // These calls close the thumb node and then the track node.
                impl.endGroup(true)
                impl.endGroup(true)
            }
            // The restart block captures the color values as resolved in this pass, together with
            // the original `changed` and `defaults`.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SwitchRestart(
                    checked, trackOff, trackOn, thumbOn, thumbOff, borderOn, borderOff, onSwitchClick, changed, defaults
                )
            }
        }

        /**
         * Shows `content` in a popup placed by a HandlePositionProvider built from the alignment
         * and offset provider. The provider is remembered, and it is rebuilt only when either
         * input changed.
         */
        @JvmStatic
        fun HandlePopup(
            offsetProvider: OffsetProvider,
            alignment: AlignmentValue,
            content: ComposableLambda,
            composer: ComposeContext,
            changed: Int
        ) {
            val impl = composer as ComposeContextImpl
            impl.startRestartGroup(476043083)
            var dirty: Int
            // When bit 8 of `changed` is set, the offset provider is compared by instance instead
            // of by equality.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) impl.changed(offsetProvider) else impl.changedInstance(offsetProvider)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(content)) 256 else 128)
            }
            // Skips only when all three slots report unchanged (lower bits 0x92 set, bit 0 clear)
            // and the composer is skipping.
            if ((dirty and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The provider is rebuilt when the alignment slot shows a change, or when the
                // offset provider slot shows a change; if bit 8 is set, the provider is compared
                // by instance again here.
                val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
                    (if ((dirty and 0xe) == 4 || (dirty and 8) != 0 && impl.changed(offsetProvider)) 1 else 0)
                var rememberedProvider = impl.rememberedValue()
                if (invalid != 0 || rememberedProvider === RememberDefaults.empty) {
                    rememberedProvider = HandlePositionProvider(alignment, offsetProvider)
                    impl.updateRememberedValue(rememberedProvider)
                }
                // Content's slot (0x380) is shifted three places to 0x1c00, where the popup host
                // reads its content parameter, and 0x180 fills the slot below it.
                PopupHost.show(
                    rememberedProvider as HandlePositionProvider,
                    null,
                    PopupOptions(false, true, true, SecureFlag.Inherit, true, false),
                    content,
                    impl,
                    ((dirty shl 3) and 0x1c00) or 0x180,
                    2
                )
            }
            // The restart block reruns the popup with the same arguments and `changed`.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HandlePopupRestart(offsetProvider, alignment, content, changed, 4)
            }
        }

        /**
         * Lays out a horizontal pager by resolving defaults and forwarding everything to
         * `lazyPager` with remapped dirty bits. Only `state`, `modifier` and `pageContent` are
         * compared; every other slot is preset. The restart block captures the resolved values.
         */
        @JvmStatic
        fun HorizontalPagerLayout(
            state: PagerStateHolder,
            modifier: UiModifier,
            contentPadding: PaddingSpec,
            pageSize: PageSizing,
            beyondViewportPageCount: Int,
            pageSpacing: Float,
            verticalAlignment: VerticalAlign,
            flingBehavior: SnapFling,
            userScrollEnabled: kotlin.Boolean,
            reverseLayout: kotlin.Boolean,
            key: ((Int) -> Any)?,
            pageNestedScrollConnection: ScrollConnection,
            snapPosition: ScrollSpec,
            pageContent: ComposableLambda,
            composer: ComposeContext,
            changed: Int,
            changed1: Int
        ) {
            var pageCount = beyondViewportPageCount
            var spacing = pageSpacing
            var scrollEnabled = userScrollEnabled
            var reversed = reverseLayout
            val impl = composer as ComposeContextImpl
            impl.startRestartGroup(1870896258)
            var dirty: Int
            // Slot comparisons for `state` and `modifier` follow the same changed and same bit
            // rule as the other composables.
            if ((changed and 6) == 0) {
                dirty = changed or (if (impl.changed(state)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            // The constants set the remaining slots without comparing them. The 0xc00000 bits of
            // `changed` choose between the two presets.
            val dirtyAll = 0x36000000 or (if ((changed and 0xc00000) == 0) 0x5b6d80 or dirty else 0x1b6d80 or dirty)
            // The second mask covers the later parameters, and only `pageContent` is actually
            // compared.
            var dirty1 = (if ((changed1 and 0x30) == 0) changed1 or 0x16 else changed1 or 6) or 0x180
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(pageContent)) 2048 else 1024)
            }
            val padding: PaddingSpec
            val sizing: PageSizing
            val alignment: VerticalAlign
            val fling: SnapFling
            val pageKey: ((Int) -> Any)?
            val connection: ScrollConnection
            val scrollSpec: ScrollSpec
            // A skip needs both masks to show every slot unchanged and the composer to be
            // skipping; the arguments are then carried into the restart block as passed.
            if ((0x12492493 and dirtyAll) == 306783378 && (dirty1 and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                padding = contentPadding
                sizing = pageSize
                alignment = verticalAlignment
                fling = flingBehavior
                pageKey = key
                connection = pageNestedScrollConnection
                scrollSpec = snapPosition
            } else {
                impl.startDefaults()
                val settledDirty: Int
                val settledDirty1: Int
                // When bit 0 is set and the defaults are still valid, the passed values are used
                // and the slots of defaulted parameters are cleared.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    settledDirty = dirtyAll and 0x1c00000.inv()
                    settledDirty1 = dirty1 and 0x70.inv()
                    padding = contentPadding
                    sizing = pageSize
                    alignment = verticalAlignment
                    fling = flingBehavior
                    pageKey = key
                    connection = pageNestedScrollConnection
                    scrollSpec = snapPosition
                } else {
                    // Otherwise the values below replace the corresponding arguments: zero
                    // padding, `PageSizing.fill`, zero spacing, vertical centering, a remembered
                    // fling, a remembered nested-scroll connection, the default snap spec, a null
                    // key, 0 pages beyond the viewport, scrolling enabled and no reversal.
                    val zero = 0f
                    padding = PaddingSpec(zero, zero, zero, zero)
                    sizing = PageSizing.fill
                    spacing = 0f
                    alignment = Alignments.centerVertically
                    val stateDirty = (dirtyAll and 0xe) or 0x30000
                    val snapDistance = SnapDistance()
                    val decay = DecaySpecs.rememberDecay(impl)
                    VisibilityThresholds.defaultThreshold
                    // The snap fling combines this spring, the remembered decay and the snap
                    // distance; all three, along with density and layout direction, are fling
                    // keys.
                    val spring = AnimationSpecs.spring(400.0f, 1.0f, 1)
                    val density = impl.consume(PlatformLocals.density) as DensityValue
                    val direction = impl.consume(PlatformLocals.layoutDirection) as Direction
                    // For the state slot: if its bits are not settled ((bits xor 6) > 4), the
                    // state is compared now, and a slot that already shows a change (bits 4)
                    // counts as invalid. Example: slot 4 gives 2, which is not > 4, but (4 and 6)
                    // == 4, so it is invalid; slot 0 gives 6 > 4, so it is compared.
                    val stateInvalid = ((((stateDirty and 0xe) xor 6) > 4 && impl.changed(state) || (stateDirty and 6) == 4)) or
                        impl.changed(decay) or impl.changed(spring) or impl.changed(snapDistance)
                    // The fling is also rebuilt on a density or layout direction change; the
                    // direction feeds SnapLayoutInfo.
                    val flingInvalid = impl.changed(density) or stateInvalid or impl.changed(direction)
                    var rememberedFling = impl.rememberedValue()
                    val empty = RememberDefaults.empty
                    if (flingInvalid || rememberedFling === empty) {
                        // The layout info takes the direction and 0.5, and the provider combines
                        // state, layout info and snap distance.
                        val layoutInfo = SnapLayoutInfo(state, direction, 0.5f)
                        val provider = SnapProvider(state, layoutInfo, snapDistance, 24)
                        FlingDefaults.threshold
                        rememberedFling = SnapFling(provider, decay, spring)
                        impl.updateRememberedValue(rememberedFling)
                    }
                    fling = rememberedFling as SnapFling
                    settledDirty = 0x1c00000.inv() and dirtyAll
                    val orientation = Axis.Horizontal
                    val connectionDirty = (dirtyAll and 0xe) or 0x1b0
                    // The nested-scroll connection uses the same state-slot test and is rebuilt
                    // only when the state changes.
                    val connectionInvalid =
                        if (((connectionDirty and 0xe) xor 6) > 4 && impl.changed(state) || (connectionDirty and 6) == 4) 1 else 0
                    var rememberedConnection = impl.rememberedValue()
                    if (connectionInvalid != 0 || rememberedConnection === empty) {
                        rememberedConnection = PagerNestedScroll(state, orientation)
                        impl.updateRememberedValue(rememberedConnection)
                    }
                    val nestedScroll = rememberedConnection as PagerNestedScroll
                    scrollSpec = ScrollSpec.defaultSpec
                    connection = nestedScroll
                    settledDirty1 = dirty1 and 0x70.inv()
                    pageKey = null
                    pageCount = 0
                    scrollEnabled = true
                    reversed = false
                }
                impl.endDefaults()
                val orientation = Axis.Horizontal
                // The shifts move each slot to its position in `lazyPager`'s parameter order.
                // Because `lazyPager` takes `modifier` first and `state` second, (settledDirty shr
                // 3) and 0xe moves the modifier slot down, and (settledDirty shl 3) and 0x70 moves
                // the state slot up. Example: a changed state slot of 4 becomes 32.
                val shifted = settledDirty shl 9
                val shifted1 = settledDirty1 shl 6
                PagerLayouts.lazyPager(
                    modifier, state, padding, reversed, orientation, fling, scrollEnabled, pageCount, spacing, sizing,
                    connection, pageKey, alignment, scrollSpec, pageContent, impl,
                    ((settledDirty shr 3) and 0xe) or 0x6000 or ((settledDirty shl 3) and 0x70) or (settledDirty and 0x380) or
                        ((settledDirty shr 18) and 0x1c00) or ((settledDirty shr 6) and 0x380000) or
                        (0x1c00000 and shifted) or (shifted and 0xe000000) or ((settledDirty shl 18) and 0x70000000),
                    ((settledDirty shr 9) and 0x1c00) or (((settledDirty1 shl 3) and 0x70) or 0x180) or
                        (0xe000 and shifted1) or (shifted1 and 0x70000)
                )
            }
            // The restart block captures the resolved values, so a restart reuses this pass's
            // defaults and remembered objects.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PagerRestart(
                    state, modifier, padding, sizing, pageCount, spacing, alignment, fling, scrollEnabled, reversed,
                    pageKey, connection, scrollSpec, pageContent, changed, changed1
                )
            }
        }

        /**
         * Packs `first` into the high 32 bits and `second` into the low 32. Example: (1, -1) gives
         * 0x00000001FFFFFFFF; the mask keeps a negative `second` from overwriting the high half.
         */
        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        /**
         * Returns a new Options instance on every call.
         */
        @JvmStatic
        fun createDefault(): Options {
            return Options(8)
        }

        /**
         * Draws one selection handle in a popup. It works out whether the handle points left from
         * the start/end flag, the text direction and whether the handles crossed, attaches handle
         * semantics to the pointer input, and passes the touch target size to the handle content.
         */
        @JvmStatic
        fun SelectionHandle(
            offsetProvider: OffsetProvider,
            isStartHandle: kotlin.Boolean,
            direction: ResolvedDirection,
            handlesCrossed: kotlin.Boolean,
            minTouchTargetSize: Long,
            pointerInput: SuspendPointerInputElement,
            composer: ComposeContext,
            changed: Int
        ) {
            var touchTargetSize = minTouchTargetSize
            val impl = composer as ComposeContextImpl
            impl.startRestartGroup(-843755800)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) impl.changed(offsetProvider) else impl.changedInstance(offsetProvider)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedBoolean(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(direction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedBoolean(handlesCrossed)) 2048 else 1024)
            }
            // The touch target slot is set without a comparison and later cleared entirely, so it
            // never counts toward the skip test.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(pointerInput)) 131072 else 65536)
            }
            // The skip test works as in the other composables: every compared slot must show
            // unchanged, bit 0 must be clear, and the composer must be skipping.
            if ((0x12493 and dirty) == 74898 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startDefaults()
                val settledDirty: Int
                // Both branches clear the touch target slot; only the default branch also replaces
                // the size.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    settledDirty = dirty and 0xe000.inv()
                } else {
                    settledDirty = dirty and 0xe000.inv()
                    // On first composition, or when defaults are invalid, the passed size is
                    // replaced by this fixed packed value.
                    touchTargetSize = 9205357640488583168L
                }
                impl.endDefaults()
                val isLeft: kotlin.Boolean
                // A start handle is left-pointing when (Ltr and not crossed) or (Rtl and crossed);
                // an end handle is left-pointing in exactly the other cases. Example: Ltr without
                // crossing makes the start handle left-pointing and the end handle right-pointing.
                if (isStartHandle) {
                    HandleSizes.width
                    if ((direction != ResolvedDirection.Ltr || handlesCrossed) && (direction != ResolvedDirection.Rtl || !handlesCrossed)) {
                        isLeft = false
                    } else {
                        isLeft = true
                    }
                } else {
                    HandleSizes.width
                    if ((if (direction == ResolvedDirection.Ltr && !handlesCrossed || direction == ResolvedDirection.Rtl && handlesCrossed) 1 else 0) != 0) {
                        isLeft = false
                    } else {
                        isLeft = true
                    }
                }
                // A left-pointing handle passes `absoluteTopRight` to the popup, a right-pointing
                // one `absoluteTopLeft`.
                val alignment = if (isLeft) ModifierFactory.absoluteTopRight else ModifierFactory.absoluteTopLeft
                val providerBits = settledDirty and 0xe
                // The semantics lambda is rebuilt when `isStartHandle` changed, the offset
                // provider changed (by slot or by instance when bit 8 is set) or `isLeft` changed.
                val invalid = ((settledDirty and 0x70) == 32) or
                    (providerBits == 4 || (settledDirty and 8) != 0 && impl.changedInstance(offsetProvider)) or
                    impl.changedBoolean(isLeft)
                var rememberedSemantics = impl.rememberedValue()
                if (invalid || rememberedSemantics === RememberDefaults.empty) {
                    rememberedSemantics = HandleSemantics(offsetProvider, isStartHandle, isLeft)
                    impl.updateRememberedValue(rememberedSemantics)
                }
                // The semantics are attached on top of the pointer input element passed in, so
                // taps and semantics share one modifier.
                val handleModifier = SemanticsModifiers.withSemantics(pointerInput, rememberedSemantics as (Any?) -> Unit)
                val viewConfig = impl.consume(PlatformLocals.viewConfiguration) as ViewConfig
                // The offset provider's slot, including bit 8, is forwarded. The alignment slot is
                // left at 0, so the popup compares it, and the content slot is 0x180, so the popup
                // does not compare it.
                HandlePopup(
                    offsetProvider,
                    alignment,
                    ComposableLambdas.remember(
                        280174801,
                        HandleContent(viewConfig, touchTargetSize, isLeft, handleModifier, offsetProvider),
                        impl
                    ),
                    impl,
                    providerBits or 0x180
                )
            }
            // The restart block captures the touch target size after the default replacement.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HandleRestart(
                    offsetProvider, isStartHandle, direction, handlesCrossed, touchTargetSize, pointerInput, changed
                )
            }
        }

        /**
         * Emits a spacer of the standard handle size that reacts to taps through a
         * HandleTapModifier built from `onClick` and `enabled`.
         */
        @JvmStatic
        fun HandleTouchArea(modifier: UiModifier, onClick: () -> Unit, enabled: kotlin.Boolean, composer: ComposeContext, changed: Int) {
            val impl = composer as ComposeContextImpl
            impl.startRestartGroup(2111672474)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
            }
            // The slot for `enabled` is folded straight into the skip test; the mask 0x93 must
            // equal 146 just as in `HandlePopup`.
            if (((if ((changed and 0x180) == 0) dirty or (if (impl.changedBoolean(enabled)) 256 else 128) else dirty) and 0x93) == 146 &&
                impl.isSkipping()
            ) {
                impl.skipToGroupEnd()
            } else {
                Spacers.spacer(
                    impl,
                    ModifierFactory.composed(
                        SizeKt.size(modifier, HandleSizes.width, HandleSizes.height),
                        HandleTapModifier(onClick, enabled)
                    )
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HandleAreaRestart(modifier, onClick, enabled, changed)
            }
        }

        /**
         * Returns the range from the smaller start to the larger end of the ranges under two
         * rectangles, or zero if either range is collapsed. Example: start rectangle range (5, 9)
         * and end rectangle range (2, 7) give (2, 9).
         */
        @JvmStatic
        fun getRangeBetween(textDelegate: FieldState, start: Bounds, end: Bounds, offset: Int): Long {
            val startRange = getSelectionRange(textDelegate, start, offset)
            val result: Long
            // The end rectangle is queried only when the start range is non-empty.
            if (TextRanges.isCollapsed(startRange)) {
                result = TextRanges.zero
            } else {
                val endRange = getSelectionRange(textDelegate, end, offset)
                if (TextRanges.isCollapsed(endRange)) {
                    result = TextRanges.zero
                } else {
                    // A packed range keeps its start in the high 32 bits and its end in the low
                    // 32. The result encloses both: the smaller start to the larger end.
                    val startOffset = (startRange shr 32).toInt()
                    val min = Math.min(startOffset, (endRange shr 32).toInt())
                    val endOffset = (endRange and 0xffffffffL).toInt()
                    result = TextRangePacking.pack(min, Math.max((startRange and 0xffffffffL).toInt(), endOffset))
                }
            }
            return result
        }

        /**
         * Attaches `exception` as suppressed on `throwable`. Attaching an exception to itself is
         * skipped, since `addSuppressed` throws IllegalArgumentException for self-suppression.
         */
        @JvmStatic
        fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
            if (throwable !== exception) {
                val apiVersion = ApiVersion.level
                // Below API level 19 the reflective method is used if one was found, and nothing
                // happens if it is missing. A null level goes to the direct call.
                if (apiVersion != null && apiVersion < 19) {
                    val method = SuppressReflection.addSuppressedMethod
                    if (method != null) {
                        method.invoke(throwable, exception)
                    }
                } else {
                    throwable.addSuppressed(exception)
                }
            }
        }


        /**
         * Maps a touch to a stepped value. The touch's fraction of the view width is rounded to
         * two decimals, then snapped to the nearest multiple of `step`. Example: left 50, width
         * 200, touch 150 gives 0.5; with step 0.25 it snaps to 0.5, and with tag 3 the result is 3
         * - (1 - 0.5) = 2.5.
         */
        @JvmStatic
        fun computeSnappedPosition(view: StepView, step: Float, touchX: Float): Float {
            // The formatter uses "#.##" with '.' as the decimal separator, because String.toFloat
            // below only parses '.'.
            if (decimalFormat == null) {
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                symbols.decimalSeparator = '.'
                decimalFormat = DecimalFormat("#.##", symbols)
            }
            val format: NumberFormat = decimalFormat!!
            // `Math.round` on a Float returns an Int, and multiplying by `step` turns it back into
            // a Float multiple of the step.
            val snapped = Math.round(format.format(((touchX - view.left) / view.width).toDouble()).toFloat() / step) * step
            // The view's tag must hold an Int; the cast throws otherwise.
            return format.format(((view.tag as Int) - (1.0f - snapped)).toDouble()).toFloat()
        }

        /**
         * Returns composed state that follows one property of the view model's state. The flow is
         * mapped to the property, filtered to distinct values and remembered, and the initial
         * value is read synchronously through `withState`.
         */
        @JvmStatic
        fun collectPropertyAsState(viewModel: StateViewModel, prop1: PropertyRef, composer: ComposeContext): StateValue {
            val impl = composer as ComposeContextImpl
            impl.startReplaceableGroup(-1063268123)
            impl.startReplaceableGroup(1157296644)
            // Only a change of the property reference rebuilds the remembered flow.
            val propertyChanged = impl.changed(prop1)
            var rememberedFlow = impl.rememberedValue()
            // On first composition the empty sentinel forces the flow to be built.
            if (propertyChanged || rememberedFlow === RememberDefaults.empty) {
                val stateFlow = viewModel.config.stateStore.flow
                rememberedFlow = Flows.distinctUntilChanged(MappedFlow(stateFlow, prop1, 4))
                impl.updateRememberedValue(rememberedFlow)
            }
            impl.endGroup(false)
            // The synchronous initial value keeps the first frame from showing anything other than
            // the property's current value.
            val state = RuntimeHelpers.collectAsState(
                rememberedFlow as FlowSource,
                StateAccess.withState(viewModel, PropertySelector(prop1, 15)),
                impl
            )
            impl.endGroup(false)
            return state
        }

        /**
         * Converts an IntArray by widening each element, returns a LongArray as the same instance,
         * and returns null for anything else, including null.
         */
        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            if (serializable is IntArray) {
                val values = LongArray(serializable.size)
                for (index in serializable.indices) {
                    values[index] = serializable[index].toLong()
                }
                return values
            }
            if (serializable is LongArray) {
                return serializable
            }
            return null
        }

        @JvmStatic
        fun createHandleImage(scope: CacheScope, radius: Float): AndroidImage {
            // The side is twice the radius rounded up. Example: radius 5.3 gives ceil 6 and a size
            // of 12.
            val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
            var image = Shared.handleImage
            var canvas = Shared.handleCanvas
            var drawScope = Shared.handleDrawScope
            // Reuse the cached bitmap while it is large enough
            if (image == null || canvas == null || size > image.bitmap.width || size > image.bitmap.height) {
                // A new square bitmap and canvas are made only when none is cached or the cached
                // one is smaller than `size`, so the returned image can be larger than 2 × radius.
                image = GraphicsFactory.createImageBitmap(size, size, 1)
                Shared.handleImage = image
                canvas = GraphicsFactory.canvasFor(image)
                Shared.handleCanvas = canvas
            }
            // The draw scope is created once and shared by every later call.
            if (drawScope == null) {
                drawScope = CanvasScope()
                Shared.handleDrawScope = drawScope
            }
            val layoutDirection = scope.params.layoutDirection
            val bitmap = image.bitmap
            // The target size is the whole bitmap, so the clear step below wipes everything left
            // by earlier, larger drawings.
            val imageSize = Packing.packSize(bitmap.width.toFloat(), bitmap.height.toFloat())
            val params = drawScope.params
            // The shared scope's density, direction, canvas and size are saved here and restored
            // after drawing, so other users of the scope see their own values again.
            val savedDensity = params.density
            val savedDirection = params.direction
            val savedCanvas = params.canvas
            val savedSize = params.size
            params.density = scope
            params.direction = layoutDirection
            params.canvas = canvas
            params.size = imageSize
            canvas.save()
            // The whole bitmap is cleared to transparent first.
            DrawHelpers.drawRectDefault(0.0f, 58, ColorValue.clear, drawScope.drawContext.size(), drawScope)
            // A square of radius × radius is filled at the top-left, then a circle of the same
            // radius is drawn centered at (radius, radius), which gives a round shape with one
            // square corner.
            DrawHelpers.drawRectDefault(0.0f, 120, GraphicsFactory.colorOf(4278190080L), Packing.packSize(radius, radius), drawScope)
            DrawHelpers.drawCircleDefault(radius, 120, GraphicsFactory.colorOf(4278190080L), AppGlobals.packOffset(radius, radius), drawScope)
            canvas.restore()
            // The saved values are restored in the same order they were replaced.
            params.density = savedDensity
            params.direction = savedDirection
            params.canvas = savedCanvas
            params.size = savedSize
            return image
        }

        /**
         * Builds a network request from capability and transport ints.
         */
        @JvmStatic
        fun buildNetworkRequest(capabilities: IntArray, transports: IntArray): NetworkRequestHolder {
            val builder = NetworkRequest.Builder()
            for (capability in capabilities) {
                // A capability the builder rejects with IllegalArgumentException is skipped and
                // logged; the others are still added.
                try {
                    builder.addCapability(capability)
                } catch (exception: IllegalArgumentException) {
                    val logger = Logger.get()
                    val tag = NetworkRequestHolder.tag
                    val logTag = NetworkRequestHolder.tag
                    val message = "Ignoring adding capability '" + capability + "'"
                    // The warning is logged only when the logger's level is at most 5, Log.WARN.
                    if (logger.level <= 5) {
                        Log.w(logTag, message, exception)
                    }
                }
            }
            // Transports are added without a try, so an invalid transport throws out of this
            // method.
            for (transport in transports) {
                builder.addTransportType(transport)
            }
            val request = builder.build()
            return NetworkRequestHolder(request)
        }

        // Checks the default display for Dolby Vision (HDR type 1) support
        @JvmStatic
        fun supportsDolbyVision(context: Context): kotlin.Boolean {
            // A missing display service or default display (id 0) leads to false.
            val displayManager = context.getSystemService("display") as DisplayManager?
            val supported = false
            val display: Display?
            if (displayManager != null) {
                display = displayManager.getDisplay(0)
            } else {
                display = null
            }
            // Only an HDR-capable display has its supported HDR types checked.
            if (display != null && display.isHdr) {
                val supportedHdrTypes = display.hdrCapabilities.supportedHdrTypes
                for (type in supportedHdrTypes) {
                    if (type == 1) {
                        return true
                    }
                }
                return supported
            }
            return supported
        }

        /**
         * Walks the ContextWrapper chain through `baseContext` until it reaches a HostActivity.
         * Returns null when it reaches a context that is neither a wrapper nor a HostActivity.
         */
        @JvmStatic
        fun findComponentActivity(context: Context): HostActivity? {
            if (context is HostActivity) {
                return context
            }
            var current: Context = context
            // The loop ends at the first base context that is not a ContextWrapper.
            while (current is ContextWrapper) {
                if (current is HostActivity) {
                    return current
                }
                current = current.baseContext
            }
            return null
        }

        /**
         * Returns the fragment containing the view, or null when the view is not inside one.
         */
        @JvmStatic
        fun findFragmentOrNull(view: View): Fragment? {
            // `FragmentManager.findFragment` throws IllegalStateException when no fragment is
            // found, and that case becomes null.
            return try {
                FragmentManager.findFragment<Fragment>(view)
            } catch (exception: IllegalStateException) {
                null
            }
        }

        /**
         * Resolves the current index of a key. Example with keys [a, b, c]: index 1 and key b
         * return 1, key c returns 2 through the lookup, and key z returns the original 1. A null
         * key or empty map returns `index` unchanged.
         */
        @JvmStatic
        fun findIndexByKey(index: Int, keys: KeyIndexMap, key: Any?): Int {
            if (key != null && keys.itemCount() != 0) {
                // The fast path checks whether the key is still at the given index before doing a
                // full lookup.
                if (index < keys.itemCount() && key == keys.keyAt(index)) {
                    return index
                }
                val found = keys.indexOf(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }
    }

    /**
     * With variant 11, the hash comes from the class's simple name, so every instance of the same
     * class shares one hash.
     */
    override fun hashCode(): Int {
        return when (variant) {
            11 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Copies the stream into a temporary file and builds a Typeface from it. Returns null when no
     * temp file could be made, the copy fails or loading throws; the temp file is deleted on every
     * path.
     */
    fun createTypefaceFromStream(
        context: Context, inputStream: InputStream
    ): Typeface? {
        // A missing temp file returns null before the try, so `finally` never runs with no file to
        // delete.
        val tempFile = Shared.tempFile(context) ?: return null
        try {
            if (!Shared.copyStreamToFile(tempFile, inputStream)) {
                return null
            }
            // The Typeface is read from the file before `finally` deletes it.
            return Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            // Thrown when a Typeface could not be loaded, such as due to an invalid ttf or
            // unreadable file. We don't want to throw our own exception in this case.
            return null
        } finally {
            // Clean up the temporary file
            tempFile.delete()
        }
    }

    /**
     * Follows the same temp-file flow as the stream version, but copies from a resource id.
     */
    fun createTypefaceFromResource(
        context: Context,
        resources: Resources,
        resourceId: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // A missing temp file ends the call with null before any copy is tried.
        val tempFile = Shared.tempFile(context) ?: return null
        try {
            if (!Shared.copyResourceToFile(tempFile, resources, resourceId)) {
                return null
            }
            return Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            // Thrown when a Typeface could not be loaded, such as due to an invalid ttf or
            // unreadable file. We don't want to throw our own exception in this case.
            return null
        } finally {
            // Clean up the temporary file
            tempFile.delete()
        }
    }

    /**
     * With variant 11, returns the class's simple name; `!!` throws for classes without one, such
     * as anonymous classes.
     */
    override fun toString(): String {
        return when (variant) {
            11 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    /**
     * Picks the font closest to the requested style. Bit 1 selects weight 700 over 400, and bit 2
     * selects italic. The score is twice the weight gap plus 1 for an italic mismatch. Example:
     * style 3 with fonts (700, upright) scoring 1 and (600, italic) scoring 200 picks the first.
     * Ties keep the earlier font, and an empty list gives null.
     */
    fun findBestFontMatch(
        style: Int, fontList: Array<out FontFileInfo>
    ): FontFileInfo? {
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val targetItalic = (style and 2) != 0
        var bestMatch: FontFileInfo? = null
        var bestScore = Int.MAX_VALUE

        for (font in fontList) {
            val score = Math.abs(font.weight - targetWeight) * 2 + if (font.italic == targetItalic) 0 else 1
            // The strict comparison keeps the first font among equal scores.
            if (bestMatch == null || bestScore > score) {
                bestMatch = font
                bestScore = score
            }
        }
        return bestMatch
    }

    /**
     * Subclasses build a typeface from a font-family resource entry with the given style,
     * returning null when they cannot.
     */
    abstract fun createFromFamily(
        context: Context, family: FamilyResourceEntry, resources: Resources, style: Int
    ): Typeface?

    /**
     * Creates a Typeface from the given font files and style.
     */
    abstract fun createFromFontFiles(
        context: Context, files: Array<out FontFileInfo>, style: Int
    ): Typeface?
}
