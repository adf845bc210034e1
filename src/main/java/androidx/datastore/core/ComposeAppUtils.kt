@file:JvmName("ComposeAppUtils")

package androidx.datastore.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.runtime.collectAsState
import androidx.navigation.compose.LocalOwnersProvider
import androidx.compose.foundation.text.FilterSetterReference
import androidx.compose.material3.SurfaceComposable
import androidx.compose.material3.TextComposable
import androidx.compose.material3.TypographyLocal
import androidx.compose.material3.ProgressIndicatorComposables
import androidx.compose.material3.Material3Composables
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.SupportSQLiteQuery
import com.app.mlounge.data.local.AppDatabase
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.data.remote.model.TmdbGenre
import com.app.mlounge.ui.ModifierRestartLambda
import com.app.mlounge.ui.components.ComposableLambdas
import com.app.mlounge.ui.components.ErrorMessageRestartLambda
import com.app.mlounge.ui.components.FilterChipContent
import com.app.mlounge.ui.components.IndexedButtonContent
import com.app.mlounge.ui.components.PinDialogContent
import com.app.mlounge.ui.components.ComposableInvocation
import com.app.mlounge.ui.components.PinEntryContent
import com.app.mlounge.ui.components.TextLabel
import com.app.mlounge.ui.components.PinFocusKeyboardEffect
import com.app.mlounge.ui.components.PinInteractionEffect
import com.app.mlounge.ui.screens.adult.GridContentBuilder
import com.app.mlounge.ui.screens.adult.ScreenRestartLambda
import com.app.mlounge.ui.screens.anime.LoadMoreAnimeCoroutine
import com.app.mlounge.ui.screens.downloads.DownloadsContent
import com.app.mlounge.ui.screens.history.HistoryGridContent
import com.app.mlounge.ui.screens.history.HistoryItemClickAction
import com.app.mlounge.ui.screens.history.HistoryLambda
import com.app.mlounge.ui.screens.history.HistoryTextLambda
import com.app.mlounge.ui.screens.movies.LoadMoreMoviesEffect
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.ContentViewModel
import com.app.mlounge.ui.viewmodel.WatchlistViewModel
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import java.security.cert.Certificate
import kotlin.reflect.KClass
import kotlin.time.DurationUnit

@JvmField
var transitionApiEnabled: Boolean = true

const val defaultFlagsB: Int = 0

const val defaultFlagsC: Int = 0

const val defaultFlagsD: Int = 0

const val defaultFlagsE: Int = 0

/**
 * Continuations that are not ContinuationImpl are returned unchanged (the stdlib's intercepted()).
 */
fun Continuation<Any?>.interceptedContinuation(): Continuation<Any?> =
    intercepted()

/**
 * Bitmap.Config.HARDWARE exists only from API 26, so the SDK check comes first and && keeps older
 * devices from reading that enum constant at all; there the answer is always false. A null config
 * also gives false, because null never equals HARDWARE.
 */
fun isHardwareConfig(config: Bitmap.Config?): Boolean =
    Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE

/**
 * Collections.singletonList accepts null, so singletonOf(null) is a one-element list holding null.
 * The list has a fixed size of one, and add, remove or set throw UnsupportedOperationException.
 */
fun singletonOf(one: Any?): List<Any?> =
    Collections.singletonList(one)

/**
 * Applies the configuration's font weight adjustment to base and returns null when nothing
 * applies. The adjustment field exists from API 31, and both Int.MAX_VALUE and 0 count as no
 * adjustment. A null base also gives null. Otherwise the weight is base.weight plus the
 * adjustment, clamped to 1..1000, and italics are kept. For example, a 400 base with +300 gives
 * 700, and a 900 base with +300 gives 1200, which is clamped to 1000.
 */
fun createWeightedTypeface(configuration: Configuration, base: Typeface?): Typeface? =
    if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE && configuration.fontWeightAdjustment != 0 && base != null) {
            Typeface.create(
                base,
                (configuration.fontWeightAdjustment + base.weight).coerceIn(1, 1000),
                base.isItalic
            )
    } else null

/**
 * Emits the non-empty cue group found at startTimeUs for entry index. It lasts until the value
 * resolver.getEventTime gives for index + 1.
 */
fun emitCueAt(
    resolver: Subtitle,
    index: Int,
    consumer: Consumer<CuesWithTiming>
) {
    // The cues are looked up at the entry's own start time, so the group is whatever is active
    // from this event until the next one.
    val startTimeUs = resolver.getEventTime(index)
    val cueGroup = resolver.getCues(startTimeUs)
    // An empty group means nothing is shown in this interval. Returning here also means the
    // last-index check below only fires when the final entry actually carries cues.
    if (cueGroup.isEmpty()) {
        return
    }
    // A non-empty group at the last entry has no following event time to end it, so the call
    // throws IllegalStateException instead of emitting an open-ended cue.
    if (index == resolver.eventTimeCount - 1) {
        throw IllegalStateException()
    }
    // For example, event times 0, 1000 and 2500 with index 1 give a start of 1000 and a duration
    // of 1500. Two entries with equal times give 0, and the check below then drops the cue.
    val durationUs = resolver.getEventTime(index + 1) - resolver.getEventTime(index)
    if (durationUs > 0) {
        consumer.accept(CuesWithTiming(cueGroup, startTimeUs, durationUs))
    }
}

/**
 * Reads the charset parameter from the Content-Type header. The map lookup is case-sensitive on
 * the key, so a header stored as "content-type" is not found. A null map or a missing header gives
 * the ISO-8859-1 default.
 */
fun parseCharset(responseHeaders: Map<String, String>?): String {
    val headerContentType = responseHeaders?.get("Content-Type") ?: return "ISO-8859-1"
    // The media type before the first ';' is dropped, so only the parameters after it are
    // searched, in order, and the first matching one wins.
    val params = headerContentType.split(";").drop(1)
    for (param in params) {
        // For example, "text/html; charset=UTF-8" yields the parameter " charset=UTF-8", which
        // trims and splits into ["charset", "UTF-8"], so "UTF-8" is returned. "charset=" leaves a
        // trailing empty string that dropLastWhile removes, so only one element remains and it is
        // skipped. "a=b=c" has three parts and is skipped as well. The name match is
        // case-sensitive, and quotes around a value are kept.
        val kvPair = param.trim().split("=").dropLastWhile { it.isEmpty() }
        if (kvPair.size == 2 && kvPair[0] == "charset") {
            return kvPair[1]
        }
    }
    // Reached when no parameter is named exactly charset with a single value after it.
    return "ISO-8859-1"
}

/**
 * Parses an HTTP date in the fixed English "EEE, dd MMM yyyy HH:mm:ss zzz" pattern and returns
 * milliseconds since the epoch.
 */
fun parseHttpDate(dateStr: String): Long {
    return try {
        // A new SimpleDateFormat is made on every call because the class holds mutable parse state
        // and is not thread-safe. Locale.US keeps day and month names English whatever the device
        // locale is.
        val formatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        // The GMT time zone only applies when the zone text in the input cannot set one itself. A
        // zone present in dateStr still decides the result.
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        // parse(String) throws ParseException on bad input rather than returning null, so failures
        // go to the catch below.
        formatter.parse(dateStr)!!.time
    } catch (e: ParseException) {
        if (dateStr == "0" || dateStr == "-1") {
            // "0" and "-1" only go to the debug log.
            com.android.volley.VolleyLog.v("Unable to parse dateStr: %s, falling back to 0", dateStr)
        } else {
            // Strings other than "0" and "-1" are logged at error level together with the
            // exception, so malformed headers show up in the logs.
            com.android.volley.VolleyLog.e(
                e,
                "Unable to parse dateStr: %s, falling back to 0",
                dateStr
            )
        }
        // Every unparseable string yields 0. A caller therefore cannot tell a failed parse from
        // the epoch itself and should treat 0 as no usable date.
        0
    }
}

/**
 * Every method other than exactly "GET" and "HEAD" counts as unsafe. The comparison is
 * case-sensitive, so "get", "head" and an empty string also return true.
 */
fun isUnsafeMethod(method: String): Boolean =
    method != "GET" && method != "HEAD"

/**
 * Delegates straight to the database with no extra arguments. The caller owns the returned Cursor
 * and has to close it.
 */
fun queryCursor(database: AppDatabase, query: SupportSQLiteQuery): Cursor =
    database.query(query)

/**
 * Builds the PlayerId that tags a player's metrics with a platform log session. The media metrics
 * service is looked up by name. When the service is absent or no listener can be made, a warning
 * is logged and the id carries LOG_SESSION_ID_NONE. A null playerName becomes an empty string on
 * both paths.
 */
fun createPlaybackSessionLogger(
    owner: Context,
    player: androidx.media3.exoplayer.ExoPlayer,
    usePlatformDiagnostics: Boolean,
    playerName: String?
): androidx.media3.exoplayer.analytics.PlayerId {
    // getSystemService returns null where the service does not exist, so the cast is to a nullable
    // type and does not throw in that case.
    val mediaMetricsManager = owner.getSystemService("media_metrics") as MediaMetricsManager?
    val metricsListener = if (mediaMetricsManager == null) {
        null
    } else {
        // The listener is created from owner rather than from mediaMetricsManager. The manager
        // only decides whether creating one is attempted.
        androidx.media3.exoplayer.analytics.MediaMetricsListener.create(owner)
    }
    // A null listener takes the same fallback as a missing service, so callers always get a
    // PlayerId and never null.
    if (metricsListener == null) {
        androidx.media3.common.util.Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.")
        return androidx.media3.exoplayer.analytics.PlayerId(playerName.orEmpty()).apply { logSessionId = LogSessionId.LOG_SESSION_ID_NONE }
    }
    // metricsListener is added to the player's analytics listeners only when usePlatformDiagnostics is true. The returned logger
    // uses its session id either way.
    if (usePlatformDiagnostics) {
        player.addAnalyticsListener(metricsListener)
    }
    // The session id comes from the listener even when it was not attached to the player, so the
    // id and the listener always share one session.
    return androidx.media3.exoplayer.analytics.PlayerId(playerName.orEmpty()).apply { logSessionId = metricsListener.logSessionId }
}

/**
 * Saturates instead of wrapping. For example, 5,000,000,000 gives 2147483647 and -5,000,000,000
 * gives -2147483648, where a plain toInt() would keep only the low 32 bits. Compare toIntChecked,
 * which throws instead.
 */
fun clampToInt(value: Long): Int =
    value.coerceIn(-2147483648L, 2147483647L).toInt()

/**
 * From API 29, suppressLayout is public and is called directly. On older levels the call is
 * attempted only while transitionApiEnabled is true.
 */
fun setSuppressLayout(view: ViewGroup, suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        view.suppressLayout(suppress)
    } else if (transitionApiEnabled) {
        try {
            view.suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            // After this, every later call on an older device skips the attempt, for all views.
            // Errors other than NoSuchMethodError are not caught and propagate to the caller.
            transitionApiEnabled = false
        }
    }
}

/**
 * Converts boxed numbers to an IntArray in iteration order. Each element is narrowed with toInt(),
 * so 2.9 becomes 2 and a Long beyond the Int range keeps only its low 32 bits. A null element
 * throws NullPointerException at the !! below.
 */
fun toIntArray(numbers: Collection<Number?>): IntArray {
    // Lists backed by an int array are copied directly.
    if (numbers.javaClass.name == "com.google.common.primitives.Ints\$IntArrayAsList") {
        return com.google.common.primitives.Ints.toArray(numbers)
    }
    // toTypedArray takes a snapshot, so the length and contents are fixed before the loop runs.
    val boxed = numbers.toTypedArray()
    val length = boxed.size
    val result = IntArray(length)
    for (i in 0 until length) {
        result[i] = boxed[i]!!.toInt()
    }
    return result
}

/**
 * Cues from the range start onwards are emitted first. When timeInfo.outputAllCues is set, the earlier cues
 * follow, so consumer does not receive them in time order.
 */
