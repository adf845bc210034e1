/*
 * Gathers helpers for views, Compose screens, HTTP text, network caching and small collection and
 * view-model utilities in one abstract class. Its shared state lives in the companion. The view
 * alpha and visibility helpers probe platform members once and store the outcome in companion
 * fields, so every instance and thread of the process sees one result. The composable functions
 * call the Composer API directly: each packs per-argument change bits into a dirty mask, skips its
 * body when every compared argument is known unchanged, reads remembered values in a fixed group
 * order and registers a restart lambda carrying the same arguments. The remaining functions
 * validate header and status-line text, format sizes, merge cached headers and build read-only
 * collections.
 */
package androidx.datastore.preferences.core

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.compose.ui.unit.dp

import com.app.mlounge.data.local.dao.HistoryDao
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.data.remote.model.TmdbMultiResult
import com.app.mlounge.data.remote.model.TmdbPersonDetail
import com.app.mlounge.ui.components.ActionButtonContent
import com.app.mlounge.ui.components.ContentWrapper
import com.app.mlounge.ui.components.DismissAction
import com.app.mlounge.ui.components.GameCardContent
import com.app.mlounge.ui.components.KeyHoldHandler
import com.app.mlounge.ui.components.KeyPressHandler
import com.app.mlounge.ui.components.OptionsContent
import com.app.mlounge.ui.screens.adult.ScreenRestartLambda
import com.app.mlounge.ui.screens.adult.AdultContentLambda
import com.app.mlounge.ui.screens.downloads.DownloadItemContent
import com.app.mlounge.ui.screens.downloads.DownloadsContent
import com.app.mlounge.ui.screens.downloads.DownloadsScreenContent
import com.app.mlounge.ui.screens.history.HistoryItemClickAction
import com.app.mlounge.ui.screens.history.TmdbItemClickAction
import com.app.mlounge.ui.screens.movies.MoviesComposableWrapper
import com.app.mlounge.ui.screens.person.PersonLoadEffect
import com.app.mlounge.ui.screens.person.PersonScreenLambda
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.DownloadsViewModel
import com.app.mlounge.ui.viewmodel.TmdbViewModel

import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.net.ProtocolException
import java.util.Collections
import java.util.TreeSet

import okhttp3.Headers
import okhttp3.Protocol
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.toTimeUnit

abstract class ScreenHelpers {