fun emitCuesInRange(
    resolver: Subtitle,
    timeInfo: SubtitleParser.OutputOptions,
    consumer: Consumer<CuesWithTiming>
) {
    // hasLeadingCue records whether a partial cue starting at timeInfo.startTimeUs was emitted.
    // The outputAllCues pass reads it twice: to stop its loop one entry earlier and to emit the
    // piece that ends where the partial cue begins.
    var hasLeadingCue = false
    var leadingCueIndex = 0
    // When timeInfo.startTimeUs holds -9223372036854775807, this step is skipped. leadingCueIndex stays 0
    // and every entry is emitted in index order.
    if (timeInfo.startTimeUs != -9223372036854775807L) {
        // getNextEventTimeIndex returns the first entry whose time is after timeInfo.startTimeUs.
        // An entry exactly at the start is picked up by the step just below.
        leadingCueIndex = resolver.getNextEventTimeIndex(timeInfo.startTimeUs)
        // A -1 from resolver.getNextEventTimeIndex becomes resolver.eventTimeCount, so the main loop emits nothing and only the
        // leading or earlier cues can appear.
        if (leadingCueIndex == -1) {
            leadingCueIndex = resolver.eventTimeCount
        }
        if (leadingCueIndex > 0 && resolver.getEventTime(leadingCueIndex - 1) == timeInfo.startTimeUs) {
            // A cue starting exactly at the range start is included.
            leadingCueIndex -= 1
        }

        if (timeInfo.startTimeUs != -9223372036854775807L && leadingCueIndex < resolver.eventTimeCount) {
            val leadingCueGroup = resolver.getCues(timeInfo.startTimeUs)
            // This is the time of the first entry the main loop will emit. The leading cue is cut
            // at it, so the two do not overlap.
            val startTimeUs: Long = resolver.getEventTime(leadingCueIndex)
            // When timeInfo.startTimeUs falls inside a non-empty group, the part from timeInfo.startTimeUs up to the
            // next entry is emitted on its own. For example, timeInfo.startTimeUs = 500 and startTimeUs =
            // 2000 give a cue of 1500 starting at 500.
            if (!leadingCueGroup.isEmpty() && timeInfo.startTimeUs < startTimeUs) {
                hasLeadingCue = true
                consumer.accept(
                    CuesWithTiming(leadingCueGroup, timeInfo.startTimeUs, startTimeUs - timeInfo.startTimeUs)
                )
            }
        }
    }

    // Each entry from leadingCueIndex to the end goes through emitCueAt. That call skips empty
    // groups and zero-length intervals, and throws only if the last entry still has cues.
    for (index in leadingCueIndex until resolver.eventTimeCount) {
        emitCueAt(resolver, index, consumer)
    }

    if (timeInfo.outputAllCues) {
        // Also emit the cues before the range start.
        val overhangingCueIndex = if (hasLeadingCue) leadingCueIndex - 1 else leadingCueIndex
        // For example, take entries at 200, 2000 and 3000 with timeInfo.startTimeUs = 500.
        // leadingCueIndex is 1, and the leading cue runs from 500 to 2000. The main loop covers
        // indexes 1 and 2. Here overhangingCueIndex is 0, so this loop emits nothing and only the
        // 200–500 piece follows.
        for (index in 0 until overhangingCueIndex) {
            emitCueAt(resolver, index, consumer)
        }
        if (hasLeadingCue) {
            // For example, an entry at 200 with timeInfo.startTimeUs = 500 gives a cue of 300 starting at
            // 200, ending where the 1500 piece above begins.
            consumer.accept(
                CuesWithTiming(
                    resolver.getCues(timeInfo.startTimeUs),
                    resolver.getEventTime(overhangingCueIndex),
                    timeInfo.startTimeUs - resolver.getEventTime(overhangingCueIndex)
                )
            )
        }
    }
}

// Returns the raw value of a duration.
fun toDurationFromInt(value: Int, unit: DurationUnit): Long =
    if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
        // For SECONDS and finer units, any Int value fits the nanosecond form, since even 2^31
        // seconds is about 2.1e18 nanoseconds, below the 4.6e18 bound. So no range check is made
        // here. Coarser units go through toDurationFromLong. Shifting left by one leaves the low
        // bit 0, the nanosecond tag, while durationOfMillis sets it to 1.
        androidx.datastore.preferences.core.ScreenHelpers.durationInUnit(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
    } else {
        toDurationFromLong(value.toLong(), unit)
    }

// Returns the raw value of a duration; values out of the nanosecond range are kept in milliseconds.
fun toDurationFromLong(value: Long, unit: DurationUnit): Long {
    val nanoseconds = DurationUnit.NANOSECONDS
    // The bound is converted into unit rather than value into nanoseconds, so the range test below
    // cannot overflow even for very large inputs.
    val maxInUnit = androidx.datastore.preferences.core.ScreenHelpers.durationInUnit(4611686018426999999L, nanoseconds, unit)
    // Values within ±maxInUnit are stored as nanoseconds shifted left by one, which keeps
    // sub-millisecond precision.
    if (-maxInUnit <= value && value <= maxInUnit) {
        return androidx.datastore.preferences.core.ScreenHelpers.durationInUnit(value, unit, nanoseconds) shl 1
    }
    // Values beyond the bound lose sub-millisecond precision. They are converted to milliseconds
    // and clamped to ±4611686018427387903, so that the shift and +1 in durationOfMillis stay
    // within Long: the largest result is exactly Long.MAX_VALUE.
    return durationOfMillis(
        androidx.datastore.preferences.core.ScreenHelpers.convertDuration(value, unit, DurationUnit.MILLISECONDS)
            .coerceIn(-4611686018427387903L, 4611686018427387903L)
    )
}

/**
 * For example, 1500 ms gives (1500 shl 1) + 1 = 3001. An odd raw value marks milliseconds and an
 * even one marks nanoseconds, matching the two branches of toDurationFromLong.
 */
fun durationOfMillis(millis: Long): Long =
    (millis shl 1) + 1L

/**
 * Accepts an optional '-' followed by ASCII decimal digits and returns null for anything else: an
 * empty string, a lone "-", a leading '+', spaces, non-ASCII digits, or a value outside the Int
 * range. Nothing is thrown for bad input.
 */
fun parseIntOrNull(value: String): Int? {
    var result: Long? = null
    if (value.isNotEmpty()) {
        val negative = value[0] == '-'
        var index = if (negative) 1 else 0
        if (index != value.length) {
            val first = value[index++]
            // Character.digit with radix 36 also accepts letters, so the 0..9 range test rejects
            // them. Characters from U+0080 upwards are turned into -1 before the call, which shuts
            // out other scripts' digits.
            val firstDigit = if (first < '\u0080') Character.digit(first, 36) else -1
            if (firstDigit >= 0 && firstDigit < 10) {
                // Accumulated as a negative number so that Long.MIN_VALUE fits.
                var accum = -firstDigit.toLong()
                // cap is the most negative value that can still be multiplied by 10 without
                // leaving Long. An accumulator already below it fails the parse instead of
                // wrapping.
                val cap = Long.MIN_VALUE / 10
                var failed = false
                while (index < value.length) {
                    val ch = value[index++]
                    val digit = if (ch < '\u0080') Character.digit(ch, 36) else -1
                    // One test covers a non-digit character and a value about to overflow on
                    // multiplication. Either one marks the whole string as failed.
                    if (digit < 0 || digit >= 10 || accum < cap) {
                        failed = true
                        break
                    }
                    accum *= 10
                    // After the multiply, subtracting digit must not pass Long.MIN_VALUE. This
                    // comparison catches that case before the subtraction can wrap.
                    if (accum < digit + Long.MIN_VALUE) {
                        failed = true
                        break
                    }
                    accum -= digit
                }
                if (!failed) {
                    // A negative input keeps the accumulator as it is. A positive one is negated,
                    // except when its magnitude reached Long.MIN_VALUE, which has no positive
                    // counterpart; result then stays null.
                    if (negative) {
                        result = accum
                    } else if (accum != Long.MIN_VALUE) {
                        result = -accum
                    }
                }
            }
        }
    }
    // For example, "123" builds -1, -12 and -123 and returns 123. "-2147483648" passes both checks
    // and is returned. "2147483648" parses as a Long but fails the Int round trip here, so it
    // gives null.
    return if (result != null && result == result.toInt().toLong()) result.toInt() else null
}

/**
 * Looks up a view model inside its own replaceable group, so the lookup takes one stable place in
 * the slot table. The start and end calls must stay paired around createViewModel, which does the
 * actual store lookup with modelClass turned into a KClass.
 */
fun obtainViewModel(
    modelClass: Class<*>,
    storeOwner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
    composer: androidx.compose.runtime.Composer
): ViewModel {
    composer.startReplaceableGroup(-1566358618)
    val viewModel = createViewModel(storeOwner, modelClass.kotlin, factory, extras)
    composer.endReplaceableGroup()
    return viewModel
}

/**
 * Runs block with receiver on the calling thread up to its first suspension, with no dispatcher
 * involved. If the block finishes without suspending, its value is returned and completion is
 * never resumed. Otherwise completion receives the result later.
 */
@Suppress("UNCHECKED_CAST")
fun startSuspendBlock(
    block: suspend (Any?) -> Any?,
    receiver: Any?,
    completion: Continuation<Any?>
): Any? {
    // The stdlib wraps the completion in a continuation of its own before the block is invoked.
    // On the JVM a one-parameter suspend function type is a Function2 whose last argument is the
    // continuation, and this cast depends on that. The result can be COROUTINE_SUSPENDED as well
    // as a value.
    return (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion)
}

/**
 * Composable anime catalogue written against the Composer directly. It resolves a
 * ContentViewModel, collects seven of its flows as state, and lays out a title, a row of type
 * chips and genre chips. Below them comes a loading placeholder, an error with retry, or a lazy
 * grid with an optional spinner on top. The last visible grid index keys a load-more effect. Every
 * start call on the composer is matched by an end call in the same branch, and the remembered
 * slots are read in a fixed order. Changing that order or count shifts the slot table.
 */