    /**
     * Returns View.transitionAlpha while tryTransitionAlpha is still true. If the runtime lacks
     * that member, the NoSuchMethodError clears the shared flag. From then on, every call from any
     * instance goes straight to view.alpha and never tries the transitionAlpha member again.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (tryTransitionAlpha) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                tryTransitionAlpha = false
            }
        }
        // Reached on every call once the flag is off, and also on the very call that failed, so
        // the caller still gets a value instead of an error.
        return view.alpha
    }

    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (tryTransitionAlpha) {
            try {
                view.transitionAlpha = alpha
                // Without this return, the value would also be written to view.alpha below, so a
                // successful call would change the view's ordinary alpha as well.
                return
            } catch (e: NoSuchMethodError) {
                // The getter uses the same flag, so a failure in either method turns off the
                // transitionAlpha path for both.
                tryTransitionAlpha = false
            }
        }
        // Reached only after the flag is off, so transitionAlpha and plain alpha are never both
        // written by one call.
        view.alpha = alpha
    }

    // Writes the visibility bits of View.mViewFlags through reflection.
    open fun setTransitionVisibility(view: View, visibility: Int) {
        // viewFlagsField and viewFlagsFieldFetched live in the companion, so the field lookup runs once per process and is
        // shared by every instance.
        if (!viewFlagsFieldFetched) {
            try {
                // getDeclaredField() searches only the class it is called on, not its
                // superclasses. That is why View::class.java is used rather than view.javaClass,
                // which for a subclass would not declare mViewFlags.
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                // Needed because mViewFlags is not public. Without it, getInt/setInt below throw
                // IllegalAccessException, which is caught and ignored, so the view would silently
                // keep its old visibility.
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // Only logs. The method then carries on and finds viewFlagsField still null.
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // This is set even when the lookup failed. A missing field is therefore looked up only
            // once, and every later call sees viewFlagsField as null and changes nothing.
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // 0xc is the View visibility mask (VISIBLE 0, INVISIBLE 4, GONE 8). flags and
                // 0xc.inv() clears those two bits and the OR writes the new value. Example: flags
                // 0x18008 (GONE) with visibility 4 gives 0x18000 or 4 = 0x18004. Bits of
                // visibility outside 0xc are ORed in too. The field is written directly, so none
                // of the work done inside setVisibility() runs.
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    abstract fun C(view: View, params: ViewGroup.MarginLayoutParams): Int

    abstract fun E(): Int

    abstract fun F(view: View, value: Int): ViewPropertyAnimator

    abstract fun L(error: Throwable)

    abstract fun M(dao: HistoryDao)

    abstract fun y(path: com.google.android.material.shape.ShapePath, first: Float, second: Float)

    companion object {

        // Shared by getTransitionAlpha() and setTransitionAlpha(). It starts true and is only ever
        // set to false, so the first NoSuchMethodError in either method switches the
        // transitionAlpha path off for the rest of the process.
        @kotlin.jvm.JvmField
        var tryTransitionAlpha: Boolean = true

        // Cached reflective handle to View.mViewFlags, already made accessible. It stays null
        // before the first lookup and forever after a failed one.
        @kotlin.jvm.JvmField
        var viewFlagsField: Field? = null

        // Set after the first lookup attempt, whether it succeeded or not. It stops
        // setTransitionVisibility() from repeating the reflective search on every call.
        @kotlin.jvm.JvmField
        var viewFlagsFieldFetched: Boolean = false

        const val d_2: Int = 0

        const val e_2: Int = 0

        const val f_2: Int = 0

        const val g_2: Int = 0

        // Boxed class for a primitive class, the class itself otherwise.
        @kotlin.jvm.JvmStatic
        fun kotlin.reflect.KClass<*>.boxedJavaClass(): Class<*> {
            // The cast reaches the Java class behind the KClass. A KClass whose implementation is
            // not a ClassBasedDeclarationContainer fails here with ClassCastException.
            var type: Class<*> = (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
            // Reference types come back unchanged, e.g. String::class gives java.lang.String. Only
            // the JVM primitive classes go through the mapping below.
            if (!type.isPrimitive) {
                return type
            }
            // Maps each primitive name to its wrapper, e.g. Int::class (Java class "int") becomes
            // java.lang.Integer and "void" becomes java.lang.Void. All nine primitive names are
            // listed, so type never stays primitive.
            when (type.name) {
                "double" -> type = Double::class.javaObjectType
                "int" -> type = Int::class.javaObjectType
                "byte" -> type = Byte::class.javaObjectType
                "char" -> type = Char::class.javaObjectType
                "long" -> type = Long::class.javaObjectType
                "void" -> type = Void::class.javaObjectType
                "boolean" -> type = Boolean::class.javaObjectType
                "float" -> type = Float::class.javaObjectType
                "short" -> type = Short::class.javaObjectType
            }
            return type
        }

        @kotlin.jvm.JvmStatic
        fun kotlin.reflect.KClass<*>.javaClassOf(): Class<*> {
            // Unlike boxedJavaClass(), the primitive class is returned as is: Int::class gives
            // int, not java.lang.Integer.
            return (this as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
        }

        @kotlin.jvm.JvmStatic
        fun longHashCode(value: Long): Int {
            // XORs the high 32 bits into the low 32 and keeps the low word, the same result as
            // java.lang.Long.hashCode(). Example: 1L shl 32 shifted right by 32 is 1, the XOR
            // gives 0x1_0000_0001, and toInt() keeps 1.
            return (value xor (value ushr 32)).toInt()
        }

        // Builds okhttp Headers from alternating names and values. Each string is trimmed and
        // checked by checkHeaderName() and checkHeaderValue() before Headers.headersOf() receives
        // the array.
        @kotlin.jvm.JvmStatic
        fun headersOf(vararg headers: String?): Headers {
            var i = 0

            // An odd count means a name without a value. This is checked before the null scan, so
            // a single null argument fails with this message, not the null one.
            if (headers.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }

            // Works on a copy, so trimming never rewrites the caller's vararg array.
            val headers = headers.clone() as Array<String?>

            var index = 0
            val length = headers.size
            while (index < length) {
                val header = headers[index]
                // Any null, name or value, is rejected here. This is what lets the !! below and
                // the final cast to Array<String> hold.
                if (header == null) {
                    throw IllegalArgumentException("Headers cannot be null")
                }
                // Example: " Accept " becomes "Accept" before validation, so surrounding spaces
                // and tabs never reach the name and value checks.
                headers[index] = header.trim()
                index++
            }

            // last is the index of the final name. For 6 elements, the range 0..5 step 2 ends at
            // 4. For an empty array, 0..-1 is an empty range and last is -1, so the loop is
            // skipped and empty Headers are built.
            val last = IntProgression.fromClosedRange(0, headers.size - 1, 2).last

            if (last >= 0) {
                while (true) {

                    val name = headers[i]!!
                    val value = headers[i + 1]!!

                    // A name is checked before its value, so a pair with both a bad name and a bad
                    // value reports the name.
                    checkHeaderName(name)
                    checkHeaderValue(value, name)

                    // i moves in steps of two over name positions and stops after the pair that
                    // starts at last, so i + 1 never runs past the array.
                    if (i == last) {
                        break
                    }
                    i += 2
                }
            }

            // Every element was checked non-null and trimmed above, so the cast matches the
            // array's real contents.
            return Headers.headersOf(*(headers as Array<String>))
        }

        @kotlin.jvm.JvmStatic
        fun defaultValueEquals(current: String, expected: String?): Boolean {
            // Equal strings match at once. Any other string still has to pass the parenthesis test
            // below to match.
            if (current == expected) return true
            // An empty current can only match an empty expected, and that case already returned
            // true above.
            if (current.isEmpty()) return false
            // parenthesis depth; the first pair has to wrap the whole string
            var count = 0
            var index = 0
            while (index < current.length) {
                val ch = current[index]
                // position is the index of ch, and index already points past it, so index ==
                // current.length means ch is the last character. Example: "x(1)" fails at position
                // 0 because it does not start with '('.
                val position = index++
                if (position == 0 && ch != '(') return false
                if (ch == '(') {
                    count++
                } else if (ch == ')') {
                    // Depth falling to zero before the end means the first '(' closes early. In
                    // "(a)(b)", the ')' at position 2 brings the depth to 0 with index 3, not 6,
                    // so the method returns false.
                    if (--count == 0 && index != current.length) return false
                }
            }
            // Unbalanced text such as "(a" leaves count at 1 and is rejected by the else branch.
            if (count == 0) {
                // Strips only the outer pair and trims inside it. "( abc )" matches "abc", but
                // "((abc))" leaves "(abc)", which does not equal "abc".
                val content = current.substring(1, current.length - 1)
                return content.trim() == expected
            } else {
                return false
            }
        }

        @kotlin.jvm.JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val message: String
                // A negative index is reported first. Index -1 with size -5 gives the "must not be
                // negative" message, not the negative-size error.
                if (index < 0) {
                    message = com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", "index", index)
                } else if (size < 0) {
                    // Reached only with index >= size and a negative size, e.g. index 0 and size
                    // -1. That case throws IllegalArgumentException instead of
                    // IndexOutOfBoundsException.
                    throw IllegalArgumentException("negative size: " + size)
                } else {
                    // Example: index 3 with size 3 gives "index (3) must be less than size (3)".
                    message = com.google.common.base.Strings.lenientFormat(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        index,
                        size
                    )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @kotlin.jvm.JvmStatic
        fun badElementIndex(desc: String, index: Int, size: Int): String {
            if (index < 0) {
                return com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: " + size)
            } else { // index > size
                // Example: ("end index", 7, 5) gives "end index (7) must not be greater than size
                // (5)".
                return com.google.common.base.Strings.lenientFormat(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }

        @kotlin.jvm.JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            com.google.common.base.Strings.lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                end,
                                start
                            )
                        } else {
                            badElementIndex("end index", end, size)
                        }
                    } else {
                        badElementIndex("start index", start, size)
                    }
                )
            }
        }

        @kotlin.jvm.JvmStatic
        fun avcPerformancePointCoverage(secure: Boolean): Int {
            try {
                val formatBuilder = androidx.media3.common.Format.Builder()
                formatBuilder.setSampleMimeType(androidx.media3.common.MimeTypes.normalizeMimeType("video/avc"))
                val format = formatBuilder.build()

                if (format.sampleMimeType != null) {
                    // The third argument is the secure-decoder requirement and the fourth turns
                    // off the tunneling requirement. Soft matching may also return decoders for
                    // related MIME types.
                    val decoderInfoList = androidx.media3.exoplayer.mediacodec.MediaCodecUtil.getDecoderInfosSoftMatch(
                        androidx.media3.exoplayer.mediacodec.MediaCodecSelector.DEFAULT,
                        format, secure, false
                    )

                    // search for video performance points
                    for (i in 0 until decoderInfoList.size) {
                        val decoderInfo = decoderInfoList.get(i)
                        // Decoders without capabilities or without video capabilities are passed
                        // over, and the search moves to the next one.
                        if (decoderInfo.capabilities != null && decoderInfo.capabilities!!.videoCapabilities != null) {
                            val supportedPerformancePoints =
                                decoderInfo.capabilities!!.videoCapabilities.supportedPerformancePoints
                            // The first decoder with a non-empty list decides the result. The
                            // method returns from inside this block either way, so later decoders
                            // are not examined.
                            if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                                val targetPerformancePoint =
                                    android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60)
                                for (j in 0 until supportedPerformancePoints.size) {
                                    // covers() compares each supported point with the 720p60
                                    // target. The first point that covers it ends the search with
                                    // 2.
                                    if (supportedPerformancePoints[j].covers(targetPerformancePoint)) {
                                        return 2
                                    }
                                }
                                return 1
                            }
                        }
                    }
                }
            } catch (e: androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException) {
            }
            // Reached when the decoder list is empty, when no decoder exposes performance points,
            // or after a DecoderQueryException, which is dropped without logging.
            return 0
        }

        @kotlin.jvm.JvmStatic
        fun imageSource(
            file: okio.Path?,
            fileSystem: okio.FileSystem?,
            key: String?,
            metadata: coil3.disk.DiskCache.Snapshot?,
            defaultsMask: Int
        ): coil3.decode.ImageSource {
            // Bit 4 of defaultsMask replaces the given key with null and bit 8 replaces the
            // metadata. Example: defaultsMask 12 clears both, and 4 keeps only the metadata.
            val keyValue = if ((defaultsMask and 4) != 0) null else key
            val metadataValue = if ((defaultsMask and 8) != 0) null else metadata
            // file and fileSystem are required. A null in either throws NullPointerException
            // before an ImageSource is built.
            return coil3.decode.ImageSource(file!!, fileSystem!!, keyValue, metadataValue)
        }

        // TimeUnit.convert truncates toward zero and clamps to Long.MIN_VALUE or Long.MAX_VALUE on
        // overflow. Example: 1999 milliseconds to seconds gives 1, and Long.MAX_VALUE days to
        // nanoseconds gives Long.MAX_VALUE.
        @kotlin.jvm.JvmStatic
        fun convertDuration(
            sourceDuration: Long,
            sourceUnit: kotlin.time.DurationUnit,
            targetUnit: kotlin.time.DurationUnit
        ): Long {
            // Converts from sourceUnit to targetUnit; durationInUnit makes the identical call.
            return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
        }

        @kotlin.jvm.JvmStatic
        fun durationInUnit(
            sourceDuration: Long,
            sourceUnit: kotlin.time.DurationUnit,
            targetUnit: kotlin.time.DurationUnit
        ): Long {
            // Example: 3 minutes to seconds gives 180, and -1500 milliseconds to seconds gives -1,
            // because truncation goes toward zero.
            return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
        }

        // Focusable card with a border that shows focus; onDismiss adds long-press handling.
        @kotlin.jvm.JvmStatic
        fun FocusableCard(
            name: String,
            imageUrl: String?,
            caption: String?,
            country: String?,
            onClick: () -> Unit,
            onDismiss: (() -> Unit)?,
            modifier: androidx.compose.ui.Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaultsChanged: Int
        ) {
            // Opens a restart group so this card can be recomposed on its own. endRestartGroup()
            // at the end closes it on both the running and the skipping path.
            composer.startRestartGroup(-899705958)
            // Each argument has a 3-bit slot in dirty. name sits at 0xe (4 changed, 2 unchanged),
            // imageUrl at 0x70 (32/16), caption at 0x380 (256/128) and onClick at 0xe000
            // (16384/8192). country's slot 0x1c00 is not filled here and is not in the skip mask.
            val dirtyArgs = changed or (if (composer.changed(name)) 4 else 2) or (if (composer.changed(imageUrl)) 32 else 16) or
                    (if (composer.changed(caption)) 256 else 128) or (if (composer.changedInstance(onClick)) 16384 else 8192)
            // Bit 0x20 of defaultsChanged means onDismiss was left at its default. Its slot then
            // gets 0x30000, which includes the 0x10000 "unchanged" bit the skip test reads. (dirty
            // and 0x70000) is then never 131072, so a defaulted onDismiss never rebuilds the key
            // handler.
            val onDismissDefault = defaultsChanged and 0x20
            var onDismissValue: (() -> Unit)? = onDismiss
            var dirty: Int
            // With a real onDismiss, changedInstance() compares it by identity with the last call:
            // 131072 means a new lambda instance and 65536 the same one.
            if (onDismissDefault != 0) {
                dirty = dirtyArgs or 0x30000
            } else {
                dirty = dirtyArgs or (if (composer.changedInstance(onDismiss)) 131072 else 65536)
            }
            // Forces the modifier slot to 0x180000. That pattern contains the 0x80000 bit the skip
            // mask expects, so the modifier argument never forces the body to run.
            dirty = dirty or 0x180000
            // The skip test masks bit 0 (forced recompose) and the low "unchanged" bit of the
            // name, imageUrl, caption, onClick, onDismiss and modifier slots. The result equals
            // 598162 (0x92092) only when bit 0 is clear and each of those slots is known
            // unchanged. Even then the body runs when composer.skipping is false.
            val modifierValue: androidx.compose.ui.Modifier?
            if ((dirty and 0x92093) != 598162 || !composer.skipping) {
                if (onDismissDefault != 0) {
                    // Applies onDismiss's default. With the default bit set, whatever was passed
                    // is replaced by null, so the card gets neither key handling nor a long-click.
                    onDismissValue = null
                }
                val baseModifier = androidx.compose.ui.Modifier
                // modifierValue records the empty Modifier used to build the card, and the restart
                // lambda below passes it back in as modifier.
                modifierValue = baseModifier

                // Remembered values are read back by position within each group. The order of
                // these rememberedValue()/updateRememberedValue() pairs and of the group start and
                // end calls must therefore stay the same on every composition.
                composer.startReplaceGroup(-1960795173)
                val remembered = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // On first composition rememberInteractionSource() creates and remembers a
                // MutableInteractionSource. Later passes get the remembered instance back, so
                // focus tracking survives recomposition.
                val focusRequester = (if (remembered === empty) android.support.v4.media.session.ComposeOutlines.rememberInteractionSource(composer)
                else remembered) as androidx.compose.foundation.interaction.MutableInteractionSource
                composer.endReplaceGroup()
                // The interaction source read here is the same one passed to combinedClickable()
                // and focusable() below, so the border color follows focus on the card itself.
                val isFocused = _COROUTINE.IconsAndFocus.collectIsFocusedAsState(focusRequester, composer, 6).value as Boolean
                val bgColor = if (isFocused) AppColors.focusBorder else androidx.compose.ui.graphics.Color.Transparent

                composer.startReplaceGroup(-1960788522)
                var mouseState = composer.rememberedValue()
                val policy = androidx.compose.runtime.EqualityPolicies.structural
                if (mouseState === empty) {
                    // The structural policy means writing an equal Boolean again does not
                    // invalidate readers of this state.
                    mouseState = androidx.compose.runtime.mutableStateOf(false, policy)
                    composer.updateRememberedValue(mouseState)
                }
                val rememberedMouseInteraction = mouseState as androidx.compose.runtime.MutableState<Boolean>
                // The result is handled like a rememberedValue() read: Composer.Empty means
                // nothing is stored yet, so a fresh state is created and remembered in that slot.
                var menuState = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupRemembered(-1960786538, composer, false)
                if (menuState === empty) {
                    menuState = androidx.compose.runtime.mutableStateOf(false, policy)
                    composer.updateRememberedValue(menuState)
                }
                val showMenu = menuState as androidx.compose.runtime.MutableState<Boolean>
                composer.endReplaceGroup()

                // The scope is created once and kept in a RememberedScope. Later passes return the
                // same object, so changedInstance(coroutineScope) stays false and does not rebuild
                // the key handler.
                var scopeHolder = composer.rememberedValue()
                if (scopeHolder === empty) {
                    val scope = androidx.compose.runtime.EffectCalls.createCompositionCoroutineScope(composer)
                    val canceller = androidx.compose.runtime.RememberedScope(scope)
                    composer.updateRememberedValue(canceller)
                    scopeHolder = canceller
                }
                val coroutineScope = (scopeHolder as androidx.compose.runtime.RememberedScope).scope

                composer.startReplaceGroup(-1960783333)
                var focusState = composer.rememberedValue()
                if (focusState === empty) {
                    focusState = androidx.compose.runtime.mutableStateOf(null, policy)
                    composer.updateRememberedValue(focusState)
                }
                // Holds a Job or null and starts at null. It is handed to the key handler along
                // with showMenu and the mouse-interaction flag, so those states are shared between
                // key handling and the click actions built below.
                val lastFocusedSrc = focusState as androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>
                composer.endReplaceGroup()

                val cornerRadius = 8f
                // One rounded shape with radius 8f is used for the clip, the border and the Card,
                // so the 2f border follows the card's corners. The border stays transparent until
                // the card is focused.
                val buttonModifier = androidx.compose.foundation.FoundationModifiers.border(
                    androidx.compose.ui.draw.ClipModifier.clip(
                        baseModifier,
                        androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius)
                    ),
                    2f,
                    bgColor,
                    androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius)
                )
                composer.startReplaceGroup(-1960774043)
                val keyModifier: androidx.compose.ui.Modifier
                // Only a card with a dismiss action gets key handling. Without one, keyModifier
                // stays the empty Modifier and adds nothing to the chain.
                if (onDismissValue != null) {
                    composer.startReplaceGroup(-1960771781)
                    // The handler is rebuilt when the scope instance changes, when onDismiss's
                    // slot reads 131072 or when onClick's slot reads 16384. Otherwise the
                    // remembered handler, built with the earlier callbacks, is reused.
                    val invalid = composer.changedInstance(coroutineScope) or ((dirty and 0x70000) == 131072) or
                            ((dirty and 0xe000) == 16384)
                    var handler = composer.rememberedValue()
                    if (invalid || handler === empty) {
                        val keyHoldHandler = KeyHoldHandler(
                            coroutineScope, onClick, showMenu, lastFocusedSrc, onDismissValue,
                            rememberedMouseInteraction
                        )
                        composer.updateRememberedValue(keyHoldHandler)
                        handler = keyHoldHandler
                    }
                    val onKeyEvent = handler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean
                    composer.endReplaceGroup()
                    // onPreviewKeyEvent receives key events before the focused element's own key
                    // handlers. The handler's Boolean result tells Compose whether the event was
                    // consumed.
                    keyModifier = androidx.compose.ui.input.key.KeyInputCalls.onPreviewKeyEvent(baseModifier, onKeyEvent)
                } else {
                    keyModifier = baseModifier
                }
                composer.endReplaceGroup()
                // The chain order is clip, border, then key handling. combinedClickable() and
                // focusable() are wrapped around this chain at the Card call.
                val clickableModifier = buttonModifier.then(keyModifier)

                composer.startReplaceGroup(-1960693117)
                // Without onDismiss no long-click is registered, so combinedClickable() reacts to
                // plain clicks only.
                val onLongClick: (() -> Unit)?
                if (onDismissValue == null) {
                    onLongClick = null
                } else {
                    composer.startReplaceGroup(-870393681)
                    // This compares the onDismiss value itself against its own remembered slot,
                    // instead of reading the dirty bits. A different onDismiss rebuilds the
                    // long-click action.
                    val dismissChanged = composer.changed(onDismissValue)
                    var longClickAction = composer.rememberedValue()
                    if (dismissChanged || longClickAction === empty) {
                        longClickAction = DismissAction(onDismissValue, rememberedMouseInteraction, 4)
                        composer.updateRememberedValue(longClickAction)
                    }
                    onLongClick = longClickAction as () -> Unit
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1960700651)
                // Slot value 16384 means the caller passed a different onClick instance. The click
                // action is then rebuilt, otherwise the remembered one is reused.
                val onClickChanged = (dirty and 0xe000) == 16384
                var clickAction = composer.rememberedValue()
                if (onClickChanged || clickAction === empty) {
                    clickAction = DismissAction(onClick, rememberedMouseInteraction, 5)
                    composer.updateRememberedValue(clickAction)
                }
                val onClickAction = clickAction as () -> Unit
                composer.endReplaceGroup()
                // focusable() and combinedClickable() receive the same interaction source read by
                // collectIsFocusedAsState() above. ActionButtonContent receives imageUrl, name and
                // caption and is wrapped through ComposableLambdas.remember() under a fixed key.
                androidx.compose.material3.Material3Composables.Card(
                    androidx.compose.foundation.FocusableModifier.focusable(
                        androidx.compose.foundation.FoundationModifiers.combinedClickable(clickableModifier, focusRequester, onLongClick, onClickAction),
                        focusRequester,
                        1
                    ),
                    androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius),
                    androidx.compose.material3.Material3Composables.cardColors(AppColors.cardBackground, composer),
                    null,
                    androidx.compose.runtime.internal.ComposableLambdas.remember(
                        341801100,
                        ActionButtonContent(imageUrl, name, caption, 0),
                        composer
                    ),
                    composer,
                    196608,
                    24
                )
            } else {
                // Skipping keeps the card emitted by the previous composition. modifierValue takes
                // the caller's modifier so the restart lambda passes it back unchanged.
                composer.skipToGroupEnd()
                modifierValue = modifier
            }
            // A null scope means nothing needs to restart this group. Otherwise
            // MoviesComposableWrapper is registered with the same arguments and the original
            // changed and defaultsChanged values, so only this card can be recomposed.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(MoviesComposableWrapper(
                    name,
                    imageUrl,
                    caption,
                    country,
                    onClick,
                    onDismissValue,
                    modifierValue,
                    changed,
                    defaultsChanged
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        // Focusable title card with elevation on focus; onDismiss adds long-press handling.
        @kotlin.jvm.JvmStatic
        fun FocusableTitleCard(
            title: String,
            imageUrl: String?,
            rating: Double?,
            subtitle: String?,
            onClick: () -> Unit,
            onDismiss: (() -> Unit)?,
            modifier: androidx.compose.ui.Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaultsChanged: Int
        ) {
            // Follows the same structure as FocusableCard(), but more arguments are tracked.
            // rating defaults with bit 4 of defaultsChanged, subtitle with 8, onDismiss with 0x20
            // and modifier with 0x40.
            composer.startRestartGroup(1721249104)
            var dirty = (if (composer.changed(title)) 4 else 2) or changed or (if (composer.changed(imageUrl)) 32 else 16)
            val ratingDefault = defaultsChanged and 4
            var ratingValue: Double? = rating
            if (ratingDefault != 0) {
                // A defaulted rating gets 0x180 in its slot, which contains the 0x80 "unchanged"
                // bit the skip mask reads.
                dirty = dirty or 0x180
            } else {
                dirty = dirty or (if (composer.changed(rating)) 256 else 128)
            }
            val subtitleDefault = defaultsChanged and 8
            var subtitleValue: String? = subtitle
            if (subtitleDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                // Only when the caller left subtitle's slot bits 0xc00 empty is the value compared
                // here. Otherwise the caller's verdict from changed is kept as is.
                dirty = dirty or (if (composer.changed(subtitle)) 2048 else 1024)
            }
            dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            val onDismissDefault = defaultsChanged and 0x20
            var onDismissValue: (() -> Unit)? = onDismiss
            if (onDismissDefault != 0) {
                dirty = dirty or 0x30000
            } else {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 131072 else 65536)
            }
            val modifierDefault = defaultsChanged and 0x40
            var modifierValue: androidx.compose.ui.Modifier? = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                // Same rule for modifier: slot bits 0x180000 already set in changed are trusted,
                // and only an empty slot leads to a comparison.
                dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
            }
            // Same skip rule as FocusableCard(), with the rating, subtitle and modifier bits included.
            if ((dirty and 0x92493) != 599186 || !composer.skipping) {
                // Defaults are applied only when the body runs. On the skipping path, ratingValue,
                // subtitleValue, onDismissValue and modifierValue keep the caller's arguments, and
                // those are what the restart lambda receives.
                if (ratingDefault != 0) {
                    ratingValue = null
                }
                if (subtitleDefault != 0) {
                    subtitleValue = null
                }
                if (onDismissDefault != 0) {
                    onDismissValue = null
                }
                // keyModifier starts as the empty Modifier. It serves both as modifier's default
                // value and as the base of the key-event chain below.
                var keyModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
                if (modifierDefault != 0) {
                    modifierValue = keyModifier
                }

                composer.startReplaceGroup(570638353)
                val remembered = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                val focusRequester = (if (remembered === empty) android.support.v4.media.session.ComposeOutlines.rememberInteractionSource(composer)
                else remembered) as androidx.compose.foundation.interaction.MutableInteractionSource
                composer.endReplaceGroup()
                val focusState = _COROUTINE.IconsAndFocus.collectIsFocusedAsState(focusRequester, composer, 6)
                // Border color and elevation both read the same focus state. Elevation is 8f when
                // focused and 2f otherwise, so focus raises the card as well as outlining it.
                val bgColor = if (focusState.value as Boolean) AppColors.focusBorder else androidx.compose.ui.graphics.Color.Transparent
                val elevation = if (focusState.value as Boolean) 8f else 2f

                composer.startReplaceGroup(570646604)
                var mouseState = composer.rememberedValue()
                val policy = androidx.compose.runtime.EqualityPolicies.structural
                if (mouseState === empty) {
                    mouseState = androidx.compose.runtime.mutableStateOf(false, policy)
                    composer.updateRememberedValue(mouseState)
                }
                val rememberedMouseInteraction = mouseState as androidx.compose.runtime.MutableState<Boolean>
                var menuState = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupRemembered(570648588, composer, false)
                if (menuState === empty) {
                    menuState = androidx.compose.runtime.mutableStateOf(false, policy)
                    composer.updateRememberedValue(menuState)
                }
                val showMenu = menuState as androidx.compose.runtime.MutableState<Boolean>
                composer.endReplaceGroup()

                var scopeHolder = composer.rememberedValue()
                if (scopeHolder === empty) {
                    val scope = androidx.compose.runtime.EffectCalls.createCompositionCoroutineScope(composer)
                    val canceller = androidx.compose.runtime.RememberedScope(scope)
                    composer.updateRememberedValue(canceller)
                    scopeHolder = canceller
                }
                val coroutineScope = (scopeHolder as androidx.compose.runtime.RememberedScope).scope

                composer.startReplaceGroup(570651793)
                var lastFocusState = composer.rememberedValue()
                if (lastFocusState === empty) {
                    lastFocusState = androidx.compose.runtime.mutableStateOf(null, policy)
                    composer.updateRememberedValue(lastFocusState)
                }
                val lastFocusedSrc = lastFocusState as androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>
                composer.endReplaceGroup()

                val cornerRadius = 8f
                // Clipping starts from modifierValue, so a caller's modifier stays at the head of
                // the chain, before the clip and border.
                val buttonModifier = androidx.compose.foundation.FoundationModifiers.border(
                    androidx.compose.ui.draw.ClipModifier.clip(
                        modifierValue,
                        androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius)
                    ),
                    2f,
                    bgColor,
                    androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius)
                )
                composer.startReplaceGroup(570661083)
                if (onDismissValue != null) {
                    composer.startReplaceGroup(570663345)
                    val invalid = composer.changedInstance(coroutineScope) or ((dirty and 0x70000) == 131072) or
                            ((dirty and 0xe000) == 16384)
                    var handler = composer.rememberedValue()
                    if (invalid || handler === empty) {
                        // KeyPressHandler gets the same six arguments as the handler in
                        // FocusableCard(). It is rebuilt under the same invalidation rule, with
                        // the scope, onDismiss slot and onClick slot.
                        val keyPressHandler = KeyPressHandler(
                            coroutineScope, onClick, showMenu, lastFocusedSrc, onDismissValue,
                            rememberedMouseInteraction
                        )
                        composer.updateRememberedValue(keyPressHandler)
                        handler = keyPressHandler
                    }
                    val onKeyEvent = handler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean
                    composer.endReplaceGroup()
                    // The key handler is chained onto keyModifier, still the empty Modifier here,
                    // not onto modifierValue. modifierValue already sits inside buttonModifier, so
                    // it is not applied twice.
                    keyModifier = androidx.compose.ui.input.key.KeyInputCalls.onPreviewKeyEvent(keyModifier, onKeyEvent)
                }
                composer.endReplaceGroup()
                val clickableModifier = buttonModifier.then(keyModifier)

                composer.startReplaceGroup(570742009)
                val onLongClick: (() -> Unit)?
                if (onDismissValue == null) {
                    onLongClick = null
                } else {
                    composer.startReplaceGroup(-1133463003)
                    val dismissChanged = composer.changed(onDismissValue)
                    var longClickAction = composer.rememberedValue()
                    if (dismissChanged || longClickAction === empty) {
                        longClickAction = DismissAction(onDismissValue, rememberedMouseInteraction, 6)
                        composer.updateRememberedValue(longClickAction)
                    }
                    onLongClick = longClickAction as () -> Unit
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(570734475)
                val onClickChanged = (dirty and 0xe000) == 16384
                var clickAction = composer.rememberedValue()
                if (onClickChanged || clickAction === empty) {
                    clickAction = DismissAction(onClick, rememberedMouseInteraction, 7)
                    composer.updateRememberedValue(clickAction)
                }
                val onClickAction = clickAction as () -> Unit
                composer.endReplaceGroup()
                // cardElevation() receives the focus-dependent elevation. GameCardContent gets
                // imageUrl, title and the rating and subtitle after their defaults were applied.
                androidx.compose.material3.Material3Composables.Card(
                    androidx.compose.foundation.FocusableModifier.focusable(
                        androidx.compose.foundation.FoundationModifiers.combinedClickable(clickableModifier, focusRequester, onLongClick, onClickAction),
                        focusRequester,
                        1
                    ),
                    androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius),
                    androidx.compose.material3.Material3Composables.cardColors(AppColors.cardBackground, composer),
                    androidx.compose.material3.Material3Composables.cardElevation(62, elevation),
                    androidx.compose.runtime.internal.ComposableLambdas.remember(
                        -1332211134,
                        GameCardContent(imageUrl, title, ratingValue, subtitleValue),
                        composer
                    ),
                    composer,
                    196608,
                    16
                )
            } else {
                // Nothing on this path changes the four value variables, so they still hold the
                // caller's arguments for the restart lambda.
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // ContentWrapper holds the same arguments plus the original masks, so a restart of
                // this scope can redraw the card with them.
                restartScope.updateScope(ContentWrapper(
                    title,
                    imageUrl,
                    ratingValue,
                    subtitleValue,
                    onClick,
                    onDismissValue,
                    modifierValue,
                    changed,
                    defaultsChanged
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @kotlin.jvm.JvmStatic
        fun DownloadItem(
            download: DownloadEntity,
            onCancel: () -> Unit,
            onRetry: () -> Unit,
            onDelete: () -> Unit,
            onPlay: () -> Unit,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            // Redraws the row only when one of its five arguments is reported changed. The dirty
            // value is built inline inside the skip test and not kept.
            composer.startRestartGroup(1803188970)

            // The body is skipped only when the masked bits equal 9362 and composer.skipping allows skipping.
            if (((changed or (if (composer.changed(download)) 4 else 2) or (if (composer.changedInstance(onCancel)) 32 else 16) or
                        (if (composer.changedInstance(onRetry)) 256 else 128) or (if (composer.changedInstance(onDelete)) 2048 else 1024) or
                        (if (composer.changedInstance(onPlay)) 16384 else 8192)) and 0x2493) != 9362 || !composer.skipping
            ) {
                // The surface fills the width and is clipped to corners of radius 8f. Surface gets
                // the same shape, so its background matches the clip.
                val modifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(androidx.compose.ui.Modifier, 1.0f)
                val cornerRadius = 8f
                val clipped = androidx.compose.ui.draw.ClipModifier.clip(
                    modifier,
                    androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius)
                )
                val colors = AppColors.cardBackground

                // The content lambda receives the entity and all four callbacks unchanged. The
                // surface color comes from AppColors.cardBackground.
                androidx.compose.material3.SurfaceComposable.Surface(
                    clipped,
                    androidx.compose.foundation.shape.RoundedCornerShapes.of(cornerRadius),
                    colors,
                    0L,
                    0.0f,
                    0.0f,
                    androidx.compose.runtime.internal.ComposableLambdas.remember(
                        -1818198907,
                        DownloadItemContent(download, onCancel, onRetry, onDelete, onPlay),
                        composer
                    ),
                    composer,
                    12583296,
                    120
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // AdultContentLambda receives the same arguments, changed and the value 2, so a
                // restart of this scope can redraw the row with them.
                restartScope.updateScope(AdultContentLambda(
                    download,
                    onCancel,
                    onRetry,
                    onDelete,
                    onPlay,
                    changed,
                    2
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @kotlin.jvm.JvmStatic
        fun DownloadsScreen(
            onPlay: ((Any?, Any?, Any?, Any?, Any?) -> Unit)?,
            viewModel: DownloadsViewModel?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            // Collects the download list from the view model and shows a title above either an
            // empty-state placeholder or a lazy list of downloads.
            composer.startRestartGroup(1672307831)
            // 0x10 marks the viewModel slot as unchanged, so only onPlay (4 changed, 2 unchanged)
            // and bit 0 decide the skip test against 18 (0x12).
            val dirty = changed or (if (composer.changedInstance(onPlay)) 4 else 2) or 0x10
            var viewModelValue: DownloadsViewModel? = viewModel

            // Even when onPlay is unchanged, the body runs whenever composer.skipping is false,
            // e.g. during a forced recomposition.
            if ((dirty and 0x13) != 18 || !composer.skipping) {
                // startDefaults() and endDefaults() enclose the evaluation of viewModel's default.
                // Both branches below must leave the composer at the same point before
                // endDefaults().
                composer.startDefaults()
                val empty = androidx.compose.runtime.Composer.Empty
                val dirtyArgs: Int
                // When bit 1 of changed is set and defaultsInvalid is false, the supplied view model is kept
                // and creation is skipped. Otherwise one is obtained from the current
                // ViewModelStoreOwner.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // Clearing 0x70 removes the viewModel slot, so later checks on dirtyArgs see
                    // only onPlay's bits.
                    dirtyArgs = dirty and 0x70.inv()
                } else {
                    composer.startReplaceableGroup(1890788296)
                    // Fails with IllegalStateException before any factory is built when no owner
                    // is provided through LocalViewModelStoreOwner.
                    val owner = androidx.lifecycle.viewmodel.compose.ViewModelStoreOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // A Hilt view-model factory for this owner. The extras come from the owner
                    // when it has default creation extras, otherwise empty extras are used.
                    val factory = androidx.customview.widget.DetailScreens.hiltViewModelFactory(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras: androidx.lifecycle.viewmodel.CreationExtras =
                        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                    val created = androidx.datastore.core.obtainViewModel(
                        DownloadsViewModel::class.java, owner, factory, extras, composer
                    )
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    // The obtained view model replaces whatever was passed, and the restart lambda
                    // later receives it as viewModel.
                    viewModelValue = created as DownloadsViewModel
                    dirtyArgs = dirty and 0x70.inv()
                }
                composer.endDefaults()
                // On the skipped-defaults path, the caller's viewModel is used as is and must be
                // non-null, or this !! throws.
                val resolvedViewModel = viewModelValue!!
                // collectAsState() subscribes to the downloads flow. Each new list recomposes the
                // screen and can switch between the empty and list branches.
                val downloads = androidx.compose.runtime.RuntimeCalls.collectAsState(resolvedViewModel.downloads, composer)
                composer.startReplaceGroup(-908403823)
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    // One FocusRequester is remembered per screen. It is attached to the list and
                    // handed to the item content, so both refer to the same requester.
                    remembered = androidx.compose.ui.focus.FocusRequester()
                    composer.updateRememberedValue(remembered)
                }
                val firstFocusRequester = remembered as androidx.compose.ui.focus.FocusRequester
                composer.endReplaceGroup()

                val baseModifier = androidx.compose.ui.Modifier
                val fillMaxSize = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
                val topArrangement = androidx.compose.foundation.layout.Arrangement.Top
                val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
                    topArrangement, androidx.compose.ui.Alignment.Start, composer, 0
                )
                // Emits the Column layout node by hand. It reads the key hash and locals, creates
                // the node on first insertion or reuses it, then sets the measure policy, locals,
                // key hash and modifier in that order.
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, fillMaxSize)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnLocals, setLocals)
                val setCompositeKey = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                // The key hash is written on insertion or when the stored value differs, so a
                // recomposition with the same key skips this setter.
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, setModifier)

                val titleStyle = (composer.consume(androidx.compose.material3.TypographyLocal.LocalTypography) as androidx.compose.material3.Typography).headlineMedium
                val titleColor = (composer.consume(androidx.compose.material3.ColorSchemeTokens.LocalColorScheme) as androidx.compose.material3.ColorScheme).onBackground
                val padding = 16f
                androidx.compose.material3.TextComposable.Text(
                    "Downloads",
                    androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(baseModifier, padding, padding, 0.0f, padding, 4),
                    titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 65528
                )

                // The state value is cast to List. An empty list shows the centered placeholder
                // and anything else shows the lazy list.
                if ((downloads.value as List<*>).isEmpty()) {
                    composer.startReplaceGroup(2036958279)
                    // The Box centers its child in the full screen, and the inner column centers
                    // the icon, spacer and text horizontally.
                    val boxPolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                    val boxKey = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, fillMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxKey, composer, boxKey, setCompositeKey)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxModifier, setModifier)

                    val emptyPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
                        topArrangement, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48
                    )
                    val emptyKey = composer.compoundKeyHash
                    val emptyLocals = composer.currentCompositionLocalMap
                    val emptyModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, emptyPolicy, setMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, emptyLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != emptyKey) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(emptyKey, composer, emptyKey, setCompositeKey)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, emptyModifier, setModifier)

                    // cached "Filled.DownloadDone" icon, built on first use
                    var downloadDoneIcon: androidx.compose.ui.graphics.vector.ImageVector? = okhttp3.internal.platform.IconsAndSp.downloadDone
                    // The icon is built once and stored in a shared static field. Later
                    // compositions and other screens reuse the same ImageVector instead of
                    // rebuilding its paths.
                    if (downloadDoneIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.ImageVectorBuilder(
                            "Filled.DownloadDone",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val fillType = androidx.compose.ui.graphics.vector.DefaultFillType
                        val black = androidx.compose.ui.graphics.Color.Black
                        val checkFill = androidx.compose.ui.graphics.SolidColor(black)
                        val checkPath = ArrayList<Any?>(32)
                        // First path: a check mark starting at (20.13, 5.41) and drawn with
                        // relative segments on the 24 by 24 viewport.
                        checkPath.add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(20.13f, 5.41f))
                        checkPath.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.41f, -1.41f))
                        checkPath.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-9.19f, 9.19f))
                        checkPath.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-4.25f, -4.24f))
                        checkPath.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-1.41f, 1.41f))
                        checkPath.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(5.66f, 5.66f))
                        val close = androidx.compose.ui.graphics.vector.PathNode.Close
                        checkPath.add(close)
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, checkPath, checkFill)

                        val barFill = androidx.compose.ui.graphics.SolidColor(black)
                        val barPath = ArrayList<Any?>(32)
                        // Second path: a 14 by 2 bar from (5, 18) to (19, 20), below the check
                        // mark.
                        barPath.add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(5.0f, 18.0f))
                        barPath.add(androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(14.0f))
                        barPath.add(androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(2.0f))
                        barPath.add(androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(-14.0f))
                        barPath.add(close)
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(builder, barPath, barFill)

                        downloadDoneIcon = builder.build()
                        okhttp3.internal.platform.IconsAndSp.downloadDone = downloadDoneIcon
                    }

                    // The same secondary text color tints the icon and the "No downloads yet"
                    // message.
                    val iconTint = AppColors.secondaryText
                    androidx.compose.material3.IconComposable.Icon(
                        downloadDoneIcon,
                        null,
                        androidx.compose.foundation.layout.SizeModifiers.size(baseModifier, 48f),
                        iconTint,
                        composer,
                        3504,
                        0
                    )
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(
                        composer,
                        androidx.compose.foundation.layout.SizeModifiers.height(baseModifier, 8f)
                    )
                    androidx.compose.material3.TextComposable.Text(
                        "No downloads yet", null, iconTint, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066
                    )

                    // The two endNode() calls close the inner column and the box node, in the
                    // reverse order of opening. endReplaceGroup() then ends the group.
                    composer.endNode()
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2037446684)
                    // The list fills the screen and carries the remembered FocusRequester, so
                    // focus can be moved onto the list through it.
                    val listModifier = androidx.compose.ui.focus.FocusModifiers.focusRequester(fillMaxSize, firstFocusRequester)
                    val spacing = 8f
                    // Content padding is 16f at the sides and 8f at top and bottom, and the
                    // SpacedBy arrangement puts 8f between items.
                    val contentPadding = androidx.compose.foundation.layout.DpPaddingValues(padding, spacing, padding, spacing)
                    val arrangement = androidx.compose.foundation.layout.SpacedBy(spacing)
                    composer.startReplaceGroup(-488455394)
                    // The item content is rebuilt when the downloads state, the view model or
                    // onPlay changes.
                    val invalid = composer.changed(downloads) or composer.changedInstance(resolvedViewModel) or
                            ((dirtyArgs and 0xe) == 4)
                    // The content lambda receives the downloads State, the resolved view model,
                    // onPlay and the shared FocusRequester.
                    var content = composer.rememberedValue()
                    if (invalid || content === empty) {
                        content = DownloadsContent(
                            downloads,
                            resolvedViewModel,
                            onPlay,
                            firstFocusRequester,
                            0
                        )
                        composer.updateRememberedValue(content)
                    }
                    val itemsContent = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit
                    composer.endReplaceGroup()

                    android.support.v4.media.session.LazyColumnAndIcons.LazyColumn(
                        listModifier, null, contentPadding, arrangement, null, null, false, itemsContent,
                        composer, 24960, 234
                    )
                    composer.endReplaceGroup()
                }

                // Closes the outer Column node. Within the body it must pair with the single
                // startReusableNode() at the top.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // ScreenRestartLambda receives changed, the value 2, onPlay and viewModelValue,
                // which holds the view model obtained above when one was created.
                restartScope.updateScope(ScreenRestartLambda(changed, 2, onPlay, viewModelValue) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @kotlin.jvm.JvmStatic
        fun FocusBorderIconButton(
            onClick: () -> Unit,
            content: androidx.compose.runtime.internal.ComposableLambda,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-908714578)
            // Only onClick is compared here. The content slot (0x70) comes only from the caller's
            // changed bits, and its 0x10 bit is part of the skip test.
            val dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            if ((dirty and 0x13) != 18 || !composer.skipping) {
                composer.startReplaceGroup(942403425)
                val remembered = composer.rememberedValue()
                val focusRequester = (if (remembered === androidx.compose.runtime.Composer.Empty)
                    android.support.v4.media.session.ComposeOutlines.rememberInteractionSource(composer) else remembered) as androidx.compose.foundation.interaction.MutableInteractionSource
                composer.endReplaceGroup()

                val isFocused = _COROUTINE.IconsAndFocus.collectIsFocusedAsState(focusRequester, composer, 6)
                // The border is transparent until the interaction source reports focus. IconButton
                // receives that same interaction source, so focus is tracked on the button itself.
                androidx.compose.material3.Material3Composables.IconButton(
                    onClick,
                    androidx.compose.foundation.FoundationModifiers.border(
                        androidx.compose.ui.Modifier,
                        2f,
                        if (isFocused.value as Boolean) AppColors.focusBorder else androidx.compose.ui.graphics.Color.Transparent,
                        androidx.compose.foundation.shape.RoundedCornerShapes.of(8f)
                    ),
                    false,
                    null,
                    focusRequester,
                    androidx.compose.runtime.internal.ComposableLambdas.remember(
                        1408716747,
                        DownloadsScreenContent(content, 0),
                        composer
                    ),
                    composer,
                    (dirty and 0xe) or 0x36000,
                    12
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ScreenRestartLambda(changed, 3, onClick, content) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @kotlin.jvm.JvmStatic
        fun PersonScreen(
            personId: Int,
            onBack: () -> Unit,
            onMovieClick: (Int) -> Unit,
            onTvShowClick: (Int) -> Unit,
            viewModel: TmdbViewModel?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            composer.startRestartGroup(208632801)
            // 0x2000 marks the viewModel slot as unchanged, so personId, the three callbacks and
            // bit 0 decide the skip test against 9362 (0x2492).
            val dirty = changed or (if (composer.changed(personId)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16) or
                    (if (composer.changedInstance(onMovieClick)) 256 else 128) or (if (composer.changedInstance(onTvShowClick)) 2048 else 1024) or
                    0x2000
            var viewModelValue: TmdbViewModel? = viewModel
            if ((dirty and 0x2493) != 9362 || !composer.skipping) {
                composer.startDefaults()
                val dirtyArgs: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // Clearing 0xe000 removes the viewModel slot, so later checks on dirtyArgs see
                    // only personId and the callbacks.
                    dirtyArgs = dirty and 0xe000.inv()
                } else {
                    composer.startReplaceableGroup(1890788296)
                    val owner = androidx.lifecycle.viewmodel.compose.ViewModelStoreOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = androidx.customview.widget.DetailScreens.hiltViewModelFactory(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras: androidx.lifecycle.viewmodel.CreationExtras =
                        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                    val created = androidx.datastore.core.obtainViewModel(
                        TmdbViewModel::class.java, owner, factory, extras, composer
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    viewModelValue = created as TmdbViewModel
                    dirtyArgs = dirty and 0xe000.inv()
                }
                composer.endDefaults()
                val resolvedViewModel = viewModelValue!!
                // Four flows are collected. An emission from any of them recomposes the screen and
                // re-evaluates the branch chain below.
                val selectedPersonData = androidx.compose.runtime.RuntimeCalls.collectAsState(resolvedViewModel.selected, composer)
                val personFilmographyList = androidx.compose.runtime.RuntimeCalls.collectAsState(resolvedViewModel.items, composer)
                val loadingState = androidx.compose.runtime.RuntimeCalls.collectAsState(resolvedViewModel.isLoading, composer)
                val errorState = androidx.compose.runtime.RuntimeCalls.collectAsState(resolvedViewModel.error, composer)
                // LaunchedEffect restarts its coroutine only when personId changes. A rebuilt
                // effect lambda under the same key does not restart it.
                val effectKey: Any = personId
                composer.startReplaceGroup(104555132)
                val viewModelChanged = composer.changedInstance(resolvedViewModel)
                val personIdBits = dirtyArgs and 0xe
                // personIdBits == 4 means personId was reported changed. That, or a different view
                // model instance, rebuilds the PersonLoadEffect lambda.
                val effectInvalid = viewModelChanged or (personIdBits == 4)
                var remembered = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (effectInvalid || remembered === empty) {
                    remembered = PersonLoadEffect(resolvedViewModel, personId, null)
                    composer.updateRememberedValue(remembered)
                }
                val loadEffect = remembered as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                composer.endReplaceGroup()
                androidx.compose.runtime.EffectCalls.LaunchedEffect(composer, effectKey, loadEffect)

                // The branch order sets priority: loading before an error, an error before a
                // missing person. The grid shows only when loading is false, error is null and a
                // person is present.
                if (loadingState.value as Boolean) {
                    composer.startReplaceGroup(104557292)
                    androidx.datastore.core.EmptyPlaceholder(null, composer, 0)
                    composer.endReplaceGroup()
                } else if ((errorState.value as String?) != null) {
                    composer.startReplaceGroup(104558759)
                    val message = (errorState.value as String?)!!
                    composer.startReplaceGroup(104560060)
                    val retryInvalid = composer.changedInstance(resolvedViewModel) or (personIdBits == 4)
                    var retry = composer.rememberedValue()
                    if (retryInvalid || retry === empty) {
                        // The retry action is rebuilt for a different view model instance or a
                        // changed personId, so it is built with the current pair.
                        retry = TmdbItemClickAction(resolvedViewModel, personId)
                        composer.updateRememberedValue(retry)
                    }
                    val onRetry = retry as () -> Unit
                    composer.endReplaceGroup()
                    androidx.datastore.core.ErrorMessage(message, onRetry, null, composer, 0)
                    composer.endReplaceGroup()
                } else if ((selectedPersonData.value as TmdbPersonDetail?) == null) {
                    composer.startReplaceGroup(104562028)
                    androidx.datastore.core.EmptyPlaceholder(null, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1053371601)
                    val person = (selectedPersonData.value as TmdbPersonDetail?)!!
                    // Splits the filmography by mediaType. Entries whose type is neither "movie"
                    // nor "tv" go into neither list, and an element that is not a TmdbMultiResult
                    // makes the cast throw ClassCastException.
                    val movies = ArrayList<Any?>()
                    for (item in personFilmographyList.value as List<*>) {
                        if ((item as TmdbMultiResult).mediaType == "movie") {
                            movies.add(item)
                        }
                    }
                    val tvShows = ArrayList<Any?>()
                    for (item in personFilmographyList.value as List<*>) {
                        if ((item as TmdbMultiResult).mediaType == "tv") {
                            tvShows.add(item)
                        }
                    }
                    // Adaptive cells fit as many columns of at least 85.dp as the width allows,
                    // with 12f content padding and 8f between rows and columns.
                    val gridCells = androidx.compose.foundation.lazy.grid.GridCells.Adaptive(85f.dp)
                    val padding = 12f
                    val contentPadding = androidx.compose.foundation.layout.DpPaddingValues(padding, padding, padding, padding)
                    val topArrangement = androidx.compose.foundation.layout.Arrangement.Start
                    val spacing = 8f
                    val itemSpacing = androidx.compose.foundation.layout.SpacedBy(spacing)
                    val lineSpacing = androidx.compose.foundation.layout.SpacedBy(spacing)
                    composer.startReplaceGroup(104583744)
                    // The grid content is rebuilt when onBack, onMovieClick or onTvShowClick is
                    // reported changed. It is also rebuilt when person, the filmography state or
                    // either list differs from its remembered slot.
                    val contentInvalid = ((dirtyArgs and 0x70) == 32) or composer.changed(person) or
                            composer.changed(personFilmographyList) or composer.changedInstance(movies) or
                            ((dirtyArgs and 0x380) == 256) or composer.changedInstance(tvShows) or
                            ((dirtyArgs and 0x1c00) == 2048)
                    var content = composer.rememberedValue()
                    if (contentInvalid || content === empty) {
                        content = PersonScreenLambda(
                            movies, tvShows, person, onBack, personFilmographyList, onMovieClick, onTvShowClick
                        )
                        composer.updateRememberedValue(content)
                    }
                    val gridContent = content as androidx.compose.foundation.lazy.grid.LazyGridScope.() -> Unit
                    composer.endReplaceGroup()
                    androidx.compose.foundation.lazy.grid.LazyVerticalGridAndIcons.LazyVerticalGrid(
                        gridCells, null, null, contentPadding, lineSpacing, itemSpacing, null, false, gridContent,
                        composer, 1772544, 406
                    )
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }

            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // OptionsContent receives the same arguments, viewModelValue and changed, so a
                // restart of this scope can redraw the screen with them.
                restartScope.updateScope(OptionsContent(
                    personId,
                    onBack,
                    onMovieClick,
                    onTvShowClick,
                    viewModelValue,
                    changed
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @kotlin.jvm.JvmStatic
        fun formatBytes(bytes: Long): String {
            // Units step by 1024. KB values are truncated by integer division, so 1536 gives "1
            // KB". MB uses one decimal and GB two: 1572864 gives "1.5 MB" and 3221225472 gives
            // "3.00 GB". String.format uses the default locale, so the separator may be a comma.
            // Negative input lands in the first branch, e.g. "-5 B".
            return when {
                bytes < 1024 -> "$bytes B"
                bytes < 1024 * 1024 -> "${bytes / 1024} KB"
                bytes < 1024 * 1024 * 1024 -> String.format("%.1f MB", bytes / (1024.0 * 1024.0))
                else -> String.format(
                    "%.2f GB",
                    bytes / (1024.0 * 1024.0 * 1024.0)
                )
            }
        }

        @kotlin.jvm.JvmStatic
        fun resolveStyle(
            parent: Any?,
            childStyleIds: Array<String>?,
            globalStyles: Map<String, Any>?
        ): Any? {
            // With no parent, no ids gives null and one id returns the global style object itself.
            // Several ids build a new TtmlStyle and chain each referenced style into it in array
            // order. An empty id array falls through and returns the null parent.
            if (parent == null) {
                if (childStyleIds == null) {
                    return null
                }
                if (childStyleIds.size == 1) {
                    // An id missing from globalStyles yields null. globalStyles must be non-null
                    // whenever ids are given, or the !! throws.
                    return globalStyles!![childStyleIds[0]]
                } else if (childStyleIds.size > 1) {
                    // TtmlStyle and its chain() are package-private in media3, so they are reached by name.
                    val chain = com.valnemex.internal.LibraryAccess.construct("androidx.media3.extractor.text.ttml.TtmlStyle")
                    for (id in childStyleIds) {
                        com.valnemex.internal.LibraryAccess.call(chain, "chain", globalStyles!![id])
                    }
                    return chain
                }
            } else {
                // With a parent, every referenced style is chained into the parent object itself,
                // in array order, and that same parent is returned.
                if (childStyleIds != null && childStyleIds.size == 1) {
                    com.valnemex.internal.LibraryAccess.call(parent, "chain", globalStyles!![childStyleIds[0]])
                } else if (childStyleIds != null && childStyleIds.size > 1) {
                    for (id in childStyleIds) {
                        com.valnemex.internal.LibraryAccess.call(parent, "chain", globalStyles!![id])
                    }
                }
            }
            return parent
        }

        @kotlin.jvm.JvmStatic
        fun readOnlyMap(map: Map<Any?, Any?>): Map<Any?, Any?> {
            // Returns a read-only snapshot. Size 0 gives the shared empty map, size 1 a singleton
            // map and larger maps an unmodifiable view of a LinkedHashMap copy. The copy keeps the
            // input's iteration order, and later changes to the input do not show through.
            when (map.size) {
                0 -> {
                    return emptyMap()
                }

                1 -> {
                    val entry = map.entries.first()
                    return Collections.singletonMap(entry.key, entry.value)
                }

                else -> {
                    return Collections.unmodifiableMap(LinkedHashMap(map))
                }
            }
        }

        // Not-modified (304) response; cached headers are added unless the response already has them.
        @kotlin.jvm.JvmStatic
        fun notModifiedResponse(
            request: com.android.volley.Request<*>,
            responseHeaders: List<com.android.volley.Header>?
        ): com.android.volley.NetworkResponse {
            // Without a cache entry, the 304 carries no body and only the response headers as
            // given, which may be null.
            val cached: com.android.volley.Cache.Entry =
                request.cacheEntry
                    ?: return com.android.volley.NetworkResponse(
                        304,
                        null,
                        true,
                        0L,
                        responseHeaders
                    )

            // Names are collected case-insensitively, so "etag" in the response hides a cached
            // "ETag".
            val headerNames: MutableSet<String> = TreeSet(String.CASE_INSENSITIVE_ORDER)
            // Once a cache entry exists, responseHeaders must be non-null, or this !! throws.
            if (!responseHeaders!!.isEmpty()) {
                for (header in responseHeaders) {
                    headerNames.add(header.name)
                }
            }

            // Response headers come first and keep their order. Cached headers are only appended
            // after them.
            val headers: MutableList<com.android.volley.Header> = ArrayList(responseHeaders)

            val cachedHeaders = cached.allResponseHeaders

            // The full cached header list is preferred. Only when it is null is the name-to-value
            // map used, which holds one value per name.
            if (cachedHeaders != null) {
                if (!cachedHeaders.isEmpty()) {
                    for (header in cached.allResponseHeaders as List<com.android.volley.Header>) {
                        if (!headerNames.contains(header.name)) {
                            headers.add(header)
                        }
                    }
                }
            } else {
                val cacheHeaders = cached.responseHeaders as Map<String, String>

                if (!cacheHeaders.isEmpty()) {
                    for (entry in cacheHeaders.entries) {
                        if (!headerNames.contains(entry.key)) {
                            headers.add(com.android.volley.Header(entry.key, entry.value))
                        }
                    }
                }
            }

            // Returns the cached body as data, marked not-modified with 0 network time. Example:
            // response [ETag: b] and cached [etag: a, Content-Type: text/html] give [ETag: b,
            // Content-Type: text/html].
            return com.android.volley.NetworkResponse(
                304,
                cached.data,
                true,
                0L,
                headers
            )
        }

        @kotlin.jvm.JvmStatic
        fun readOnlyList(list: List<Any?>): List<Any?> {
            // Same snapshot rule as readOnlyMap(): the shared empty list, a singleton, or an
            // unmodifiable view of an ArrayList copy that does not follow later changes to the
            // input.
            when (list.size) {
                0 -> {
                    return emptyList()
                }

                1 -> {
                    return Collections.singletonList(list.first())
                }

                else -> {
                    return Collections.unmodifiableList(ArrayList(list))
                }
            }
        }

        @kotlin.jvm.JvmStatic
        fun checkArgument(expression: Boolean, errorMessageTemplate: String, value: Long) {
            // lenientFormat puts value in place of the first %s in the template. Example: (false,
            // "size %s too big", 9) throws IllegalArgumentException("size 9 too big").
            if (!expression) {
                throw IllegalArgumentException(
                    com.google.common.base.Strings.lenientFormat(
                        errorMessageTemplate,
                        value
                    )
                )
            }
        }

        @kotlin.jvm.JvmStatic
        @Throws(IOException::class)
        fun inputStreamToBytes(
            inputStream: InputStream,
            contentLength: Int,
            pool: com.android.volley.toolbox.ByteArrayPool
        ): ByteArray {
            // contentLength only sets the initial capacity of the pooled output stream. The stream
            // is read to its end regardless.
            val output = com.android.volley.toolbox.PoolingByteArrayOutputStream(pool, contentLength)
            var buffer: ByteArray? = null
            try {
                // Borrows a read buffer of at least 1024 bytes from the pool. Each read() fills
                // part of it, and only the bytesRead bytes are copied out.
                buffer = pool.getBuf(1024)
                var bytesRead = inputStream.read(buffer)
                while (bytesRead != -1) {
                    output.write(buffer, 0, bytesRead)
                    bytesRead = inputStream.read(buffer)
                }
                // toByteArray() copies the collected bytes, so the result does not share memory
                // with pooled buffers released in the finally block.
                return output.toByteArray()
            } finally {
                // Runs on success and on failure. An error while closing is only logged, the read
                // buffer goes back to the pool and closing the output returns its own buffer.
                try {
                    inputStream.close()
                } catch (closeE: IOException) {
                    com.android.volley.VolleyLog.v("Error occurred when closing InputStream")
                }
                pool.returnBuf(buffer)
                output.close()
            }
        }

        @kotlin.jvm.JvmStatic
        fun enumEntriesList(entries: Array<out Enum<*>>): List<Enum<*>> {
            // asList() wraps the array without copying, so the list has a fixed size and reflects
            // later writes to the array.
            return entries.asList()
        }

        @kotlin.jvm.JvmStatic
        fun lazyValue(initializer: () -> Any?): Lazy<Any?> {
            // lazy() without a mode uses synchronized initialization, so concurrent first reads
            // see one computed value.
            return lazy(initializer)
        }

        @kotlin.jvm.JvmStatic
        fun lazyWithMode(
            mode: LazyThreadSafetyMode,
            initializer: (() -> Any?)?
        ): Lazy<Any?> {
            // Ordinal 0 gives a synchronized lazy, 1 a publication lazy and 2 an unsafe one; any
            // other ordinal throws.
            val ordinal = mode.ordinal
            val lazy: Lazy<Any?>
            // A null initializer fails with NullPointerException at the !! in whichever branch is
            // taken.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    lazy = lazy(LazyThreadSafetyMode.NONE, initializer!!)
                } else {
                    lazy = lazy(LazyThreadSafetyMode.PUBLICATION, initializer!!)
                }
            } else {
                lazy = lazy(initializer!!)
            }
            return lazy
        }

        @kotlin.jvm.JvmStatic
        @androidx.compose.runtime.Composable
        fun SaveableStateProvider(
            state: androidx.compose.runtime.saveable.SaveableStateHolder?,
            content: @androidx.compose.runtime.Composable () -> Unit
        ) {
            val composer = androidx.compose.runtime.currentComposer
            // Obtains the back-stack-entry view model from the current owner and points its
            // saveableStateHolderRef at state. It then provides saveable state for content, keyed
            // by that view model's id.
            run {
                composer.startReplaceableGroup(1729797275)
                // Fails with IllegalStateException when no ViewModelStoreOwner is in composition.
                val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: androidx.lifecycle.viewmodel.CreationExtras =
                    if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                // BackStackEntryIdViewModel is internal to navigation-compose, so it is reached by name.
                val modelClass = Class.forName("androidx.navigation.compose.BackStackEntryIdViewModel").kotlin
                composer.startReplaceableGroup(1673618944)
                val created = androidx.datastore.core.createViewModel(owner, modelClass, null, extras)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val holderViewModel = created
                // The WeakReference lets the holder be collected while the view model lives on in
                // the owner's store.
                com.valnemex.internal.LibraryAccess.set(holderViewModel, "saveableStateHolderRef", WeakReference(state))
                // state must be non-null, or this !! throws. The id from getId keys the saved
                // state, so content under the same entry gets back the same saved values.
                state!!.SaveableStateProvider(
                    com.valnemex.internal.LibraryAccess.call(holderViewModel, "getId")!!,
                    content
                )
            }
        }

        @kotlin.jvm.JvmStatic
        fun editPreferences(
            dataStore: androidx.datastore.core.DataStore<Preferences>,
            transform: (suspend (MutablePreferences) -> Unit)?,
            continuation: kotlin.coroutines.Continuation<Preferences>?
        ): Any? {
            // Starts DataStore.edit with transform and the caller's continuation, without
            // dispatching. The return value is either the updated Preferences or
            // COROUTINE_SUSPENDED, in which case the continuation is resumed later. Both arguments
            // must be non-null.
            return (dataStore::edit as (suspend (suspend (MutablePreferences) -> Unit) -> Preferences))
                .startCoroutineUninterceptedOrReturn(transform!!, continuation!!)
        }

        @kotlin.jvm.JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            // Allows tab and the printable ASCII range 0x20 to 0x7e. Any other control or
            // non-ASCII character throws. Example: name "X-Id" with value "a\nb" gives "Unexpected
            // char 0x0a at 1 in X-Id value: a\nb".
            for (i in 0 until value.length) {
                val char = value[i]
                // The two empty branches mark accepted characters, and the loop simply goes on to
                // the next one.
                if (char == '\t') {
                } else if (' ' <= char && char < '\u007f') {
                } else {
                    val exception = StringBuilder()
                    exception.append(
                        okhttp3.internal.format(
                            "Unexpected char %#04x at %d in %s value",
                            char.code, i, name
                        )
                    )
                    // The value is added to the message only when okhttp3.internal.isSensitiveHeader(name) is
                    // false.
                    val suffix = if (okhttp3.internal.isSensitiveHeader(name)) "" else ": ".plus(value)
                    throw IllegalArgumentException(
                        exception
                            .append(suffix).toString()
                    )
                }
            }
        }

        @kotlin.jvm.JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): okhttp3.internal.http.StatusLine {

            // Parses lines such as "HTTP/1.1 200 OK" or "ICY 200 OK" into a protocol, a
            // three-digit code and a message.
            val prefix = statusLine.startsWith("HTTP/1.", false)

            var i = 0

            val protocol: Protocol

            if (prefix) {
                // "HTTP/1.x" is 8 characters, so index 8 must be the space before the code.
                // "HTTP/1.1200" fails here.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
                // The digit at index 7 picks the protocol: '0' gives HTTP_1_0, '1' gives HTTP_1_1,
                // and any other character throws ProtocolException.
                val indexOfFirst = statusLine[7] - '0'
                if (indexOfFirst == 0) {
                    protocol = Protocol.HTTP_1_0
                } else if (indexOfFirst == 1) {
                    protocol = Protocol.HTTP_1_1
                } else {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                }
                i = 9
            } else {
                protocol =
                    if (statusLine.startsWith("ICY ", false)) {
                        // "ICY " lines are treated as HTTP/1.0, and the code starts right after
                        // the prefix at index 4.
                        Protocol.HTTP_1_0
                    } else {
                        throw ProtocolException("Unexpected status line: ".plus(statusLine))
                    }

                i += 4
            }

            // The three code characters must exist: "HTTP/1.1 20" fails here.
            if (statusLine.length < 3 + i) {
                throw ProtocolException("Unexpected status line: ".plus(statusLine))
            }

            val code: Int
            try {
                // Exactly three characters are parsed. A non-numeric code such as "2x0" turns the
                // NumberFormatException into a ProtocolException.
                val statusString = statusLine.substring(i, i + 3)
                code = Integer.parseInt(statusString)
            } catch (nfe: NumberFormatException) {
                throw ProtocolException("Unexpected status line: ".plus(statusLine))
            }
            val message: String
            // After the code there may be nothing, giving message "", or a space followed by the
            // message. "HTTP/1.1 404 Not Found" gives 404 and "Not Found", while "HTTP/1.1 2000"
            // throws.
            if (statusLine.length > i + 3) {
                if (statusLine[i + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: ".plus(statusLine))
                } else {
                    message = statusLine.substring(i + 4)
                }
            } else {
                message = ""
            }
            return okhttp3.internal.http.StatusLine(protocol, code, message)
        }

        @kotlin.jvm.JvmStatic
        fun checkHeaderName(name: String) {
            // Names must be non-empty and use only 0x21 to 0x7e, so spaces, tabs, control and
            // non-ASCII characters are rejected. Example: "X Id" fails with "Unexpected char 0x20
            // at 1 in header name: X Id". The name is always included in the message.
            require(name.isNotEmpty()) { "name is empty" }

            for (i in 0 until name.length) {
                val char = name[i]
                require(!(char < '!' || char >= '\u007f')) {
                    okhttp3.internal.format(
                        "Unexpected char %#04x at %d in header name: %s",
                        char.code,
                        i, name
                    )
                }
            }
        }

        @kotlin.jvm.JvmStatic
        fun newViewModelInstance(modelClass: Class<*>): androidx.lifecycle.ViewModel {
            try {
                // getDeclaredConstructor() also finds a non-public no-argument constructor.
                // Without setAccessible, newInstance() throws IllegalAccessException on one it
                // cannot reach.
                val constructor =
                    modelClass.getDeclaredConstructor()
                // An exception thrown inside the constructor arrives as InvocationTargetException.
                // It is not among the types caught below and leaves this method unwrapped.
                return constructor.newInstance() as androidx.lifecycle.ViewModel

            } catch (e: NoSuchMethodException) {
                // Each of the three caught failures becomes a RuntimeException that names the
                // class and keeps the original as its cause.
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @kotlin.jvm.JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position check. Unlike checkElementIndex, index == size is allowed, so for size 3 the valid values
            // are 0 through 3.
            if (index < 0 || index > size) {
                // The message comes from badElementIndex(). Index 5 with size 3 gives "index (5)
                // must not be greater than size (3)", and index 0 with size -1 throws
                // IllegalArgumentException instead.
                throw IndexOutOfBoundsException(
                    badElementIndex(
                        "index",
                        index,
                        size
                    )
                )
            }
        }

        @kotlin.jvm.JvmStatic
        @androidx.compose.runtime.Composable
        fun LocalOwnersProvider(
            entry: androidx.navigation.NavBackStackEntry?,
            state: androidx.compose.runtime.saveable.SaveableStateHolder?,
            content: @androidx.compose.runtime.Composable () -> Unit
        ) {
            // Makes entry the view-model store owner, lifecycle owner and saved-state registry
            // owner for content. It then wraps content in SaveableStateProvider() so saved UI
            // state belongs to that entry. entry must be non-null, or the first !! throws.
            run {
                // All three locals are provided before the inner lambda runs.
                // SaveableStateProvider() therefore reads entry as LocalViewModelStoreOwner and
                // creates its view model in entry's store.
                androidx.compose.runtime.CompositionLocalProvider(
                    *arrayOf<androidx.compose.runtime.ProvidedValue<*>>(
                        androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner provides entry!!,
                        androidx.lifecycle.compose.LocalLifecycleOwner provides entry,
                        androidx.compose.ui.platform.LocalSavedStateRegistryOwner provides entry
                    ),
                    content = {
                        SaveableStateProvider(state, content)
                    }
                )
            }
        }
    }
}