@Suppress("UNCHECKED_CAST")
fun AnimeScreen(
    onAnimeClick: (String) -> Unit,
    viewModel: ContentViewModel?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // The restart group lets this function be recomposed on its own. Its end call at the bottom
    // returns the scope that receives the restart lambda.
    composer.startRestartGroup(-127353463)
    // Bits 1–3 hold onAnimeClick's field: 4 when composer.changedInstance reports it, else 2. OR-ing 0x10 fixes
    // the viewModel field at 2. The skip test masks 0x13 and needs 0x12 (18): both fields at 2,
    // bit 0 of changed clear, and composer.skipping true.
    val dirty = changed or (if (composer.changedInstance(onAnimeClick)) 4 else 2) or 0x10
    // Holds the view model that the restart lambda will pass back in. When skipped, it is the
    // argument as given; otherwise it is the one used for this pass.
    val usedViewModel: ContentViewModel?
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
        usedViewModel = viewModel
    } else {
        // startDefaults and endDefaults bracket the evaluation of the default viewModel argument.
        // They must enclose both branches below.
        composer.startDefaults()
        val dirtyAfterDefaults: Int
        // The viewModel argument is kept only when bit 0 of changed is set and composer.defaultsInvalid is
        // false. Otherwise a view model is looked up from the nearest ViewModelStoreOwner,
        // whatever was passed in.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            usedViewModel = viewModel
            // Bits 4–6, the viewModel field, are cleared on both paths. Later change tests read
            // only onAnimeClick's field through the 0xe mask.
            dirtyAfterDefaults = dirty and 0x70.inv()
        } else {
            composer.startReplaceableGroup(1890788296)
            // Throws when the composition has no ViewModelStoreOwner, so this screen must be
            // hosted under one, such as an activity or a navigation entry.
            val owner = androidx.lifecycle.viewmodel.compose.ViewModelStoreOwners.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // The factory from DetailScreens.hiltViewModelFactory is passed into createViewModel.
            // A non-null factory there takes precedence over the owner's default factory.
            val factory = androidx.customview.widget.DetailScreens.hiltViewModelFactory(owner, composer)
            composer.startReplaceableGroup(1729797275)
            // Owners that supply default creation extras pass them on. Any other owner uses
            // CreationExtras.Empty.
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
            val created = obtainViewModel(ContentViewModel::class.java, owner, factory, extras, composer)
            // These two calls close the groups opened by the two startReplaceableGroup calls
            // above. Both must run for the group stack to balance.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            usedViewModel = created as ContentViewModel
            dirtyAfterDefaults = dirty and 0x70.inv()
        }
        composer.endDefaults()
        // A caller that sets bit 0 of changed keeps its own viewModel, so it must pass a non-null
        // one or this !! throws NullPointerException.
        val screenViewModel = usedViewModel!!
        // collectAsState turns each flow into state that is read during composition, so each new
        // emission recomposes this function.
        val animeList = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.items, composer)
        val genres = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.genres, composer)
        val isLoading = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.isLoading, composer)
        val isLoadingMore = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.isLoadingMore, composer)
        val error = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.error, composer)
        val selectedGenre = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.selectedGenre, composer)
        val selectedType = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.selectedType, composer)
        // Reading layoutInfo here makes the last visible index an input of this composition. It is
        // null while the grid shows no items.
        val gridState = androidx.compose.foundation.lazy.grid.LazyGridStates.rememberLazyGridState(composer)
        val lastVisibleItem =
            gridState.layoutInfo.visibleItemsInfo.lastOrNull()
        val lastVisibleIndex: Int? = lastVisibleItem?.index
        composer.startReplaceGroup(-1763349834)
        val loadMoreChanged = composer.changed(gridState) or composer.changed(animeList) or composer.changedInstance(screenViewModel)
        var loadMoreEffect = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // The load-more effect is rebuilt when the grid state, the list state object or the view
        // model instance changes. Otherwise the remembered instance is reused, so its identity
        // stays stable across recompositions.
        if (loadMoreChanged || loadMoreEffect === empty) {
            loadMoreEffect = LoadMoreAnimeCoroutine(gridState, screenViewModel, animeList, null)
            composer.updateRememberedValue(loadMoreEffect)
        }
        composer.endReplaceGroup()
        // Runs again whenever the last visible grid index changes.
        androidx.compose.runtime.EffectCalls.LaunchedEffect(composer, lastVisibleIndex, loadMoreEffect as (Any?, Any?) -> Any?)
        // The plain Modifier companion is the starting point for every padding, clip and size
        // chain below.
        val root = androidx.compose.ui.Modifier
        val fillMaxSize = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
        val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        // The node sequence here repeats for every layout below. A reusable node is started, then
        // created on first insertion or reused. Its measure policy, composition locals and key
        // hash are set, then its modifier, and endNode closes it.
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
        val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs, which
        // avoids a write on every recomposition.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, setModifier)
        val headlineStyle = (composer.consume(TypographyLocal.LocalTypography) as androidx.compose.material3.Typography).headlineMedium
        val titleColor = (composer.consume(androidx.compose.material3.ColorSchemeTokens.LocalColorScheme) as androidx.compose.material3.ColorScheme).onBackground
        val outerPadding = 16f
        val smallPadding = 4f
        // The trailing integers are this call's Compose flag words. They must stay in step with
        // which arguments are passed positionally.
        TextComposable.Text(
            "Anime",
            androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(root, outerPadding, outerPadding, 0.0f, smallPadding, 4),
            titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 54, 0, 65528
        )
        // The chip row gets horizontal and vertical padding, and its children are spaced by the
        // same value used for the chips' corner radius.
        val rowModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(root, outerPadding, smallPadding)
        val chipCorner = 8f
        val rowPolicy = androidx.compose.foundation.layout.RowPolicy.rowMeasurePolicy(
            androidx.compose.foundation.layout.SpacedBy(chipCorner),
            androidx.compose.ui.Alignment.Top,
            composer,
            6
        )
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowContentModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowPolicy, setMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowContentModifier, setModifier)
        composer.startReplaceGroup(-1761963076)
        // The first value of each pair is the type key compared with selectedType and captured in
        // the chip's click lambda. The second is only displayed.
        for (entry in listOf(
            Pair("tv", "TV"),
            Pair("movie", "Movies"),
            Pair("ova", "OVA"),
            Pair("ona", "ONA"),
            Pair("special", "Special")
        )) {
            val typeKey = entry.first
            val typeLabel = entry.second
            // Each chip keeps its own interaction source, so focus is tracked per chip. The group
            // key is the same on every pass, so a chip's position in the list decides which slot
            // it reads.
            composer.startReplaceGroup(533066666)
            var interactionSlot = composer.rememberedValue()
            if (interactionSlot === empty) {
                interactionSlot = android.support.v4.media.session.ComposeOutlines.rememberInteractionSource(composer)
            }
            val interactionSource = interactionSlot as androidx.compose.foundation.interaction.MutableInteractionSource
            composer.endReplaceGroup()
            // When focused, the 2-wide border takes the focus colour. Unfocused chips draw a
            // transparent border of the same width, so their size does not change with focus.
            val focused = _COROUTINE.IconsAndFocus.collectIsFocusedAsState(interactionSource, composer, 6)
            val chipModifier = androidx.compose.foundation.FoundationModifiers.border(
                androidx.compose.ui.draw.ClipModifier.clip(root, androidx.compose.foundation.shape.RoundedCornerShapes.of(chipCorner)),
                2f,
                if (focused.value as Boolean) AppColors.focusBorder else androidx.compose.ui.graphics.Color.Transparent,
                androidx.compose.foundation.shape.RoundedCornerShapes.of(chipCorner)
            )
            composer.startReplaceGroup(533081091)
            val clickChanged = composer.changedInstance(screenViewModel) or composer.changed(typeKey)
            var onClick = composer.rememberedValue()
            // The click lambda is rebuilt only when the view model instance or this chip's key
            // changes, so recompositions reuse it.
            if (clickChanged || onClick === empty) {
                onClick = coil3.ClickLambda(4, screenViewModel, typeKey)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            val clickableModifier = androidx.compose.foundation.FocusableModifier.focusable(
                androidx.compose.foundation.FoundationModifiers.clickable(chipModifier, interactionSource, null, false, null, onClick as () -> Unit, 28),
                interactionSource,
                1
            )
            // The selected chip is tinted with the accent colour at 30% alpha and the others use
            // the chip background. The comparison is to the current selectedType value.
            val chipColor = if ((selectedType.value as String?) == typeKey) {
                androidx.compose.ui.graphics.ColorBox.withAlpha(0.3f, AppColors.accent)
            } else {
                AppColors.chipBackground
            }
            SurfaceComposable.Surface(
                clickableModifier,
                androidx.compose.foundation.shape.RoundedCornerShapes.of(chipCorner),
                chipColor, 0L, 0.0f, 0.0f,
                androidx.compose.runtime.internal.ComposableLambdas.remember(
                    2002892753,
                    FilterChipContent(typeKey, typeLabel, selectedType, 1),
                    composer
                ),
                composer, 12582912, 120
            )
        }
        composer.endReplaceGroup()
        // Closes the chip row node opened above. The column node stays open until the end of the
        // function.
        composer.endNode()
        val genreList = genres.value as List<*>
        val currentGenre = selectedGenre.value as String?
        composer.startReplaceGroup(1393366008)
        val genreChanged = composer.changedInstance(screenViewModel)
        var onGenreSelected = composer.rememberedValue()
        if (genreChanged || onGenreSelected === empty) {
            // The genre callback is a bound reference to setGenre on this view model instance. It
            // is remembered until the instance changes.
            onGenreSelected = FilterSetterReference(
                1, screenViewModel, ContentViewModel::class.java, "setGenre", "setGenre(Ljava/lang/String;)V", 0, 5
            )
            composer.updateRememberedValue(onGenreSelected)
        }
        composer.endReplaceGroup()
        androidx.datastore.preferences.protobuf.CatalogScreens.GenreChips(
            genreList, currentGenre, onGenreSelected as (Any?) -> Unit, null, composer, 0
        )
        // Branch order matters. The placeholder wins while loading with nothing to show. The error
        // view appears only with an error and no items. Any items present go to the grid even
        // while an error is set.
        if (isLoading.value as Boolean && (animeList.value as List<*>).isEmpty()) {
            composer.startReplaceGroup(1393369015)
            EmptyPlaceholder(null, composer, 0)
            composer.endReplaceGroup()
        } else if ((error.value as String?) != null && (animeList.value as List<*>).isEmpty()) {
            composer.startReplaceGroup(1393371332)
            // The preceding null check guarantees a value here, because error is read again from
            // the same state within this composition.
            val message = (error.value as String?)!!
            composer.startReplaceGroup(1393372633)
            val retryChanged = composer.changedInstance(screenViewModel)
            var onRetry = composer.rememberedValue()
            if (retryChanged || onRetry === empty) {
                // Retry is a bound reference to loadAnime on the view model. ErrorMessage shows
                // its button only because this callback is non-null.
                onRetry = androidx.activity.RetryReference(
                    0, screenViewModel, ContentViewModel::class.java, "loadAnime", "loadAnime()V", 0, 7
                )
                composer.updateRememberedValue(onRetry)
            }
            composer.endReplaceGroup()
            ErrorMessage(message, onRetry as () -> Unit, null, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(244978640)
            val boxFill = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
            val boxPolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, boxFill)
            val boxFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            val boxSetMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxPolicy, boxSetMeasurePolicy)
            val boxSetLocals = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocals, boxSetLocals)
            val boxSetKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
            }
            val boxSetModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxModifier, boxSetModifier)
            // Adaptive columns fit as many cells of at least 85 dp as the width allows, so the
            // number of columns changes with screen size.
            val gridCells = androidx.compose.foundation.lazy.grid.GridCells.Adaptive(85f.dp)
            val gridPadding = 12f
            val contentPadding = androidx.compose.foundation.layout.DpPaddingValues(gridPadding, gridPadding, gridPadding, gridPadding)
            val horizontalArrangement = androidx.compose.foundation.layout.SpacedBy(chipCorner)
            val verticalArrangement = androidx.compose.foundation.layout.SpacedBy(chipCorner)
            composer.startReplaceGroup(-1761896433)
            // The grid content is rebuilt when the list state, the isLoadingMore state or
            // onAnimeClick changes. (dirtyAfterDefaults and 0xe) == 4 is true when onAnimeClick
            // was reported as changed.
            val contentChanged = composer.changed(animeList) or ((dirtyAfterDefaults and 0xe) == 4) or
                composer.changed(isLoadingMore)
            var gridContent = composer.rememberedValue()
            if (contentChanged || gridContent === empty) {
                gridContent = GridContentBuilder(animeList, onAnimeClick, isLoadingMore, 1)
                composer.updateRememberedValue(gridContent)
            }
            composer.endReplaceGroup()
            androidx.compose.foundation.lazy.grid.LazyVerticalGridAndIcons.LazyVerticalGrid(
                gridCells, boxFill, gridState, contentPadding, verticalArrangement, horizontalArrangement,
                null, false, gridContent as (Any?) -> Unit, composer, 1772592, 400
            )
            composer.startReplaceGroup(-1761864479)
            // When items are already shown, a new load draws a centred spinner on top of the grid
            // instead of replacing it.
            if (isLoading.value as Boolean && !(animeList.value as List<*>).isEmpty()) {
                val indicatorPolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                val indicatorKeyHash = composer.compoundKeyHash
                val indicatorLocals = composer.currentCompositionLocalMap
                val indicatorModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, boxFill)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, indicatorPolicy, boxSetMeasurePolicy)
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, indicatorLocals, boxSetLocals)
                if (composer.inserting || composer.rememberedValue() != indicatorKeyHash) {
                    android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(indicatorKeyHash, composer, indicatorKeyHash, boxSetKeyHash)
                }
                androidx.compose.runtime.RuntimeCalls.updaterSet(composer, indicatorModifier, boxSetModifier)
                ProgressIndicatorComposables.CircularProgressIndicator(null, AppColors.accent, 0.0f, 0L, 0, composer, 48, 29)
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.endNode()
            composer.endReplaceGroup()
        }
        // Closes the outer column. The restart scope below is taken on both the skipped and the
        // composed paths.
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda calls the screen again with the original changed word and the view
        // model used this time, so later recompositions keep the same model.
        scope.updateScope(ScreenRestartLambda(changed, 1, onAnimeClick, usedViewModel) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

// The DialogNavigator members used below are internal to navigation-compose; the copy reaches
// them as the library's own DialogHost does (its back stack through the navigator itself, as
// Navigator.state is protected).
@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@androidx.compose.runtime.Composable
fun NavigationDialogHost(
    navController: androidx.navigation.compose.DialogNavigator
) {
    // Shows every dialog back stack entry that has reached STARTED as a platform Dialog, and
    // reports finished transitions to the navigator. It reads the composer through
    // currentComposer, so it runs inside the caller's composition and group.
    val composer = androidx.compose.runtime.currentComposer
    val navigatorState = navController
    // Computed once for navController, as the skip test did; a change of it rebuilds the
    // remembered dismiss callbacks and the effect below.
    val navigatorChanged = composer.changed(navController)
    // run only scopes the locals below. It opens no group of its own.
    run {
        // One saveable state holder is shared by all dialogs. LocalOwnersProvider uses it to keep
        // each entry's saved state separate.
        val container = androidx.compose.runtime.saveable.rememberSaveableStateHolder()
        // collectAsState makes the back stack list a composition input, so pushing or popping a
        // dialog recomposes the host.
        val backStack = navigatorState.backStack.collectAsState()
        val entries = backStack.value as List<*>
        val inspectionMode = androidx.compose.ui.platform.LocalInspectionMode.current
        val entriesChanged = composer.changed(entries)
        var visibleSlot = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // The visible list is rebuilt from scratch whenever the back stack list changes. Outside
        // inspection mode only entries at STARTED or later are copied in. After that,
        // renderNavBackStack keeps it current between rebuilds.
        if (entriesChanged || visibleSlot === empty) {
            val visible = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>()
            visibleSlot = visible
            val list = ArrayList<Any?>()
            for (entry in entries) {
                val backStackEntry = entry as androidx.navigation.NavBackStackEntry
                // Inspection mode shows every entry, since preview tooling does not drive
                // lifecycles.
                if (inspectionMode || backStackEntry.lifecycle.currentState.compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                    list.add(entry)
                }
            }
            visible.addAll(list)
            composer.updateRememberedValue(visibleSlot)
        }
        val dialogEntries = visibleSlot as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
        // renderNavBackStack attaches a lifecycle observer to each back stack entry. The observer
        // adds the entry to dialogEntries on ON_START and removes it on ON_STOP.
        renderNavBackStack(dialogEntries, backStack.value as List<*>)
        val transitionsInProgress = navigatorState.transitionInProgress.collectAsState()
        var disposingSlot = composer.rememberedValue()
        // dialogsToDispose is remembered once and never rebuilt. It holds the entries whose dialog
        // content is currently composed, across back stack changes.
        if (disposingSlot === empty) {
            disposingSlot = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>()
            composer.updateRememberedValue(disposingSlot)
        }
        val dialogsToDispose = disposingSlot as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
        composer.startReplaceGroup(1361037007)
        // The iteration reads the snapshot list, so an entry added or removed by a lifecycle event
        // recomposes this loop.
        val entryIterator = dialogEntries.listIterator()
        while (entryIterator.hasNext()) {
            val backStackEntry = entryIterator.next() as androidx.navigation.NavBackStackEntry
            val destination = backStackEntry.destination as androidx.navigation.compose.DialogNavigator.Destination
            // The dismiss callback is rebuilt when the entry instance or navController changes.
            // Otherwise the remembered one is passed to Dialog again.
            val dismissChanged = composer.changedInstance(backStackEntry) or navigatorChanged
            var onDismiss = composer.rememberedValue()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = { navController.dismiss(backStackEntry) }
                composer.updateRememberedValue(onDismiss)
            }
            val content: @androidx.compose.runtime.Composable () -> Unit = {
                androidx.compose.runtime.DisposableEffect(backStackEntry) {
                    // The entry is recorded while its content is composed. On disposal,
                    // onTransitionComplete is called first and then the entry is dropped from the
                    // list.
                    dialogsToDispose.add(backStackEntry)
                    onDispose {
                        navController.onTransitionComplete(backStackEntry)
                        dialogsToDispose.remove(backStackEntry)
                    }
                }
                // While in the scope of the composable, the entry is the ViewModelStoreOwner and
                // LifecycleOwner.
                val destinationContent: @androidx.compose.runtime.Composable (androidx.navigation.NavBackStackEntry) -> Unit = destination.content
                backStackEntry.LocalOwnersProvider(container) {
                    // Inside LocalOwnersProvider the entry serves as ViewModelStoreOwner and
                    // LifecycleOwner, so view models created in the dialog are scoped to that
                    // entry.
                    destinationContent(backStackEntry)
                }
            }
            // Each Dialog takes the destination's own dialog properties, so behaviour on back
            // press or outside taps comes from the destination.
            androidx.compose.ui.window.Dialog(
                onDismiss as () -> Unit,
                destination.dialogProperties,
                content
            )
        }
        composer.endReplaceGroup()
        // The in-progress set is read here to serve as an effect key, so the effect below restarts
        // when the set changes.
        val inProgress = transitionsInProgress.value as Set<*>
        val effectChanged = composer.changed(transitionsInProgress) or navigatorChanged
        var disposeEffect = composer.rememberedValue()
        // The effect is rebuilt when the transitions set or navController changes. It is passed to
        // LaunchedEffect along with inProgress and dialogsToDispose.
        if (effectChanged || disposeEffect === empty) {
            // The effect reads transitionsInProgress.value when it runs, not the captured
            // inProgress set. This matters if the set changes again before the effect finishes.
            val effect: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
                // A transition that is no longer on the back stack and not being disposed is done.
                for (entry in transitionsInProgress.value) {
                    if (!navigatorState.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
                        // Entries still being disposed are skipped here, because their onDispose
                        // already reports completion.
                        navController.onTransitionComplete(entry)
                    }
                }
            }
            disposeEffect = effect
            composer.updateRememberedValue(disposeEffect)
        }
        // Keying on both the in-progress set and the dispose list catches entries that left the
        // back stack after their dialog had gone.
        androidx.compose.runtime.LaunchedEffect(inProgress, dialogsToDispose, disposeEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
// The default button colours are cached on the colour scheme, as the inlined library code does.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun ErrorMessage(
    error: String,
    onRetry: (() -> Unit)?,
    modifier: androidx.compose.ui.Modifier?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // Shows error centred, with an optional Retry button beneath it. A null onRetry hides both the
    // button and the spacer above it.
    composer.startRestartGroup(2038163731)
    // Bits 1–3 track error (4 when changed, else 2) and bits 4–6 track onRetry (32 or 16). 0x180
    // fills the modifier field. The skip test masks 0x93 and needs 146 (0x92): both tracked fields
    // unchanged and bit 0 of changed clear.
    val dirty = changed or (if (composer.changed(error)) 4 else 2) or (if (composer.changedInstance(onRetry)) 32 else 16) or 0x180
    val usedModifier: androidx.compose.ui.Modifier?
    if ((dirty and 0x93) == 146 && composer.skipping) {
        // When skipped, the passed modifier is handed to the restart lambda as it was.
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val root = androidx.compose.ui.Modifier
        val fillMaxSize = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
        // The outer box fills the available space and centres the column inside it.
        val boxPolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, fillMaxSize)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxModifier, setModifier)
        val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        // The column centres each child horizontally and stacks the message, spacer and button
        // from the top.
        val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment,
            composer,
            48
        )
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, root)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, setModifier)
        val bodyStyle = (composer.consume(TypographyLocal.LocalTypography) as androidx.compose.material3.Typography).bodyLarge
        // (dirty and 0xe) passes error's change bits through to Text, so Text can skip when the
        // message is unchanged. The TextAlignBox argument sets the message's alignment.
        TextComposable.Text(
            error, null, AppColors.messageText, 0L, null, 0L, androidx.compose.ui.text.style.TextAlignBox(3), 0L, 0,
            false, 0, 0, bodyStyle, composer, (dirty and 0xe) or 0x180, 0, 65018
        )
        composer.startReplaceGroup(275675898)
        if (onRetry != null) {
            // A 16-high spacer separates the message from the button. It is emitted only together
            // with the button.
            androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(root, 16f))
            val containerColor = AppColors.accent
            val contentColor = androidx.compose.ui.graphics.Color.White
            val disabledColor = androidx.compose.ui.graphics.Color.Unspecified
            val colorScheme = composer.consume(androidx.compose.material3.ColorSchemeTokens.LocalColorScheme) as androidx.compose.material3.ColorScheme
            // The cached value is read from the colour scheme, so every ErrorMessage under the
            // same scheme shares one instance once built.
            var buttonColors = colorScheme.defaultButtonColorsCached
            if (buttonColors == null) {
                // Default button colors are built once and cached on the color scheme.
                val defaultContainer = androidx.compose.material3.ColorSchemeTokens.fromToken(colorScheme, 26)
                val defaultContent = androidx.compose.material3.ColorSchemeTokens.fromToken(colorScheme, androidx.compose.material3.tokens.FilledButtonColorTokens.LabelTextColor)
                val defaultDisabledContainer = androidx.compose.ui.graphics.ColorBox.withAlpha(
                    0.12f,
                    androidx.compose.material3.ColorSchemeTokens.fromToken(colorScheme, androidx.compose.material3.tokens.FilledButtonColorTokens.DisabledContainerColor)
                )
                val defaultDisabledContent = androidx.compose.ui.graphics.ColorBox.withAlpha(
                    0.38f,
                    androidx.compose.material3.ColorSchemeTokens.fromToken(colorScheme, androidx.compose.material3.tokens.FilledButtonColorTokens.DisabledLabelTextColor)
                )
                buttonColors = androidx.compose.material3.ButtonColorsOf(
                    defaultContainer, defaultContent, defaultDisabledContainer, defaultDisabledContent
                )
                colorScheme.defaultButtonColorsCached = buttonColors
            }
            // The cached defaults are copied with the accent container and white content. Both
            // disabled colours are Color.Unspecified, and copy keeps the default for any
            // Unspecified colour. ((dirty shr 3) and 0xe) moves onRetry's field from bits 4–6 to
            // the position Button reads for its first argument.
            Material3Composables.Button(
                onRetry, null, false, null, buttonColors.copy(containerColor, contentColor, disabledColor, disabledColor),
                null, null, null, null, ComposableLambdas.retryLabel, composer,
                ((dirty shr 3) and 0xe) or 0x30000000, 494
            )
        }
        composer.endReplaceGroup()
        composer.endNode()
        composer.endNode()
        // The modifier recorded for the restart lambda is the plain Modifier companion, whatever
        // was passed in.
        usedModifier = root
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda keeps the original changed word, so the next pass recomputes the
        // dirty bits from the same caller flags.
        scope.updateScope(ErrorMessageRestartLambda(error, onRetry, usedModifier, changed, 0))
    }
}

/**
 * Fills the available space with a centred circular progress indicator in the accent colour. The
 * modifier argument is not applied to the layout. After a full pass, Modifier is recorded as the
 * modifier for the restart lambda.
 */
fun EmptyPlaceholder(
    modifier: androidx.compose.ui.Modifier?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    var usedModifier = modifier
    composer.startRestartGroup(1372479750)
    // OR-ing 6 fills the modifier field, so the test reduces to bit 0 of changed being clear, with
    // composer.skipping deciding the rest.
    if (((changed or 6) and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Replacing usedModifier here means the restart lambda passes Modifier after the first
        // full pass, even if the caller passed something else.
        usedModifier = androidx.compose.ui.Modifier
        val fillMaxSize = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
        val boxPolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, fillMaxSize)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocals, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxModifier, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
        // The trailing flag words belong to CircularProgressIndicator's own parameter list and
        // must match the arguments passed.
        ProgressIndicatorComposables.CircularProgressIndicator(null, AppColors.accent, 0.0f, 0L, 0, composer, 48, 29)
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda is registered whenever a scope exists, including on the skipped path,
        // where the original modifier is kept.
        scope.updateScope(ModifierRestartLambda(usedModifier, changed, 1))
    }
}

/**
 * Movie catalogue with the same structure as AnimeScreen, driven by a CatalogViewModel. Below the
 * title, a MovieFilters row receives the current genre, sort, year and adult flag together with
 * four bound setters. Below that comes a placeholder, an error with retry, or the grid. The last
 * visible grid index again keys a load-more effect.
 */
@Suppress("UNCHECKED_CAST")
fun MovieScreen(
    onMovieClick: (String) -> Unit,
    viewModel: CatalogViewModel?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.startRestartGroup(-149693047)
    // The field layout and the 0x12 skip test match AnimeScreen: onMovieClick takes bits 1–3 and
    // 0x10 fixes the viewModel field.
    val dirty = changed or (if (composer.changedInstance(onMovieClick)) 4 else 2) or 0x10
    val usedViewModel: CatalogViewModel?
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
        usedViewModel = viewModel
    } else {
        composer.startDefaults()
        val dirtyAfterDefaults: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            dirtyAfterDefaults = dirty and 0x70.inv()
            usedViewModel = viewModel
        } else {
            composer.startReplaceableGroup(1890788296)
            // With no ViewModelStoreOwner in the composition this throws, exactly as in the other
            // screens.
            val owner = androidx.lifecycle.viewmodel.compose.ViewModelStoreOwners.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = androidx.customview.widget.DetailScreens.hiltViewModelFactory(owner, composer)
            composer.startReplaceableGroup(1729797275)
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
            val created = obtainViewModel(CatalogViewModel::class.java, owner, factory, extras, composer)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            usedViewModel = created as CatalogViewModel
            dirtyAfterDefaults = dirty and 0x70.inv()
        }
        composer.endDefaults()
        // The same !! precondition as in AnimeScreen applies: a caller that sets bit 0 of changed
        // must pass a non-null viewModel.
        val screenViewModel = usedViewModel!!
        // Nine flows are collected as state, so an emission from any of them recomposes the whole
        // screen body.
        val movies = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.items, composer)
        val genres = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.genres, composer)
        val isLoading = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.loading, composer)
        val isLoadingMore = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.loadingMore, composer)
        val error = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.error, composer)
        val genre = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.selectedGenre, composer)
        val sortBy = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.sortOrder, composer)
        val year = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.selectedYear, composer)
        val includeAdult = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.includeAdult, composer)
        // The grid state is remembered here and passed to both the load-more effect and
        // LazyVerticalGrid, so both observe the same scroll position.
        val gridState = androidx.compose.foundation.lazy.grid.LazyGridStates.rememberLazyGridState(composer)
        val lastVisibleItem =
            gridState.layoutInfo.visibleItemsInfo.lastOrNull()
        val lastVisibleIndex: Int? = lastVisibleItem?.index
        composer.startReplaceGroup(180646986)
        // Rebuilt when the grid state, the movies state object or the view model changes.
        // Otherwise the remembered effect is reused.
        val loadMoreChanged = composer.changed(gridState) or composer.changed(movies) or composer.changedInstance(screenViewModel)
        var loadMoreEffect = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (loadMoreChanged || loadMoreEffect === empty) {
            loadMoreEffect = LoadMoreMoviesEffect(gridState, screenViewModel, movies, null)
            composer.updateRememberedValue(loadMoreEffect)
        }
        composer.endReplaceGroup()
        // Runs again whenever the last visible grid index changes.
        androidx.compose.runtime.EffectCalls.LaunchedEffect(composer, lastVisibleIndex, loadMoreEffect as (Any?, Any?) -> Any?)
        val root = androidx.compose.ui.Modifier
        val fillMaxSize = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
        val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, fillMaxSize)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnLocals, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
        val headlineStyle = (composer.consume(TypographyLocal.LocalTypography) as androidx.compose.material3.Typography).headlineMedium
        val titleColor = (composer.consume(androidx.compose.material3.ColorSchemeTokens.LocalColorScheme) as androidx.compose.material3.ColorScheme).onBackground
        // The title uses padding on three sides and a small bottom padding, like the anime title.
        val outerPadding = 16f
        val titleModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(root, outerPadding, outerPadding, 0.0f, 4f, 4)
        TextComposable.Text("Movies", titleModifier, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 54, 0, 65528)
        // The filter values are read from state here, so changing any of them recomposes this
        // screen and MovieFilters together.
        val genreList = genres.value as List<*>
        val currentGenre = genre.value as TmdbGenre?
        val currentSort = sortBy.value as String?
        val currentYear = year.value as Int?
        val adultIncluded = includeAdult.value as Boolean
        // Each setter below is remembered in its own group and rebuilt only when the view model
        // instance changes, so MovieFilters receives stable callbacks across recompositions.
        composer.startReplaceGroup(-311754068)
        val genreChanged = composer.changedInstance(screenViewModel)
        var onGenreSelected = composer.rememberedValue()
        if (genreChanged || onGenreSelected === empty) {
            val reference = FilterSetterReference(
                1, screenViewModel, CatalogViewModel::class.java, "setGenre",
                "setGenre(Lcom/app/mlounge/data/remote/model/TmdbGenre;)V", 0, 6
            )
            composer.updateRememberedValue(reference)
            onGenreSelected = reference
        }
        composer.endReplaceGroup()
        // The setter references are cast to one-argument functions because MovieFilters receives
        // them as untyped callbacks.
        val onGenre = onGenreSelected as (Any?) -> Unit
        composer.startReplaceGroup(-311752403)
        val sortChanged = composer.changedInstance(screenViewModel)
        var onSortSelected = composer.rememberedValue()
        if (sortChanged || onSortSelected === empty) {
            val reference = FilterSetterReference(
                1, screenViewModel, CatalogViewModel::class.java, "setSortBy",
                "setSortBy(Ljava/lang/String;)V", 0, 7
            )
            composer.updateRememberedValue(reference)
            onSortSelected = reference
        }
        composer.endReplaceGroup()
        val onSort = onSortSelected as (Any?) -> Unit
        composer.startReplaceGroup(-311750773)
        val yearChanged = composer.changedInstance(screenViewModel)
        var onYearSelected = composer.rememberedValue()
        if (yearChanged || onYearSelected === empty) {
            val reference = FilterSetterReference(
                1, screenViewModel, CatalogViewModel::class.java, "setYear", "setYear(Ljava/lang/Integer;)V",
                0, 8
            )
            composer.updateRememberedValue(reference)
            onYearSelected = reference
        }
        composer.endReplaceGroup()
        val onYear = onYearSelected as (Any?) -> Unit
        composer.startReplaceGroup(-311749197)
        val adultChanged = composer.changedInstance(screenViewModel)
        var onAdultToggled = composer.rememberedValue()
        if (adultChanged || onAdultToggled === empty) {
            val reference = FilterSetterReference(
                1, screenViewModel, CatalogViewModel::class.java, "setIncludeAdult", "setIncludeAdult(Z)V", 0,
                9
            )
            composer.updateRememberedValue(reference)
            onAdultToggled = reference
        }
        composer.endReplaceGroup()
        androidx.datastore.preferences.protobuf.CatalogScreens.MovieFilters(
            genreList, currentGenre, currentSort, currentYear, adultIncluded, onGenre, onSort, onYear,
            onAdultToggled as (Any?) -> Unit, false, null, composer, 0
        )
        // The branch order is the same as in AnimeScreen: loading with nothing to show, then an
        // error with no items, then the grid.
        if (isLoading.value as Boolean && (movies.value as List<*>).isEmpty()) {
            composer.startReplaceGroup(-311745461)
            EmptyPlaceholder(null, composer, 0)
            composer.endReplaceGroup()
        } else if ((error.value as String?) != null && (movies.value as List<*>).isEmpty()) {
            composer.startReplaceGroup(-311743193)
            val message = (error.value as String?)!!
            composer.startReplaceGroup(-311740882)
            val retryChanged = composer.changedInstance(screenViewModel)
            var onRetry = composer.rememberedValue()
            if (retryChanged || onRetry === empty) {
                // Retry is a bound reference to loadMovies, remembered until the view model
                // changes.
                onRetry = androidx.activity.RetryReference(
                    0, screenViewModel, CatalogViewModel::class.java, "loadMovies",
                    "loadMovies()V", 0, 11
                )
                composer.updateRememberedValue(onRetry)
            }
            composer.endReplaceGroup()
            ErrorMessage(message, onRetry as () -> Unit, null, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1073924558)
            // Same adaptive 85 dp columns, 12 padding and 8 spacing as the anime grid, but with no
            // spinner layered over the grid.
            val gridCells = androidx.compose.foundation.lazy.grid.GridCells.Adaptive(85f.dp)
            val gridPadding = 12f
            val contentPadding = androidx.compose.foundation.layout.DpPaddingValues(gridPadding, gridPadding, gridPadding, gridPadding)
            val spacing = 8f
            val horizontalArrangement = androidx.compose.foundation.layout.SpacedBy(spacing)
            val verticalArrangement = androidx.compose.foundation.layout.SpacedBy(spacing)
            composer.startReplaceGroup(-311724541)
            // Unlike the anime grid, this content captures the view model, so a new view model
            // instance also rebuilds it. (dirtyAfterDefaults and 0xe) == 4 tracks onMovieClick.
            val contentChanged = composer.changed(movies) or composer.changedInstance(screenViewModel) or
                ((dirtyAfterDefaults and 0xe) == 4) or composer.changed(isLoadingMore)
            var gridContent = composer.rememberedValue()
            if (contentChanged || gridContent === empty) {
                gridContent = DownloadsContent(movies, screenViewModel, onMovieClick, isLoadingMore, 2)
                composer.updateRememberedValue(gridContent)
            }
            composer.endReplaceGroup()
            // The grid is given the fillMaxSize modifier directly, since this branch has no
            // surrounding box.
            androidx.compose.foundation.lazy.grid.LazyVerticalGridAndIcons.LazyVerticalGrid(
                gridCells, fillMaxSize, gridState, contentPadding, verticalArrangement, horizontalArrangement,
                null, false, gridContent as (Any?) -> Unit, composer, 1772592, 400
            )
            composer.endReplaceGroup()
        }
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda calls the screen again with the original changed word and the view
        // model used for this pass.
        scope.updateScope(ScreenRestartLambda(changed, 7, onMovieClick, usedViewModel) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Shows an AlertDialog for entering a PIN, asking for it twice when requireConfirmation is true,
 * and reports the result through onPinConfirmed. Seven remembered states hold the two entries,
 * visibility, an error text, a submitted flag and two focus flags; they are passed to the content
 * lambdas, which read and write them. Four launched effects link focus to the software keyboard
 * and to the two interaction sources. In the default bitmask, the value 4 marks
 * requireConfirmation as defaulted, which makes it false.
 */
@Suppress("UNCHECKED_CAST")
fun PinDialog(
    title: String,
    message: String,
    requireConfirmation: Boolean,
    onPinConfirmed: (Any?, Any?) -> Unit,
    onDismiss: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int
) {
    var confirm = requireConfirmation
    composer.startRestartGroup(-1833946259)
    // Only the 4 bit of default is checked. No other parameter has a default here.
    val confirmDefaulted = default and 4
    // The value 4 in default marks requireConfirmation as defaulted. Its field (bits 7–9) is then
    // forced to 0x180, and confirm becomes false below. Otherwise composer.changed supplies 256 or 128,
    // unless changed already fills that field.
    val dirty = if (confirmDefaulted != 0) {
        changed or 0x180
    } else if ((changed and 0x180) == 0) {
        (if (composer.changed(confirm)) 256 else 128) or changed
    } else {
        changed
    }
    // The skip test needs the 0x12493 mask to read 0x12492 (74898) with composer.skipping true. 0xc00
    // is always ORed in before the test, and composer.changedInstance adds 16384 or 8192.
    if (((dirty or 0xc00 or (if (composer.changedInstance(onPinConfirmed)) 16384 else 8192)) and 0x12493) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The default is applied only on a full pass. When skipped, confirm keeps the value that
        // was passed.
        if (confirmDefaulted != 0) {
            confirm = false
        }
        // The seven states are created in a fixed order, each on first composition only. Every one
        // starts as an empty string, false or null, and keeps its value across recompositions.
        composer.startReplaceGroup(2010973565)
        var pinSlot = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // Structural equality means writing an equal value, such as the same PIN text, does not
        // trigger recomposition.
        val policy = androidx.compose.runtime.EqualityPolicies.structural
        if (pinSlot === empty) {
            pinSlot = androidx.compose.runtime.mutableStateOf("", policy)
            composer.updateRememberedValue(pinSlot)
        }
        val pin = pinSlot as androidx.compose.runtime.MutableState<String>
        var confirmPinSlot = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupRemembered(2010975293, composer, false)
        if (confirmPinSlot === empty) {
            confirmPinSlot = androidx.compose.runtime.mutableStateOf("", policy)
            composer.updateRememberedValue(confirmPinSlot)
        }
        val confirmPin = confirmPinSlot as androidx.compose.runtime.MutableState<String>
        var pinVisibleSlot = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupRemembered(2010976928, composer, false)
        if (pinVisibleSlot === empty) {
            pinVisibleSlot = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE, policy)
            composer.updateRememberedValue(pinVisibleSlot)
        }
        val pinVisible = pinVisibleSlot as androidx.compose.runtime.MutableState<Boolean>
        var errorSlot = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupRemembered(2010978600, composer, false)
        if (errorSlot === empty) {
            errorSlot = androidx.compose.runtime.mutableStateOf(null, policy)
            composer.updateRememberedValue(errorSlot)
        }
        val errorText = errorSlot as androidx.compose.runtime.MutableState<String?>
        var submittedSlot = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupRemembered(2010980928, composer, false)
        if (submittedSlot === empty) {
            submittedSlot = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE, policy)
            composer.updateRememberedValue(submittedSlot)
        }
        val submitted = submittedSlot as androidx.compose.runtime.MutableState<Boolean>
        var pinFocusedSlot = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupRemembered(2010982816, composer, false)
        if (pinFocusedSlot === empty) {
            pinFocusedSlot = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE, policy)
            composer.updateRememberedValue(pinFocusedSlot)
        }
        val pinFocused = pinFocusedSlot as androidx.compose.runtime.MutableState<Boolean>
        var confirmFocusedSlot = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupRemembered(2010984928, composer, false)
        if (confirmFocusedSlot === empty) {
            confirmFocusedSlot = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE, policy)
            composer.updateRememberedValue(confirmFocusedSlot)
        }
        val confirmFocused = confirmFocusedSlot as androidx.compose.runtime.MutableState<Boolean>
        composer.endReplaceGroup()
        // The software keyboard controller is read from composition locals. The keyboard effects
        // below are rebuilt when it changes.
        val keyboard = composer.consume(androidx.compose.ui.platform.LocalSoftwareKeyboardController) as SoftwareKeyboardController
        composer.startReplaceGroup(2010989061)
        // Each interaction source is read from a remembered slot, and rememberInteractionSource is
        // called only when that slot is empty.
        val pinInteractionSlot = composer.rememberedValue()
        val pinInteraction = (if (pinInteractionSlot === empty) {
            android.support.v4.media.session.ComposeOutlines.rememberInteractionSource(composer)
        } else {
            pinInteractionSlot
        }) as androidx.compose.foundation.interaction.MutableInteractionSource
        val confirmInteractionSlot = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupRemembered(2010991365, composer, false)
        val confirmInteraction = (if (confirmInteractionSlot === empty) {
            android.support.v4.media.session.ComposeOutlines.rememberInteractionSource(composer)
        } else {
            confirmInteractionSlot
        }) as androidx.compose.foundation.interaction.MutableInteractionSource
        composer.endReplaceGroup()
        // The focus manager goes to the entry content. The dialog body does not use it directly.
        val focusManager = composer.consume(androidx.compose.ui.platform.LocalFocusManager) as androidx.compose.ui.focus.FocusManager
        // The focus flags are read into plain Booleans, so each launched effect restarts whenever
        // its field gains or loses focus.
        val pinFocusedKey: Boolean = isPinFieldFocused(pinFocused)
        composer.startReplaceGroup(2010996250)
        val pinKeyboardChanged = composer.changed(keyboard)
        var pinKeyboardEffect = composer.rememberedValue()
        // Both keyboard effects are rebuilt only when the keyboard instance changes. The focus
        // flag is read into a plain Boolean before being passed to EffectCalls.LaunchedEffect.
        if (pinKeyboardChanged || pinKeyboardEffect === empty) {
            pinKeyboardEffect = PinFocusKeyboardEffect(keyboard, pinFocused, null)
            composer.updateRememberedValue(pinKeyboardEffect)
        }
        composer.endReplaceGroup()
        // This effect is keyed on the PIN field's focus flag and runs PinFocusKeyboardEffect with
        // the keyboard and that flag.
        androidx.compose.runtime.EffectCalls.LaunchedEffect(composer, pinFocusedKey, pinKeyboardEffect as (Any?, Any?) -> Any?)
        val confirmFocusedKey: Boolean = isConfirmFieldFocused(confirmFocused)
        composer.startReplaceGroup(2010999489)
        val confirmKeyboardChanged = composer.changed(keyboard)
        var confirmKeyboardEffect = composer.rememberedValue()
        if (confirmKeyboardChanged || confirmKeyboardEffect === empty) {
            confirmKeyboardEffect = PinFocusKeyboardEffect(keyboard, confirmFocused, null)
            composer.updateRememberedValue(confirmKeyboardEffect)
        }
        composer.endReplaceGroup()
        androidx.compose.runtime.EffectCalls.LaunchedEffect(composer, confirmFocusedKey, confirmKeyboardEffect as (Any?, Any?) -> Any?)
        composer.startReplaceGroup(2011002827)
        var pinInteractionEffect = composer.rememberedValue()
        // The interaction effects are created once and keyed on their interaction source, so each
        // one runs for as long as the dialog stays composed.
        if (pinInteractionEffect === empty) {
            pinInteractionEffect = PinInteractionEffect(pinInteraction, pinFocused, null)
            composer.updateRememberedValue(pinInteractionEffect)
        }
        composer.endReplaceGroup()
        // The PIN field's focus flag is fed by this effect, which listens to its interaction
        // source.
        androidx.compose.runtime.EffectCalls.LaunchedEffect(composer, pinInteraction, pinInteractionEffect as (Any?, Any?) -> Any?)
        composer.startReplaceGroup(2011007705)
        var confirmInteractionEffect = composer.rememberedValue()
        if (confirmInteractionEffect === empty) {
            confirmInteractionEffect = PinInteractionEffect(confirmInteraction, confirmFocused, null)
            composer.updateRememberedValue(confirmInteractionEffect)
        }
        composer.endReplaceGroup()
        androidx.compose.runtime.EffectCalls.LaunchedEffect(composer, confirmInteraction, confirmInteractionEffect as (Any?, Any?) -> Any?)
        // The dialog colours come from AppColors rather than the Material colour scheme.
        val containerColor = AppColors.dialogBackground
        val titleColor = AppColors.dialogTitle
        val textColor = AppColors.textSecondary
        // The confirm-button lambda receives confirm, onPinConfirmed, both PIN states, errorText
        // and submitted. The text lambda receives every state plus the keyboard and focus manager.
        // The dismiss lambda receives only onDismiss. The trailing integers are this call's flag
        // words and must match the arguments passed.
        Material3Composables.AlertDialog(
            onDismiss,
            androidx.compose.runtime.internal.ComposableLambdas.remember(
                -2004296155,
                PinDialogContent(confirm, onPinConfirmed, pin, errorText, confirmPin, submitted),
                composer
            ),
            null,
            androidx.compose.runtime.internal.ComposableLambdas.remember(967492195, IndexedButtonContent(onDismiss, 0), composer),
            androidx.compose.runtime.internal.ComposableLambdas.remember(-355686751, TextLabel(title, 0), composer),
            androidx.compose.runtime.internal.ComposableLambdas.remember(
                -1017276224,
                PinEntryContent(
                    message, keyboard, focusManager, pinInteraction, confirm, confirmInteraction, pin, pinFocused,
                    pinVisible, errorText, confirmPin, confirmFocused, submitted
                ),
                composer
            ),
            null,
            containerColor, 0L, titleColor, textColor, 0.0f, null, composer, 102435894, 54, 12948
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda receives confirm after any defaulting, together with the original
        // changed and default words, so the 4 bit still applies on the next pass.
        scope.updateScope(ComposableInvocation(title, message, confirm, onPinConfirmed, onDismiss, changed, default) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Reads the current value of the focus state. Inside composition, this read subscribes the caller
 * to later changes.
 */
fun isPinFieldFocused(state: androidx.compose.runtime.MutableState<Boolean>): Boolean =
    state.value as Boolean

/**
 * The same read for the confirmation field. PinDialog uses the result as the key of the
 * confirmation keyboard effect.
 */
fun isConfirmFieldFocused(state: androidx.compose.runtime.MutableState<Boolean>): Boolean =
    state.value as Boolean

/**
 * Keeps previousState in step with each back stack entry's lifecycle. For every entry, one
 * DisposableEffect keyed on that entry's lifecycle attaches an observer and removes it again on
 * disposal, so no observer outlives its effect. NavigationDialogHost passes its visible dialog
 * list as previousState.
 */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
fun renderNavBackStack(
    previousState: androidx.compose.runtime.snapshots.SnapshotStateList<Any?>,
    backStackEntries: List<*>
) {
    // The composer is the caller's, so the remembered slots below sit inside the caller's current
    // group.
    val composer = androidx.compose.runtime.currentComposer
    run {
        // In inspection mode, an entry is added on the first lifecycle event of any kind, not only
        // ON_START.
        val inspectionMode = androidx.compose.ui.platform.LocalInspectionMode.current
        // Each entry's remembered observer slot is found by its position in the loop, so a
        // reordered back stack rebuilds the observers whose inputs no longer match.
        for (entry in backStackEntries as List<androidx.navigation.NavBackStackEntry>) {
            val lifecycle = entry.lifecycle
            // There is one observer per entry, rebuilt when inspectionMode, previousState or that
            // entry changes. It is handed to DisposableEffect together with the entry's lifecycle.
            val observerChanged = composer.changed(inspectionMode) or composer.changedInstance(previousState) or composer.changedInstance(entry)
            var observer = composer.rememberedValue()
            // The effect is stored as a remembered lambda, so DisposableEffect receives the same
            // instance until one of the three inputs changes.
            if (observerChanged || observer === androidx.compose.runtime.Composer.Empty) {
                val effect: androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult = {
                    val lifecycleObserver = androidx.lifecycle.LifecycleEventObserver { _, event ->
                        // In inspection mode the dialog is shown at once.
                        if (inspectionMode && !previousState.contains(entry)) {
                            previousState.add(entry)
                        }
                        // ON_START adds the entry to the visible list and ON_STOP removes it.
                        if (event == androidx.lifecycle.Lifecycle.Event.ON_START && !previousState.contains(entry)) {
                            previousState.add(entry)
                        }
                        // ON_STOP removes the entry even if it was never added, since remove on a
                        // missing element only returns false.
                        if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                            previousState.remove(entry)
                        }
                    }
                    entry.lifecycle.addObserver(lifecycleObserver)
                    onDispose { entry.lifecycle.removeObserver(lifecycleObserver) }
                }
                observer = effect
                composer.updateRememberedValue(observer)
            }
            // Keying on the lifecycle means a new lifecycle object disposes the old observer and
            // attaches a fresh one.
            androidx.compose.runtime.DisposableEffect(lifecycle, observer as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
        }
    }
}

/**
 * Shows the saved watchlist with a header, a horizontally scrolling row of category tabs, and
 * either an empty-state message or a lazy grid of items. Unless showAdult is set, items with
 * content type "adult" are dropped before any tab filter. The selected tab lives in a remembered
 * int state that starts at 0 ("All"). The filtered list is remembered and recomputed only when its
 * inputs change. The grid content receives five click callbacks along with the focus manager, view
 * model and context.
 */
@Suppress("UNCHECKED_CAST")
fun WatchlistScreen(
    onMovieClick: (String) -> Unit,
    onTvShowClick: (String) -> Unit,
    onAnimeClick: (String) -> Unit,
    onLiveTvClick: (Any?, Any?) -> Unit,
    onAdultClick: (String) -> Unit,
    showAdult: Boolean,
    viewModel: WatchlistViewModel?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.startRestartGroup(368675974)
    // Five callbacks and showAdult take fields at bits 1, 4, 7, 10, 13 and 16. 0x80000 fixes
    // the viewModel field (bits 19–21) at 2. The 0x92493 mask must read 0x92492 (599186) to skip.
    val dirty = changed or (if (composer.changedInstance(onMovieClick)) 4 else 2) or (if (composer.changedInstance(onTvShowClick)) 32 else 16) or
        (if (composer.changedInstance(onAnimeClick)) 256 else 128) or (if (composer.changedInstance(onLiveTvClick)) 2048 else 1024) or
        (if (composer.changedInstance(onAdultClick)) 16384 else 8192) or (if (composer.changed(showAdult)) 131072 else 65536) or
        0x80000
    val usedViewModel: WatchlistViewModel?
    if ((0x92493 and dirty) == 599186 && composer.skipping) {
        // When skipped, the passed viewModel goes to the restart lambda unchanged.
        composer.skipToGroupEnd()
        usedViewModel = viewModel
    } else {
        composer.startDefaults()
        val empty = androidx.compose.runtime.Composer.Empty
        val dirtyAfterDefaults: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // Bits 19–21, the viewModel field, are cleared, so later masks look only at the
            // callbacks and showAdult.
            dirtyAfterDefaults = dirty and 0x380000.inv()
            usedViewModel = viewModel
        } else {
            composer.startReplaceableGroup(1890788296)
            val owner = androidx.lifecycle.viewmodel.compose.ViewModelStoreOwners.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = androidx.customview.widget.DetailScreens.hiltViewModelFactory(owner, composer)
            composer.startReplaceableGroup(1729797275)
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
            val created = obtainViewModel(WatchlistViewModel::class.java, owner, factory, extras, composer)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            usedViewModel = created as WatchlistViewModel
            dirtyAfterDefaults = dirty and 0x380000.inv()
        }
        composer.endDefaults()
        val screenViewModel = usedViewModel!!
        // Only the watchlist flow is collected, so an emission from it is what recomposes this
        // screen.
        val watchlist = androidx.compose.runtime.RuntimeCalls.collectAsState(screenViewModel.watchlist, composer)
        val focusManager = composer.consume(androidx.compose.ui.platform.LocalFocusManager) as androidx.compose.ui.focus.FocusManager
        // The context is captured by the grid content and is one of the inputs that rebuild it.
        val context = composer.consume(LocalContext) as Context
        composer.startReplaceGroup(940499609)
        var selectedSlot = composer.rememberedValue()
        if (selectedSlot === empty) {
            // The selected tab starts at 0, which is "All". It is a plain remembered state, so it
            // resets when this composable leaves the composition.
            selectedSlot = androidx.compose.runtime.mutableIntStateOf(0)
            composer.updateRememberedValue(selectedSlot)
        }
        val selectedCategory = selectedSlot as androidx.compose.runtime.MutableIntState
        composer.endReplaceGroup()
        // The "Adult" tab exists only with showAdult. Tab positions match the cases of the
        // filter below.
        val categories = if (showAdult) {
            // Tab positions match the cases in the filter below: 1 movie, 2 tv, 3 live_tv, 4 anime
            // prefix and 5 adult.
            listOf("All", "Movies", "TV Shows", "Live TV", "Anime", "Adult")
        } else {
            listOf("All", "Movies", "TV Shows", "Live TV", "Anime")
        }
        var visibleItems: List<*>
        // Without showAdult, items whose mediaType is "adult" are removed before any tab
        // filter, so no tab can show them.
        if (showAdult) {
            visibleItems = watchlist.value as List<*>
        } else {
            // The loop keeps every item whose content type is not exactly "adult", in the original
            // order.
            val withoutAdult = ArrayList<Any?>()
            for (item in watchlist.value as List<*>) {
                // Every item is cast to WatchlistEntity, so a list holding any other type throws
                // ClassCastException here or in the tab filter.
                if ((item as WatchlistEntity).contentType != "adult") {
                    withoutAdult.add(item)
                }
            }
            visibleItems = withoutAdult
        }
        // The index is read through intValue, so a tab click recomposes this screen.
        val selectedIndex = selectedCategory.intValue
        composer.startReplaceGroup(940511394)
        // Comparing the source list as an input rebuilds the filter whenever the adult pre-filter
        // yields a new list.
        val itemsChanged = composer.changed(visibleItems)
        // The list is refiltered when the selected index, the source list, or showAdult's
        // field changes (0x70000 reading 131072).
        val filterChanged = composer.changed(selectedIndex) or itemsChanged or ((0x70000 and dirtyAfterDefaults) == 131072)
        var filteredSlot = composer.rememberedValue()
        if (filterChanged || filteredSlot === empty) {
            // Index 0 leaves the list as it is. Index 4 matches by prefix, so any content type
            // that begins with "anime" counts. Any index without a case also keeps the full list.
            when (selectedCategory.intValue) {
                1 -> visibleItems = visibleItems.filter { (it as WatchlistEntity).contentType == "movie" }
                2 -> visibleItems = visibleItems.filter { (it as WatchlistEntity).contentType == "tv" }
                3 -> visibleItems = visibleItems.filter { (it as WatchlistEntity).contentType == "live_tv" }
                4 -> visibleItems = visibleItems.filter { (it as WatchlistEntity).contentType.startsWith("anime") }
                // Index 5 filters only with showAdult. Otherwise the list is kept as it is.
                5 -> if (showAdult) {
                    visibleItems = visibleItems.filter { (it as WatchlistEntity).contentType == "adult" }
                }
            }
            // The filtered list is what gets remembered, so when nothing changed, later passes
            // read this slot and skip the filtering.
            composer.updateRememberedValue(visibleItems)
            filteredSlot = visibleItems
        }
        val filtered = filteredSlot as List<*>
        composer.endReplaceGroup()
        val root = androidx.compose.ui.Modifier
        val fillMaxSize = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
        val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        val columnKeyHash = composer.compoundKeyHash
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
        val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, setModifier)
        // The header row spans the full width with SpaceBetween, which pushes the title to the
        // start and the item count to the end.
        val fullWidth = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(root, 1.0f)
        val outerPadding = 16f
        val headerModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(fullWidth, outerPadding, outerPadding, outerPadding, 4)
        val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceBetween
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val headerPolicy = androidx.compose.foundation.layout.RowPolicy.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
        val headerKeyHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val headerContentModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, headerPolicy, setMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, headerContentModifier, setModifier)
        val typography = TypographyLocal.LocalTypography
        val headlineStyle = (composer.consume(typography) as androidx.compose.material3.Typography).headlineMedium
        TextComposable.Text(
            "My Watchlist", null, AppColors.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer,
            390, 0, 65530
        )
        composer.startReplaceGroup(-278663599)
        // The count is taken from the full watchlist, before the adult and tab filters, so it can
        // be larger than the number of cards in the grid.
        if (!(watchlist.value as List<*>).isEmpty()) {
            // For example, three saved items give "3 items". Nothing is shown when the watchlist
            // is empty.
            val countText = (watchlist.value as List<*>).size.toString() + " items"
            val countStyle = (composer.consume(typography) as androidx.compose.material3.Typography).bodyMedium
            TextComposable.Text(
                countText, null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 384, 0,
                65530
            )
        }
        composer.endReplaceGroup()
        composer.endNode()
        val spacing = 8f
        androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(root, spacing))
        // The tabs scroll horizontally, so a sixth tab does not squeeze the others when showAdult
        // adds it.
        val scrollModifier = androidx.compose.foundation.FoundationModifiers.horizontalScroll(
            androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(root, 1.0f),
            androidx.compose.foundation.FoundationModifiers.rememberScrollState(composer)
        )
        val gridPadding = 12f
        val tabsModifier = androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(scrollModifier, gridPadding, 0.0f, gridPadding, spacing, 2)
        val tabsPolicy = androidx.compose.foundation.layout.RowPolicy.rowMeasurePolicy(
            androidx.compose.foundation.layout.SpacedBy(spacing),
            centerVertically,
            composer,
            54
        )
        val tabsKeyHash = composer.compoundKeyHash
        val tabsLocals = composer.currentCompositionLocalMap
        val tabsContentModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, tabsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, tabsPolicy, setMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, tabsLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != tabsKeyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(tabsKeyHash, composer, tabsKeyHash, setKeyHash)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, tabsContentModifier, setModifier)
        composer.startReplaceGroup(-278640326)
        // Each tab keeps its own interaction source and click lambda in groups keyed by position,
        // so adding or removing the Adult tab only affects the last slot.
        categories.forEachIndexed { index, label ->
            composer.startReplaceGroup(-1931464996)
            var interactionSlot = composer.rememberedValue()
            if (interactionSlot === empty) {
                interactionSlot = android.support.v4.media.session.ComposeOutlines.rememberInteractionSource(composer)
            }
            val interactionSource = interactionSlot as androidx.compose.foundation.interaction.MutableInteractionSource
            composer.endReplaceGroup()
            val focused = _COROUTINE.IconsAndFocus.collectIsFocusedAsState(interactionSource, composer, 6)
            val clippedModifier = androidx.compose.ui.draw.ClipModifier.clip(root, androidx.compose.foundation.shape.RoundedCornerShapes.of(spacing))
            val borderWidth = 2f
            val borderedModifier = androidx.compose.foundation.FoundationModifiers.border(
                clippedModifier,
                borderWidth,
                if (focused.value as Boolean) AppColors.focusBorder else androidx.compose.ui.graphics.Color.Transparent,
                androidx.compose.foundation.shape.RoundedCornerShapes.of(spacing)
            )
            composer.startReplaceGroup(-1931450577)
            // The click lambda captures the index and the shared tab state. It is rebuilt only
            // when the index at this position changes.
            val indexChanged = composer.changed(index)
            var onClick = composer.rememberedValue()
            if (indexChanged || onClick === empty) {
                onClick = HistoryItemClickAction(index, selectedCategory)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            val clickableModifier = androidx.compose.foundation.FocusableModifier.focusable(
                androidx.compose.foundation.FoundationModifiers.clickable(borderedModifier, interactionSource, null, false, null, onClick as () -> Unit, 28),
                interactionSource,
                1
            )
            // The selected tab is tinted with the accent colour at 30% alpha. The comparison reads
            // the live state value.
            val tabColor = if (selectedCategory.intValue == index) {
                androidx.compose.ui.graphics.ColorBox.withAlpha(0.3f, AppColors.accent)
            } else {
                AppColors.chipBackground
            }
            SurfaceComposable.Surface(
                clickableModifier,
                androidx.compose.foundation.shape.RoundedCornerShapes.of(spacing),
                tabColor, 0L, 0.0f, 0.0f,
                androidx.compose.runtime.internal.ComposableLambdas.remember(
                    -92706444,
                    HistoryTextLambda(index, label, selectedCategory, 1),
                    composer
                ),
                composer, 12582912, 120
            )
        }
        composer.endReplaceGroup()
        composer.endNode()
        // The empty state depends on the filtered list, so an empty tab shows the message even
        // when other tabs have items.
        if (filtered.isEmpty()) {
            composer.startReplaceGroup(1861287210)
            val boxFill = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
            val boxPolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, boxFill)
            val boxFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            val boxSetMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxPolicy, boxSetMeasurePolicy)
            val boxSetLocals = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocals, boxSetLocals)
            val boxSetKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
            }
            val boxSetModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxModifier, boxSetModifier)
            val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
            val emptyPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Top,
                centerHorizontally,
                composer,
                48
            )
            val emptyKeyHash = composer.compoundKeyHash
            val emptyLocals = composer.currentCompositionLocalMap
            val emptyModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, root)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, emptyPolicy, boxSetMeasurePolicy)
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, emptyLocals, boxSetLocals)
            if (composer.inserting || composer.rememberedValue() != emptyKeyHash) {
                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(emptyKeyHash, composer, emptyKeyHash, boxSetKeyHash)
            }
            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, emptyModifier, boxSetModifier)
            // A bookmark icon in the secondary text colour sits above the empty-state text.
            val emptyIcon = Icons.Filled.Bookmark
            val secondaryColor = AppColors.textSecondary
            androidx.compose.material3.IconComposable.Icon(
                emptyIcon, null, androidx.compose.foundation.layout.SizeModifiers.size(root, 64f), secondaryColor, composer, 3504,
                0
            )
            androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(root, outerPadding))
            // For example, with tab 2 selected the title reads "No tv shows in your watchlist",
            // because the label is lowercased with Locale.ROOT.
            val emptyTitle = if (selectedCategory.intValue == 0) {
                "Your watchlist is empty"
            } else {
                "No " + categories[selectedCategory.intValue].lowercase(Locale.ROOT) + " in your watchlist"
            }
            val emptyTypography = TypographyLocal.LocalTypography
            val titleStyle = (composer.consume(emptyTypography) as androidx.compose.material3.Typography).titleLarge
            TextComposable.Text(
                emptyTitle, null, AppColors.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0,
                65530
            )
            androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(root, spacing))
            // The hint uses the same lowercased label and a line break. Tab 0 has its own wording
            // that mentions movies and TV shows.
            val emptyHint = if (selectedCategory.intValue == 0) {
                "Add movies and TV shows to your watchlist\nfrom their detail pages"
            } else {
                "Add " + categories[selectedCategory.intValue].lowercase(Locale.ROOT) + " to your watchlist\nfrom their detail pages"
            }
            val hintStyle = (composer.consume(emptyTypography) as androidx.compose.material3.Typography).bodyMedium
            TextComposable.Text(
                emptyHint, null, secondaryColor, 0L, null, 0L, androidx.compose.ui.text.style.TextAlignBox(3), 0L, 0, false, 0, 0,
                hintStyle, composer, 384, 0, 65018
            )
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1862763213)
            val gridCells = androidx.compose.foundation.lazy.grid.GridCells.Adaptive(85f.dp)
            val horizontalArrangement = androidx.compose.foundation.layout.SpacedBy(spacing)
            val verticalArrangement = androidx.compose.foundation.layout.SpacedBy(spacing)
            val contentPadding = androidx.compose.foundation.layout.DpPaddingValues(gridPadding, gridPadding, gridPadding, gridPadding)
            val gridFill = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
            composer.startReplaceGroup(1307025593)
            // The grid content is rebuilt when the filtered list, the focus manager, the view
            // model or the context changes, or when any of the five callbacks is reported as
            // changed. The masks test onMovieClick (0xe), onTvShowClick (0x70), onAnimeClick
            // (0x380), onLiveTvClick (0x1c00) and onAdultClick (0xe000). showAdult has an effect
            // only through filtered.
            val contentChanged = composer.changedInstance(filtered) or ((dirtyAfterDefaults and 0xe) == 4) or
                ((dirtyAfterDefaults and 0x70) == 32) or ((dirtyAfterDefaults and 0x1c00) == 2048) or
                ((dirtyAfterDefaults and 0x380) == 256) or ((dirtyAfterDefaults and 0xe000) == 16384) or
                composer.changedInstance(focusManager) or composer.changedInstance(screenViewModel) or composer.changedInstance(context)
            var gridContent = composer.rememberedValue()
            if (contentChanged || gridContent === empty) {
                // The callbacks are passed in a different order from the parameter list:
                // onLiveTvClick comes before onAnimeClick.
                val content = HistoryGridContent(
                    filtered, onMovieClick, onTvShowClick, onLiveTvClick, onAnimeClick, onAdultClick,
                    focusManager, screenViewModel, context, 1
                )
                composer.updateRememberedValue(content)
                gridContent = content
            }
            composer.endReplaceGroup()
            // No LazyGridState is passed, so nothing in this screen observes the grid's scroll
            // position, and there is no load-more effect.
            androidx.compose.foundation.lazy.grid.LazyVerticalGridAndIcons.LazyVerticalGrid(
                gridCells, gridFill, null, contentPadding, verticalArrangement, horizontalArrangement, null, false,
                gridContent as (Any?) -> Unit, composer, 1772592, 404
            )
            composer.endReplaceGroup()
        }
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda calls the screen again with every original argument, the view model
        // used and the original changed word.
        scope.updateScope(HistoryLambda(
            onMovieClick, onTvShowClick, onAnimeClick, onLiveTvClick, onAdultClick, showAdult, usedViewModel,
            changed, 2
        ) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Applies the DataStore migrations in list order inside one updateData call, each migration
 * receiving the previous one's output. Afterwards it runs the clean-ups of those that migrated.
 * For example, if A and C want to migrate and B does not, the data goes through A.migrate and then
 * C.migrate. The clean-ups of A and C then run in that order after updateData returns. If both
 * throw, A's exception is thrown with C's attached.
 */
@Suppress("UNCHECKED_CAST")
suspend fun runMigrations(migrations: List<*>, api: DataStore<Any?>) {
    // cleanUps is filled while api.updateData runs the block. If it throws, none of the clean-ups
    // run.
    val cleanUps = ArrayList<suspend () -> Unit>()
    api.updateData { startingData ->
        (migrations as List<DataMigration<Any?>>).fold(startingData) { data, migration ->
            if (migration.shouldMigrate(data)) {
                // A clean-up is queued only for migrations whose shouldMigrate returned true. It
                // is queued before migrate runs, so it is in the list even if migrate later
                // throws.
                cleanUps.add { migration.cleanUp() }
                migration.migrate(data)
            } else {
                data
            }
        }
    }
    // Every clean-up runs; the first failure is thrown with the later ones suppressed.
    var cleanUpFailure: Throwable? = null
    // Clean-ups run one after another in the order they were queued, and a failure does not stop
    // the rest.
    for (cleanUp in cleanUps) {
        try {
            cleanUp()
        } catch (exception: Throwable) {
            val failure = cleanUpFailure
            if (failure == null) {
                cleanUpFailure = exception
            } else {
                // addSuppressedSafely skips the call when the same Throwable instance is thrown
                // twice, which Throwable.addSuppressed would reject.
                addSuppressedSafely(failure, exception)
            }
        }
    }
    val failure = cleanUpFailure
    if (failure != null) {
        throw failure
    }
}

/**
 * Throwable.addSuppressed throws IllegalArgumentException when asked to suppress its own instance,
 * so an identical pair is ignored and anything else is attached to first.
 */
fun addSuppressedSafely(first: Throwable, second: Throwable) {
    if (first !== second) {
        first.addSuppressed(second)
    }
}

/**
 * With no arguments this returns the shared immutable empty list. Otherwise Ints.asList gives a
 * fixed-size list backed by an int array, which toIntArray recognises by its class name and
 * converts with Ints.toArray.
 */
fun listOfInts(vararg elements: Int): List<Int> =
    if (elements.isEmpty()) {
        Collections.emptyList()
    } else {
        com.google.common.primitives.Ints.asList(*elements)
    }

/**
 * An empty builder gives emptyList(). Anything else is wrapped by Collections.unmodifiableList, a
 * read-only view that still reflects later changes to builder. The cast to MutableList only
 * changes the static type.
 */
fun buildReadOnlyList(builder: List<Any?>): List<Any?> {
    val listBuilder = builder as MutableList<Any?>
    // The built list is read-only; an empty one is the shared empty list.
    return if (listBuilder.size <= 0) emptyList() else Collections.unmodifiableList(listBuilder)
}

/**
 * For example, 2147483647 is returned as it is. 2147483648 wraps to -2147483648, fails the round
 * trip and throws IllegalArgumentException with "Out of range: 2147483648". Compare clampToInt,
 * which saturates instead.
 */
fun toIntChecked(value: Long): Int {
    val intValue = value.toInt()
    require(intValue.toLong() == value) { "Out of range: %s".format(value) }
    return intValue
}

/**
 * Closes first while an earlier failure, second, may be propagating. A null first does nothing.
 */
fun closeWithSuppressed(first: AutoCloseable?, second: Throwable?) {
    if (first == null) {
        return
    }
    // With no earlier failure, an exception from close propagates to the caller.
    if (second == null) {
        first.close()
        return
    }
    // With an earlier failure, a close exception is attached to second as suppressed and not
    // thrown. The caller is left to rethrow second.
    try {
        first.close()
    } catch (closeFailure: Throwable) {
        addSuppressedSafely(second, closeFailure)
    }
}

/**
 * Finds the emoji font provider and builds an EmojiCompat config for it, or returns null. Content
 * providers are queried for the LOAD_EMOJI_FONT action, and the first one whose application has
 * the system flag is used. Its package signatures become the only certificate set of a
 * FontRequest. A missing provider, or a NameNotFoundException while reading signatures, yields
 * null.
 */
fun createEmojiConfig(context: Context): androidx.emoji2.text.FontRequestEmojiCompatConfig? {
    // The helper is chosen by API level. Only its getSigningSignatures is used below.
    val response = if (Build.VERSION.SDK_INT >= 28) {
        androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
    } else {
        androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19()
    }
    val packageManager = context.packageManager
    // Throws with this message if the context has no package manager, before any query is made.
    androidx.core.util.Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
    var providerPackage: ProviderInfo? = null
    // The first system app that provides emoji fonts is used.
    for (info in packageManager.queryIntentContentProviders(
        Intent("androidx.content.action.LOAD_EMOJI_FONT"),
        0
    )) {
        val candidate = info.providerInfo ?: continue
        val applicationInfo = candidate.applicationInfo
        // flags and 1 is evaluated before ==, because infix calls bind tighter than equality. Bit
        // 1 is ApplicationInfo.FLAG_SYSTEM, so providers from user-installed apps are passed over.
        if (applicationInfo != null && applicationInfo.flags and 1 == 1) {
            providerPackage = candidate
            break
        }
    }
    // Without a system provider no request is built, and the function returns null without
    // logging.
    val request = if (providerPackage != null) {
        try {
            val signatures = response.getSigningSignatures(
                packageManager,
                providerPackage.packageName
            )
            val certs = ArrayList<ByteArray>()
            for (signature in signatures) {
                // Each signature is turned into its raw bytes, in the order the helper returns
                // them.
                certs.add(signature.toByteArray())
            }
            // All signatures go into one inner list, so the request carries a single certificate
            // set.
            val sets: List<List<ByteArray>> = Collections.singletonList(certs)
            androidx.core.provider.FontRequest(
                providerPackage.authority,
                providerPackage.packageName,
                "emojicompat-emoji-font",
                sets
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // The failure is reported through Log.wtf, after which the request is null and so is
            // the returned config.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }
    // A config is created only when a request exists, with the same context that was used for the
    // lookup.
    return request?.let {
        androidx.emoji2.text.FontRequestEmojiCompatConfig(context, it)
    }
}

/**
 * Creates the coroutine without starting it; nothing runs until resume is called on the returned
 * continuation. That continuation is not intercepted, so interceptedContinuation can be applied
 * first to make resumption go through the context's dispatcher.
 */
@Suppress("UNCHECKED_CAST")
fun createCoroutine(
    block: suspend (Any?) -> Any?,
    receiver: Any?,
    completion: Continuation<Any?>
): Continuation<Any?> {
    // Compiled suspend lambdas build their continuation through create. Other blocks are wrapped,
    // with a separate path when the completion's context is EmptyCoroutineContext (the stdlib's
    // createCoroutineUnintercepted).
    return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
}

/**
 * Starts a mutable ArrayList with an initial capacity of 10, which grows as needed. A list like
 * this can be passed to buildReadOnlyList.
 */
fun createListBuilder(): MutableList<Any?> =
    ArrayList(10)

/**
 * Kotlin's == is null-safe: two nulls are equal, a null and a non-null are not, and otherwise
 * a.equals(b) decides.
 */
fun equalsNullable(a: Any?, b: Any?): Boolean =
    a == b

/**
 * Reads the first four bytes as a big-endian Int. Later bytes are ignored, and fewer than four
 * throw IllegalArgumentException. Masking each byte with 0xFF stops sign extension. For example,
 * 0x01, 0x02, 0x03, 0x04 gives 0x01020304 = 16909060, and four 0xFF bytes give -1.
 */
fun readIntBigEndian(bytes: ByteArray): Int {
    require(bytes.size >= 4) { "array too small: %s < %s".format(bytes.size, 4) }
    return (
        (bytes[3].toInt() and 0xFF) or
        ((bytes[0].toInt() and 0xFF) shl 24) or
        ((bytes[1].toInt() and 0xFF) shl 16) or
        ((bytes[2].toInt() and 0xFF) shl 8)
    )
}

/**
 * Returns the modelClass instance from the owner's ViewModelStore, creating it with the chosen
 * factory on first use. The key matches the default key that ViewModelProvider builds, so repeated
 * calls with the same owner and class return the same stored instance.
 */
fun createViewModel(
    storeOwner: ViewModelStoreOwner,
    modelClass: KClass<*>,
    factory: ViewModelProvider.Factory?,
    creationExtras: CreationExtras
): ViewModel {
    val provider: ViewModelProvider
    // An explicit factory wins. The passed creationExtras are used with it and with owners of type
    // HasDefaultViewModelProviderFactory; the last branch uses its own default extras.
    if (factory != null) {
        // An explicit factory is combined with the caller's creationExtras, whatever kind of owner
        // this is.
        provider = ViewModelProvider.create(storeOwner.viewModelStore, factory, creationExtras)
    } else {
        // Owners with defaults supply their own factory here, but the extras are still the ones
        // passed in.
        val hasDefaults = storeOwner is HasDefaultViewModelProviderFactory
        if (hasDefaults) {
            provider = ViewModelProvider.create(
                storeOwner.viewModelStore,
                (storeOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory,
                creationExtras
            )
        } else {
            val defaultFactory = if (hasDefaults) {
                (storeOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            } else {
                // Here the owner has no defaults, so NewInstanceFactory with CreationExtras.Empty
                // is used. That factory needs a public no-argument constructor on modelClass.
                ViewModelProvider.NewInstanceFactory()
            }
            val defaultExtras = if (hasDefaults) {
                (storeOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            provider = ViewModelProvider.create(storeOwner.viewModelStore, defaultFactory, defaultExtras)
        }
    }
    // Local and anonymous classes have no qualified name, so they throw IllegalArgumentException
    // here, after the provider is built but before any instance is created.
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // For example, a class com.example.FooModel is stored under
    // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.FooModel".
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
    @Suppress("UNCHECKED_CAST")
    return provider[key, modelClass as KClass<ViewModel>]
}

/**
 * Captures a negotiated TLS session as an OkHttp Handshake. A missing cipher suite or protocol
 * throws IllegalStateException. The null cipher suites and the protocol "NONE" throw IOException,
 * because they mean no usable handshake took place.
 */
@Throws(IOException::class)
fun parseHandshake(response: SSLSession): okhttp3.Handshake {
    val cipherSuiteString = response.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
    // Both null-cipher names are rejected before lookup, so CipherSuite.forJavaName never sees
    // them.
    if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
        throw IOException("cipherSuite == " + cipherSuiteString)
    }
    val cipherSuite = okhttp3.CipherSuite.forJavaName(cipherSuiteString)
    val tlsVersionString = response.protocol ?: throw IllegalStateException("tlsVersion == null")
    // The protocol string is checked before tlsVersionForJavaName is called, so "NONE" never
    // reaches that conversion.
    if ("NONE" == tlsVersionString) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = androidx.customview.poolingcontainer.ComposeHelpers.tlsVersionForJavaName(tlsVersionString)
    // An unverified peer gives an empty certificate list instead of an error, so handshakes
    // without peer authentication still produce a Handshake.
    val peerCertificates: List<Certificate> = try {
        val peerCertificatesArray = response.peerCertificates
        if (peerCertificatesArray != null) {
            okhttp3.internal.immutableListOf(*peerCertificatesArray)
        } else {
            emptyList()
        }
    } catch (_: SSLPeerUnverifiedException) {
        emptyList()
    }
    // A session that sent no local certificates yields an empty list, which is the usual case for
    // a client that did not authenticate.
    val localCertificatesArray = response.localCertificates
    val localCertificates: List<Certificate> = if (localCertificatesArray != null) {
        okhttp3.internal.immutableListOf(*localCertificatesArray)
    } else {
        emptyList()
    }
    // The Handshake holds the version, the suite and both certificate lists exactly as read above.
    return okhttp3.Handshake.get(tlsVersion, cipherSuite, peerCertificates, localCertificates)
}

fun suspendedMarker() {
    @Suppress("UNUSED_VARIABLE")
    val marker = COROUTINE_SUSPENDED
}

/**
 * Searches linearly from start (inclusive) to end (exclusive) and returns the first matching
 * index, or -1. start >= end returns -1 at once, and bounds outside the array throw
 * ArrayIndexOutOfBoundsException when reached. For example, [5, 7, 5] with value 5, start 1 and
 * end 3 returns 2.
 */
fun indexOfInt(array: IntArray, value: Int, start: Int, end: Int): Int {
    for (i in start until end) {
        if (array[i] == value) {
            return i
        }
    }
    return -1
}
