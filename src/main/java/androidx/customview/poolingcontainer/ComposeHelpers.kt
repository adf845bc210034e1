/*
 * Gathers static Compose screens and small utilities in one companion object: screens for a video
 * detail page, the watch history grid, the main scaffold with its sidebar, and the sources list.
 * It also holds helpers for WAV chunk headers, text spans, image painters, lifecycle waiting,
 * checked arithmetic and pooling-container release. MainContent owns the nav controller and hands
 * a remembered graph builder to NavHost. NavHost turns the builder into a NavGraph and passes it
 * to NavHostContent, which drives a seekable AnimatedContent over the back stack, including
 * predictive back gestures. Screens read view-model flows through collectAsState and pass click
 * lambdas remembered on their inputs, so recomposition keeps the same instances.
 */
package androidx.customview.poolingcontainer

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkAdded
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.BookmarkAdd
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.compose.rememberNavController
import com.app.mlounge.R
import com.app.mlounge.RouteNavigator
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.data.remote.model.EpornerThumb
import com.app.mlounge.data.remote.model.EpornerVideoDetail
import com.app.mlounge.ui.AppNavGraph
import com.app.mlounge.ui.FocusPropertiesSetter
import com.app.mlounge.ui.ExitBackAction
import com.app.mlounge.ui.NavItemsFilter
import com.app.mlounge.ui.VideoPlayerLauncher
import com.app.mlounge.ui.DelayedHideEffect
import com.app.mlounge.ui.components.ComposableBinding
import com.app.mlounge.ui.components.InvokeAction
import com.app.mlounge.ui.components.TextLabel
import com.app.mlounge.ui.navigation.NavDestination
import com.app.mlounge.ui.navigation.HomeDestination
import com.app.mlounge.ui.screens.adult.AdultBackIconHolder
import com.app.mlounge.ui.screens.adult.ClearDetailEffect
import com.app.mlounge.ui.screens.adult.LoadDetailEffect
import com.app.mlounge.ui.screens.adult.WatchClickAction
import com.app.mlounge.ui.screens.games.StreamCardContent
import com.app.mlounge.ui.screens.history.HistoryComposables
import com.app.mlounge.ui.screens.history.HistoryGridContent
import com.app.mlounge.ui.screens.history.HistoryItemClickAction
import com.app.mlounge.ui.screens.history.HistoryTextLambda
import com.app.mlounge.ui.screens.sources.CollectEffectCoroutine
import com.app.mlounge.ui.screens.sources.DebridOptionsDialogContent
import com.app.mlounge.ui.screens.sources.ObserveErrorCoroutine
import com.app.mlounge.ui.screens.sources.SourcesComposables
import com.app.mlounge.ui.screens.sources.SourcesListContent
import com.app.mlounge.ui.screens.sources.SourcesResetAction
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.AdultViewModel
import com.app.mlounge.ui.viewmodel.DebridUnrestrictState
import com.app.mlounge.ui.viewmodel.HistoryViewModel
import com.app.mlounge.ui.viewmodel.LoadStatus
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.app.mlounge.ui.viewmodel.ProviderStatus
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import com.google.accompanist.drawablepainter.DrawablePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.TlsVersion
import okio.Buffer
import java.io.Closeable
import java.util.Locale
import androidx.core.view.allViews
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import coil3.asDrawable
import kotlin.coroutines.resume

abstract class ComposeHelpers {

    abstract fun H(value: Boolean)

    abstract fun I(value: Boolean)

    abstract fun x(filters: Array<InputFilter>): Array<InputFilter>

    /**
     * The companion declares no mutable properties. Any state these helpers touch lives in the
     * caller's remembered values, in view tags, or in the objects passed in.
     */
    companion object {
        const val a_2 = 0
        const val b_2 = 0
        const val c_2 = 0
        const val d_2 = 0

        // Any nonzero inputType counts. An EditText left at InputType.TYPE_NULL, which is 0,
        // returns false.
        @JvmStatic
        fun hasInputType(text: EditText): Boolean = text.inputType != 0

        // True when the byte is not a UTF-8 continuation byte (0x80..0xBF).
        @JvmStatic
        fun isUtf8LeadByte(value: Byte): Boolean = value > -65

        // Wraps Kotlin's iterator builder. The block runs lazily and resumes only when hasNext or
        // next is called, and each yield supplies one element. An exception inside the block
        // surfaces from the hasNext or next call that resumed it.
        @JvmStatic
        fun <T> sequenceIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

        // Reads the whole response body into a buffer and closes the body.
        @JvmStatic
        suspend fun readBody(body: coil3.network.NetworkResponseBody): Buffer {
            // use closes the body even when writeTo throws. The buffer is returned from the
            // lambda, so it stays valid after the body is closed.
            return body.use { response ->
                val buffer = Buffer()
                // Copies the entire body before returning, so a large response is held fully in
                // memory.
                response.writeTo(buffer)
                buffer
            }
        }

        // The range is half-open, from fromIndex up to but not including toIndex. For example,
        // fillNull(arr, 2, 5) nulls indices 2, 3 and 4. When fromIndex is not below toIndex,
        // nothing is written. A bad index throws ArrayIndexOutOfBoundsException at the first write
        // that goes out of range, and earlier writes stay done.
        @JvmStatic
        fun fillNull(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        // resolveRefs is true, so an attribute that points at another resource is followed to its
        // final value. The result is null when the theme does not define the attribute at all.
        @JvmStatic
        fun resolveAttribute(context: Context, attributeResId: Int): TypedValue? {
            // A fresh TypedValue is made on each call, so separate callers never share a returned
            // instance.
            val value = TypedValue()
            if (context.theme.resolveAttribute(attributeResId, value, true)) {
                return value
            }
            return null
        }

        // Same as resolveAttribute, but a missing attribute throws IllegalArgumentException naming the component
        // and the attribute's resource name.
        @JvmStatic
        fun resolveAttributeOrThrow(context: Context, attributeResId: Int, componentName: String): TypedValue {
            // The error message and its resource-name lookup are built only on the failure path,
            // so a resolved attribute costs nothing extra.
            return resolveAttribute(context, attributeResId)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentName,
                        context.resources.getResourceName(attributeResId)
                    )
                )
        }

        // Skips WAV chunks until one with the requested id is found.
        @JvmStatic
        @Throws(androidx.media3.common.ParserException::class)
        fun skipToChunk(
            chunkType: Int,
            input: androidx.media3.extractor.ExtractorInput,
            scratch: androidx.media3.common.util.ParsableByteArray
        ): Any {
            // Skipping 8 + size bytes moves past both the 8 header bytes and the payload. The loop
            // ends at the first header whose id equals chunkType.
            // WavHeaderReader.ChunkHeader is private in media3, so it is reached by name.
            var chunkHeader = com.valnemex.internal.LibraryAccess.call(Class.forName("androidx.media3.extractor.wav.WavHeaderReader\$ChunkHeader"), "peek", input, scratch)!!
            // The loop keeps peeking and skipping until a header's id equals chunkType. If no
            // header matches, it runs until the input is exhausted and a read throws.
            while (com.valnemex.internal.LibraryAccess.get(chunkHeader, "id") != chunkType) {
                // Each skipped chunk logs one warning with its id.
                androidx.media3.common.util.Log.w("WavHeaderReader", "Ignoring unknown WAV chunk: " + com.valnemex.internal.LibraryAccess.get(chunkHeader, "id"))
                // The size field is read as a Long, so sizes up to the unsigned 32-bit range add
                // to 8 without overflow.
                val size = com.valnemex.internal.LibraryAccess.get(chunkHeader, "size") as Long
                var bytesToSkip = 8L + size
                // RIFF chunks are padded to an even length. An odd size therefore skips one extra
                // pad byte: a size of 5 skips 8 + 5 + 1 = 14 bytes.
                if (size % 2L != 0L) {
                    bytesToSkip = 9L + size
                }
                // skipFully takes an Int, so any skip above Int.MAX_VALUE is rejected with a
                // ParserException instead of being truncated to a wrong or negative count.
                if (bytesToSkip > 2147483647L) {
                    throw androidx.media3.common.ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + com.valnemex.internal.LibraryAccess.get(chunkHeader, "id"))
                }
                // Moves the read position past this header and its payload, so the next peek sees
                // the following header.
                input.skipFully(bytesToSkip.toInt())
                // Peeks the header that follows the skipped chunk. That header is the one the loop
                // condition tests next.
                chunkHeader = com.valnemex.internal.LibraryAccess.call(Class.forName("androidx.media3.extractor.wav.WavHeaderReader\$ChunkHeader"), "peek", input, scratch)!!
            }
            // Returned as Any because the header type cannot be named here. It is the first header
            // whose id matched chunkType.
            return chunkHeader
        }

        // Converts the bits of an unsigned 64-bit value to a double.
        @JvmStatic
        fun unsignedLongToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 0x7ffL).toDouble()

        // Shows one video's detail page. A hero image sits under a gradient, with up to six
        // thumbnails, the title, stats, keywords, and Watch and Watchlist buttons. A placeholder
        // replaces everything while the detail is loading or still missing.
        @JvmStatic
        @Composable
        fun AdultVideoDetail(
            videoId: String,
            onBack: () -> Unit,
            onPlay: (String, String, String) -> Unit,
            onSources: (String, String, String) -> Unit,
            viewModelArg: AdultViewModel?
        ) {
            // With no argument, hiltViewModel resolves the view model from the current
            // ViewModelStoreOwner, which is normally the navigation entry.
            val viewModel = viewModelArg ?: hiltViewModel()
            val videoDetail by viewModel.videoDetail.collectAsState()
            val isLoading by viewModel.isLoadingDetail.collectAsState()
            // The watchlist key is the video id with an "adult_" prefix. Its initial value of
            // false means the button reads "Watchlist" until the flow first emits.
            val inWatchlist by viewModel.localRepo.observeInWatchlist("adult_$videoId").collectAsState(initial = false)
            // Keyed on videoId, so a new id cancels the running load and starts another. The
            // remembered block is only rebuilt when the view model or the id changes.
            LaunchedEffect(videoId, remember(viewModel, videoId) {
                LoadDetailEffect(viewModel, videoId, null) as suspend CoroutineScope.() -> Unit
            })
            // The Unit key runs this effect's setup once when the screen enters composition and
            // its disposal once when it leaves.
            DisposableEffect(Unit, remember(viewModel) { ClearDetailEffect(viewModel, 0) })
            // The early return skips every layout below, so only the placeholder is drawn until
            // isLoading is false and a detail is present.
            if (isLoading || videoDetail == null) {
                androidx.datastore.core.EmptyPlaceholder(null, androidx.compose.runtime.currentComposer, 0)
                return
            }
            // The non-null assertion relies on the check above, which returns when the detail is
            // null.
            val detail: EpornerVideoDetail = videoDetail!!
            // Missing thumbnails count as an empty list, which sends layout to the tall-spacer
            // branch below.
            val thumbs: List<EpornerThumb> = detail.thumbs ?: emptyList()
            Box(Modifier.fillMaxSize()) {
                // The top image is 320dp tall and cropped to fill the width. A null default
                // thumbnail source is passed through as is.
                androidx.customview.widget.UiHelpers.RemoteImage(
                    detail.defaultThumb?.src,
                    null,
                    Modifier.fillMaxWidth().height(320.dp),
                    ContentScale.Crop
                )
                // This overlay matches the image's height. It fades from 30% to full background
                // colour towards the bottom, so the content scrolling over it blends into the
                // page.
                Box(
                    Modifier.fillMaxWidth().height(320.dp).background(
                        Brush.verticalGradient(
                            listOf(
                                AppColors.Background.copy(alpha = 0.3f),
                                AppColors.Background.copy(alpha = 0.5f),
                                AppColors.Background.copy(alpha = 0.8f),
                                AppColors.Background
                            )
                        )
                    )
                )
                // The Box stacks this scrolling column on top of the image and the overlay, so the
                // content scrolls over them.
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // The icon button and its focusable modifier share this interaction source.
                    // The border therefore tracks keyboard and D-pad focus, not touch.
                    val interactionSource = remember { MutableInteractionSource() }
                    val focused by interactionSource.collectIsFocusedAsState()
                    IconButton(
                        onClick = onBack,
                        modifier = Modifier.padding(8.dp)
                            .clip(CircleShape)
                            .border(2.dp, if (focused) AppColors.FocusBorder else Color.Transparent, CircleShape)
                            .focusable(interactionSource = interactionSource),
                        interactionSource = interactionSource,
                        content = AdultBackIconHolder.backIcon as @Composable () -> Unit
                    )
                    Spacer(Modifier.height(8.dp))
                    // At most six thumbnails are shown, in rows of three. With five thumbnails,
                    // the rows hold 3 and 2 images.
                    if (thumbs.isNotEmpty()) {
                        Column(
                            Modifier.padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            for (row in thumbs.take(6).chunked(3)) {
                                Row(
                                    Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    for (thumb in row) {
                                        androidx.customview.widget.UiHelpers.RemoteImage(
                                            thumb.src,
                                            null,
                                            Modifier.weight(1f).aspectRatio(1.7777778f).clip(RoundedCornerShape(6.dp)),
                                            ContentScale.Crop
                                        )
                                    }
                                    // Keeps incomplete rows aligned with full ones.
                                    repeat(3 - row.size) {
                                        // Each spacer takes one weight unit, so a row of two
                                        // thumbnails still gives each image one third of the
                                        // width.
                                        Spacer(Modifier.weight(1f))
                                    }
                                }
                            }
                        }
                        Spacer(Modifier.height(16.dp))
                    } else {
                        // Without thumbnails, a 140dp gap pushes the title down so it sits over
                        // the lower part of the hero image.
                        Spacer(Modifier.height(140.dp))
                    }
                    Column(Modifier.padding(horizontal = 16.dp)) {
                        Text(
                            text = detail.title ?: "",
                            color = AppColors.TextPrimary,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        Spacer(Modifier.height(8.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            // Each stat is shown only when its field is non-null. toLong drops any
                            // fraction, so 1234.0 views reads "1234 views".
                            val views = detail.views
                            if (views != null) {
                                Text(
                                    text = "${views.toLong()} views",
                                    color = AppColors.TextSecondary,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            val rate = detail.rate
                            if (rate != null) {
                                Text(
                                    text = "\u2605 $rate%",
                                    color = AppColors.Rating,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            val lengthMin = detail.lengthMin
                            if (lengthMin != null) {
                                Text(
                                    text = "$lengthMin min",
                                    color = AppColors.TextSecondary,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                        val added = detail.added
                        if (added != null) {
                            Text(
                                text = "Added: " + added.substringBefore("T"),
                                color = AppColors.TextMuted,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        val keywords = detail.keywords
                        if (keywords != null) {
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = "Keywords",
                                color = AppColors.TextPrimary,
                                style = MaterialTheme.typography.titleSmall
                            )
                            Spacer(Modifier.height(12.dp))
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                // Keywords are split on commas without trimming, so any space
                                // after a comma stays at the front of the chip text. Only the
                                // first eight are shown, in one non-wrapping row.
                                for (keyword in keywords.split(",").take(8)) {
                                    Surface(
                                        shape = RoundedCornerShape(4.dp),
                                        color = AppColors.Card,
                                        content = TextLabel(keyword, 1) as @Composable () -> Unit
                                    )
                                }
                            }
                        }
                        Spacer(Modifier.height(16.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Remembered on every input it captures, so the Watch button keeps the
                            // same action instance across recompositions until one of them
                            // changes.
                            val onWatch = remember(viewModel, detail, onSources, videoId) {
                                WatchClickAction(viewModel, detail, onSources, videoId, 0)
                            }
                            androidx.customview.widget.DetailScreens.ActionButton("Watch", Icons.Filled.PlayArrow, onWatch, Modifier.weight(1f))
                            // The action is remembered on the view model and detail. The label and
                            // icon below follow inWatchlist from the observed flow rather than any
                            // local flag.
                            val onToggleWatchlist = remember(viewModel, detail) {
                                coil3.ClickLambda(2, viewModel, detail) as () -> Unit
                            }
                            androidx.customview.widget.DetailScreens.ActionButton(
                                if (inWatchlist) "Listed" else "Watchlist",
                                if (inWatchlist) Icons.Filled.BookmarkAdded else Icons.Outlined.BookmarkAdd,
                                onToggleWatchlist,
                                Modifier.weight(1f)
                            )
                        }
                        Spacer(Modifier.height(32.dp))
                    }
                }
            }
        }

        // Wraps the option list in a Dialog with default properties. A back press or an outside
        // tap calls onDismiss, and the content receives both callbacks.
        @JvmStatic
        @Composable
        fun DebridOptionsDialog(options: List<*>, onSelect: (Any?) -> Unit, onDismiss: () -> Unit) {
            androidx.compose.ui.window.Dialog(
                onDismiss,
                androidx.compose.ui.window.DialogProperties(),
                DebridOptionsDialogContent(options, onDismiss, onSelect, 1) as @Composable () -> Unit
            )
        }

        // Shows watch history as a tabbed grid. Entries are first filtered by the adult setting
        // and then by the selected tab. A clear-all button and an item count appear while any
        // entries are visible, and an empty state names the current tab.
        @JvmStatic
        @Composable
        fun HistoryContent(
            onMovieClick: (String) -> Unit,
            onTvShowClick: (String) -> Unit,
            onAnimeClick: (String) -> Unit,
            onPlay: (String, String, String) -> Unit,
            onAdultClick: ((String) -> Unit)?,
            showAdult: Boolean,
            viewModelArg: HistoryViewModel?
        ) {
            val viewModel = viewModelArg ?: hiltViewModel<HistoryViewModel>()
            // The initial empty list means the first frame shows the empty state until the flow
            // emits.
            val history by viewModel.history.collectAsState(initial = emptyList())
            // Adult entries are removed here, before tab filtering and the item count, whenever
            // showAdult is false.
            val visibleHistory: List<HistoryEntity> =
                if (showAdult) history else history.filter { it.contentType != "adult" }
            val focusManager = LocalFocusManager.current
            val context = LocalContext.current
            // A plain remember keeps the tab only while this screen stays in composition. It is
            // not saved across configuration changes or process death.
            val selectedTab = remember { mutableIntStateOf(0) }
            // Tab indices match the when branches below: 0 is All, 1 to 4 are fixed types, and 5
            // exists only with showAdult.
            val tabs = if (showAdult) {
                listOf("All", "Movies", "TV Shows", "Live TV", "Anime", "Adult")
            } else {
                listOf("All", "Movies", "TV Shows", "Live TV", "Anime")
            }
            // Recomputed only when the tab, the visible list or showAdult changes. If showAdult
            // turns false while tab 5 is selected, that branch falls back to the whole list.
            val filtered = remember(selectedTab.intValue, visibleHistory, showAdult) {
                when (selectedTab.intValue) {
                    1 -> visibleHistory.filter { it.contentType == "movie" }
                    2 -> visibleHistory.filter { it.contentType == "tv" }
                    3 -> visibleHistory.filter { it.contentType == "live_tv" }
                    // The prefix match puts every content type starting with "anime" under the
                    // Anime tab.
                    4 -> visibleHistory.filter { it.contentType.startsWith("anime") }
                    5 -> if (showAdult) visibleHistory.filter { it.contentType == "adult" } else visibleHistory
                    else -> visibleHistory
                }
            }
            Column(Modifier.fillMaxSize()) {
                Row(
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Watch History",
                        color = AppColors.Title,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The count uses visibleHistory, not the tab-filtered list, so it shows
                        // the total even when a tab is narrowed.
                        if (visibleHistory.isNotEmpty()) {
                            Text(
                                text = "${visibleHistory.size} items",
                                color = AppColors.TextSecondary,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(Modifier.width(8.dp))
                            // The bound reference is remembered per view model, so the button does
                            // not get a new lambda on each recomposition.
                            val onClearAll = remember(viewModel) { viewModel::clearAll }
                            TextButton(
                                onClick = onClearAll,
                                content = androidx.compose.runtime.composableOf<@Composable RowScope.() -> Unit>(HistoryComposables.clearAllLabel)
                            )
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
                Row(
                    Modifier.fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // remember inside this loop is tied to each tab's position. Turning showAdult
                    // on or off adds or drops only the last tab's slot.
                    tabs.forEachIndexed { index, tab ->
                        val interactionSource = remember { MutableInteractionSource() }
                        val focused by interactionSource.collectIsFocusedAsState()
                        // Remembered per index, and it captures the shared selectedTab state that
                        // decides each tab's colour below.
                        val onTabClick = remember(index) { HistoryItemClickAction(index, selectedTab) }
                        Surface(
                            modifier = Modifier.clip(RoundedCornerShape(8.dp))
                                .border(
                                    2.dp,
                                    if (focused) AppColors.FocusBorder else Color.Transparent,
                                    RoundedCornerShape(8.dp)
                                )
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = onTabClick
                                )
                                .focusable(interactionSource = interactionSource),
                            shape = RoundedCornerShape(8.dp),
                            color = if (selectedTab.intValue == index) {
                                AppColors.Primary.copy(alpha = 0.3f)
                            } else {
                                AppColors.Card
                            },
                            content = HistoryTextLambda(index, tab, selectedTab, 0) as @Composable () -> Unit
                        )
                    }
                }
                // The empty state depends on the filtered list, so a narrowed tab with no matches
                // shows it even when other tabs have entries.
                if (filtered.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(
                                Icons.Filled.History,
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                tint = AppColors.TextSecondary
                            )
                            Spacer(Modifier.height(16.dp))
                            // For tab 2 the title reads "No tv shows in your history". Locale.ROOT
                            // keeps lowercasing the same on every device locale.
                            val title = if (selectedTab.intValue == 0) {
                                "No watch history yet"
                            } else {
                                "No " + tabs[selectedTab.intValue].lowercase(Locale.ROOT) + " in your history"
                            }
                            Text(
                                text = title,
                                color = AppColors.Title,
                                style = MaterialTheme.typography.titleLarge
                            )
                            Spacer(Modifier.height(8.dp))
                            val subtitle = if (selectedTab.intValue == 0) {
                                "Content you watch will appear here"
                            } else {
                                "Watch some " + tabs[selectedTab.intValue].lowercase(Locale.ROOT) + " and they'll appear here"
                            }
                            Text(
                                text = subtitle,
                                color = AppColors.TextSecondary,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                } else {
                    // The grid's content lambda is rebuilt only when one of these inputs changes,
                    // which limits how often the lazy grid re-reads its items.
                    val gridContent = remember(
                        filtered, onMovieClick, onTvShowClick, onPlay, onAnimeClick,
                        onAdultClick, focusManager, viewModel, context
                    ) {
                        HistoryGridContent(
                            filtered, onMovieClick, onTvShowClick, onPlay, onAnimeClick,
                            onAdultClick, focusManager, viewModel, context, 0
                        )
                    }
                    // Adaptive cells fit as many columns of at least 85dp as the width allows. A
                    // 400dp width minus 24dp padding leaves 376dp, and with 8dp gaps that gives
                    // (376 + 8) / 93 ≈ 4.1, so 4 columns.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(85.dp),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = gridContent
                    )
                }
            }
        }

        // Builds the app frame. It creates the nav controller, reads preference flows from one
        // view model, shows a sidebar only on top-level routes, and puts the navigation host in a
        // focus group beside that sidebar.
        @JvmStatic
        @Composable
        fun MainContent(modifier: Modifier) {
            // The controller is created and kept by this composable, so every destination in the
            // graph shares this one instance.
            val navController = rememberNavController()
            // Starts as null, so no route matches and the sidebar stays hidden until the first
            // back-stack entry arrives.
            val currentEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
            val currentRoute: String? = currentEntry?.destination?.route
            val mainViewModel: PrefsViewModel = hiltViewModel()
            // These preferences are kept as State objects rather than delegated values, so
            // remembered lambdas can read their latest values without being rebuilt.
            val pendingPlayback = mainViewModel.externalPlayer.collectAsState(initial = null)
            val adultEnabled = mainViewModel.adultEnabled.collectAsState(initial = false)
            val hiddenTabs = mainViewModel.hiddenTabs.collectAsState(initial = emptySet())
            val debridEnabled = mainViewModel.debridEnabled.collectAsState(initial = false)
            val downloadsEnabled = mainViewModel.downloadsEnabled.collectAsState(initial = false)
            val context = LocalContext.current
            // derivedStateOf recomputes the nav items only when the states read inside
            // NavItemsFilter change. Readers of navItems.value recompose only when the resulting
            // list changes.
            val navItems = remember { derivedStateOf(NavItemsFilter(adultEnabled, hiddenTabs, 0)) }
            val playerLauncher = remember(pendingPlayback, context, navController) {
                VideoPlayerLauncher(context, navController, pendingPlayback)
            }
            if (currentRoute != null && !currentRoute.startsWith("player")) {
                navItems.value.firstOrNull { item: NavDestination ->
                    currentRoute == item.route ||
                        currentRoute.startsWith(item.route.split("/")[0] + "/")
                }
            }
            // Only an exact route match shows navigation. If "a" is a nav item route, route "a"
            // shows the sidebar and "a/1" hides it.
            val showNavigation = navItems.value.map { it.route }.contains(currentRoute)
            val sideBarFocus = remember { FocusRequester() }
            val contentFocus = remember { FocusRequester() }
            // This flag is shared between the back handler and the delayed effect below.
            val backPressedOnce = remember { mutableStateOf(false) }
            if (showNavigation) {
                val onBack = remember(context) { ExitBackAction(context, backPressedOnce, 0) }
                // Registered only on top-level screens. On any other route, back presses reach the
                // navigation host instead.
                androidx.activity.compose.BackHandler(onBack = onBack)
                // Keyed on the flag's value, so the effect restarts each time the flag flips. The
                // block itself is remembered once.
                LaunchedEffect(backPressedOnce.value, remember<suspend CoroutineScope.() -> Unit> {
                    { DelayedHideEffect(backPressedOnce) }
                })
            }
            Row(modifier.background(AppColors.Background)) {
                if (showNavigation) {
                    // Rebuilt when the route changes, so the sidebar's navigation action always
                    // sees the current route.
                    val onNavigate = remember(currentRoute, navController) {
                        RouteNavigator(1, currentRoute, navController)
                    }
                    com.google.android.material.sidesheet.SideSheetComposables.Sidebar(
                        currentRoute, navItems.value, onNavigate, sideBarFocus, contentFocus, null
                    )
                }
                // The content area registers contentFocus so focus can be moved into it, and
                // groups its children for focus traversal. Its focus properties are set up with
                // the sidebar's requester.
                Box(
                    Modifier.weight(1f)
                        .fillMaxHeight()
                        .focusRequester(contentFocus)
                        .focusGroup()
                        .focusProperties(remember { FocusPropertiesSetter(sideBarFocus, 0) })
                ) {
                    // The keys are the State objects, not their values. A preference change does
                    // not rebuild the builder here; only new State instances, the controller or
                    // the launcher do.
                    val builder = remember(navController, playerLauncher, adultEnabled, debridEnabled, downloadsEnabled) {
                        AppNavGraph(navController, playerLauncher, adultEnabled, debridEnabled, downloadsEnabled)
                    }
                    // The default fades apply. Because the builder is a remember key inside
                    // NavHost, a new builder instance rebuilds the whole graph.
                    ComposeHelpers.NavHost(navController, HomeDestination.ROUTE, Modifier.fillMaxSize(), builder = builder)
                }
            }
        }

        // ComposeNavigator.isPop and the destinations' content and transitions are internal to
        // navigation-compose and have no public form; NavHost reads them, and so does this copy.
        @JvmStatic
        @Composable
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
        fun NavHostContent(
            navController: androidx.navigation.NavHostController,
            graph: androidx.navigation.NavGraph,
            modifier: Modifier,
            contentAlignment: Alignment,
            enterTransition: Function1<*, *>,
            exitTransition: Function1<*, *>,
            popEnterTransition: Function1<*, *>,
            popExitTransition: Function1<*, *>
        ) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Throws IllegalStateException with this message when no ViewModelStoreOwner is
            // provided.
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner"
            }
            val viewModelStore = viewModelStoreOwner.viewModelStore
            // Set before the graph is assigned, so entries created while setting the graph can use
            // this store.
            navController.setViewModelStore(viewModelStore)
            // A destroyed controller that still has entries cannot take a graph. A different graph
            // instance takes the full setup path (saved state, deep links, start destination). The
            // same instance only swaps destination objects.
            navController.graph = graph

            // Without a "composable" navigator nothing is drawn, and the dialog host below is
            // skipped too.
            val composeNavigator = navController.navigatorProvider.getNavigator<androidx.navigation.Navigator<*>>("composable") as? androidx.navigation.compose.ComposeNavigator
                ?: return
            // This is the navigator's own back stack. The predictive back logic counts and indexes
            // it.
            val visibleEntries = composeNavigator.backStack.collectAsState()
            // Back-gesture progress, from 0 to 1, shared between the back handler and the seeking
            // effect further down.
            val progress = remember { mutableFloatStateOf(0f) }
            // True only while a back gesture is streaming events. It makes the transition code
            // choose pop animations and seek instead of animate.
            val inPredictiveBack = remember { mutableStateOf(false) }
            // Rebuilt only when the entry state or the navigator changes. The handler is enabled
            // only while the stack holds more than one entry.
            val onPredictiveBack = remember(visibleEntries, composeNavigator) {
                val onBack: suspend (kotlinx.coroutines.flow.Flow<androidx.activity.BackEventCompat>) -> Unit = { backEvent ->
                    var currentBackStackEntry: androidx.navigation.NavBackStackEntry? = null
                    if (visibleEntries.value.size > 1) {
                        // Progress is reset, and both the top entry and the one beneath it are
                        // prepared before any gesture event arrives.
                        progress.floatValue = 0f
                        currentBackStackEntry = visibleEntries.value.lastOrNull()
                        composeNavigator.prepareForTransition(currentBackStackEntry!!)
                        composeNavigator.prepareForTransition(visibleEntries.value[visibleEntries.value.size - 2])
                    }
                    try {
                        // Each event updates progress, which restarts the seeking effect. collect
                        // returns normally when the gesture is committed.
                        backEvent.collect { event ->
                            if (visibleEntries.value.size > 1) {
                                inPredictiveBack.value = true
                                progress.floatValue = event.progress
                            }
                        }
                        // On commit, the top entry is popped with saveState false.
                        if (visibleEntries.value.size > 1) {
                            inPredictiveBack.value = false
                            composeNavigator.popBackStack(currentBackStackEntry!!, false)
                        }
                    } catch (exception: kotlinx.coroutines.CancellationException) {
                        if (visibleEntries.value.size > 1) {
                            inPredictiveBack.value = false
                        }
                    }
                }
                onBack
            }
            // Enabled only when there is an entry to go back to.
            androidx.activity.compose.PredictiveBackHandler(visibleEntries.value.size > 1, onPredictiveBack)
            // Re-runs when the lifecycle owner changes, handing the new owner to the controller.
            // Nothing needs undoing on dispose.
            DisposableEffect(lifecycleOwner, remember(navController, lifecycleOwner) {
                val effect: androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult = {
                    navController.setLifecycleOwner(lifecycleOwner)
                    onDispose { }
                }
                effect
            })
            // LocalOwnersProvider uses this holder to keep each entry's saveable state while the
            // entry is off screen.
            val saveableStateHolder = rememberSaveableStateHolder()
            val allVisibleEntries = navController.visibleEntries.collectAsState()
            // Only entries whose navigator is "composable" are animated here. Dialog entries are
            // drawn by the dialog host.
            val visibleBackStack = remember {
                derivedStateOf { allVisibleEntries.value.filter { it.destination.navigatorName == "composable" } }
            }
            // The top composable entry is the transition target. With none, nothing but the dialog
            // host is drawn.
            val backStackEntry = (visibleBackStack.value as List<androidx.navigation.NavBackStackEntry>).lastOrNull()
            // Maps entry id to z-index. It is a plain map, not snapshot state, and the transition
            // spec mutates it as it runs.
            val zIndices = remember { LinkedHashMap<String, Float>() }
            if (backStackEntry != null) {
                // During a pop or a predictive back, popEnter is used, otherwise enter. The lookup
                // walks from the target destination up through its parent graphs, takes the first
                // non-null transition, and falls back to the NavHost default. A destination
                // without its own transition inside a graph that defines one uses the graph's.
                val finalEnter = remember(composeNavigator, popEnterTransition, enterTransition) {
                    val transition: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition = {
                        val targetDestination = targetState.destination as androidx.navigation.compose.ComposeNavigator.Destination
                        if (composeNavigator.isPop.value || stateValue(inPredictiveBack)) {
                            targetDestination.hierarchy.firstNotNullOfOrNull { destination ->
                                when (destination) {
                                    is androidx.navigation.compose.ComposeNavigator.Destination -> destination.popEnterTransition?.invoke(this)
                                    is androidx.navigation.compose.ComposeNavGraphNavigator.ComposeNavGraph -> destination.popEnterTransition?.invoke(this)
                                    else -> null
                                }
                            } ?: (popEnterTransition as androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition)(this)
                        } else {
                            targetDestination.hierarchy.firstNotNullOfOrNull { destination ->
                                when (destination) {
                                    is androidx.navigation.compose.ComposeNavigator.Destination -> destination.enterTransition?.invoke(this)
                                    is androidx.navigation.compose.ComposeNavGraphNavigator.ComposeNavGraph -> destination.enterTransition?.invoke(this)
                                    else -> null
                                }
                            } ?: (enterTransition as androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition)(this)
                        }
                    }
                    transition
                }
                // Mirrors the enter lookup, but walks from the initial (outgoing) destination and
                // uses the exit transitions.
                val finalExit = remember(composeNavigator, popExitTransition, exitTransition) {
                    val transition: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition = {
                        val initialDestination = initialState.destination as androidx.navigation.compose.ComposeNavigator.Destination
                        if (composeNavigator.isPop.value || stateValue(inPredictiveBack)) {
                            initialDestination.hierarchy.firstNotNullOfOrNull { destination ->
                                when (destination) {
                                    is androidx.navigation.compose.ComposeNavigator.Destination -> destination.popExitTransition?.invoke(this)
                                    is androidx.navigation.compose.ComposeNavGraphNavigator.ComposeNavGraph -> destination.popExitTransition?.invoke(this)
                                    else -> null
                                }
                            } ?: (popExitTransition as androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition)(this)
                        } else {
                            initialDestination.hierarchy.firstNotNullOfOrNull { destination ->
                                when (destination) {
                                    is androidx.navigation.compose.ComposeNavigator.Destination -> destination.exitTransition?.invoke(this)
                                    is androidx.navigation.compose.ComposeNavGraphNavigator.ComposeNavGraph -> destination.exitTransition?.invoke(this)
                                    else -> null
                                }
                            } ?: (exitTransition as androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition)(this)
                        }
                    }
                    transition
                }
                // No sizeTransform is passed to e, so only the destinations' own ones apply.
                val finalSizeTransform = remember {
                    // Returns null when no destination or parent graph defines a size transform.
                    val transform: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.SizeTransform? = {
                        val targetDestination = targetState.destination as androidx.navigation.compose.ComposeNavigator.Destination
                        targetDestination.hierarchy.firstNotNullOfOrNull { destination ->
                            when (destination) {
                                is androidx.navigation.compose.ComposeNavigator.Destination -> destination.sizeTransform?.invoke(this)
                                is androidx.navigation.compose.ComposeNavGraphNavigator.ComposeNavGraph -> destination.sizeTransform?.invoke(this)
                                else -> null
                            }
                        }
                    }
                    transform
                }
                // When the host leaves composition, every visible entry's transition is marked
                // complete, so no entry is left waiting on an animation that will never finish.
                DisposableEffect(true, remember(composeNavigator) {
                    val effect: androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult = {
                        onDispose {
                            visibleBackStack.value.forEach { entry -> composeNavigator.onTransitionComplete(entry) }
                        }
                    }
                    effect
                })
                // Starts on the first top entry and is kept across recompositions. Later targets
                // arrive through animateTo, seekTo and snapTo.
                val transitionState = remember { SeekableTransitionState(backStackEntry) }
                val transition = rememberTransition(transitionState, "entry")
                // While a gesture runs, each progress change seeks towards the previous entry. At
                // progress 0.4 the transition shows 40% of the way to the screen below.
                if (stateValue(inPredictiveBack)) {
                    LaunchedEffect(progress.floatValue, remember(visibleEntries, transitionState) {
                        val seek: suspend CoroutineScope.() -> Unit = {
                            val previousEntry = visibleEntries.value[visibleEntries.value.size - 2]
                            transitionState.seekTo(progress.floatValue, previousEntry)
                        }
                        seek
                    })
                } else {
                    LaunchedEffect(backStackEntry, remember(transitionState, backStackEntry, transition) {
                        val animateToEntry: suspend CoroutineScope.() -> Unit = {
                            // A cancelled back gesture leaves the state on the current entry: it
                            // is then animated from where it stopped back to zero and snapped.
                            if (transitionState.currentState != backStackEntry) {
                                // For ordinary navigation, the transition animates from the
                                // current state to the new top entry.
                                transitionState.animateTo(backStackEntry)
                            } else {
                                // Converts nanoseconds to milliseconds, so a 700 ms fade gives
                                // 700.
                                val totalDuration = transition.totalDurationNanos / 1000000
                                // The return animation lasts only as long as the remaining
                                // fraction needs. At fraction 0.4 with 700 ms total, the tween
                                // runs 0.4 × 700 = 280 ms.
                                androidx.compose.animation.core.animate(
                                    transitionState.fraction,
                                    0f,
                                    animationSpec = tween((transitionState.fraction * totalDuration).toInt())
                                ) { value, _ ->
                                    launch {
                                        // Positive values keep seeking. At exactly 0 the state
                                        // snaps to the current entry, which ends seeking.
                                        if (value > 0) {
                                            transitionState.seekTo(value)
                                        }
                                        if (value == 0f) {
                                            transitionState.snapTo(backStackEntry)
                                        }
                                    }
                                }
                            }
                        }
                        animateToEntry
                    })
                }
                // Rebuilt when the z-index map, the navigator or any final transition changes. It
                // picks the z-order and the enter and exit pair for each change of target.
                val transitionSpec = remember(zIndices, composeNavigator, finalEnter, finalExit, finalSizeTransform) {
                    val spec: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ContentTransform = {
                        // An initial entry no longer visible is not animated away from.
                        if (initialState in visibleBackStack.value) {
                            // An id seen for the first time starts at z-index 0 and is recorded.
                            val initialZIndex = zIndices[initialState.id] ?: 0f.also { zIndices[initialState.id] = 0f }
                            // The same id keeps its z-index. A pop or predictive back places the
                            // target one below, so the outgoing screen draws over it. Forward
                            // navigation places it one above. Pushing from 0 gives the new entry
                            // 1, and popping back from 1 gives 0.
                            val targetZIndex = when {
                                targetState.id == initialState.id -> initialZIndex
                                composeNavigator.isPop.value || stateValue(inPredictiveBack) -> initialZIndex - 1f
                                else -> initialZIndex + 1f
                            }.also { zIndices[targetState.id] = it }
                            androidx.compose.animation.ContentTransform(finalEnter(this), finalExit(this), targetZIndex, finalSizeTransform(this))
                        } else {
                            androidx.compose.animation.EnterTransition.None togetherWith androidx.compose.animation.ExitTransition.None
                        }
                    }
                    spec
                }
                // Content is keyed by entry id, so two entries of the same destination with
                // different arguments animate as separate screens.
                transition.AnimatedContent(
                    modifier = modifier,
                    transitionSpec = transitionSpec,
                    contentAlignment = contentAlignment,
                    contentKey = { it.id },
                    content = { entry ->
                        // An entry that left the visible stack without animating is skipped.
                        val currentEntry = if (stateValue(inPredictiveBack)) entry else visibleBackStack.value.lastOrNull { it == entry }
                        currentEntry?.LocalOwnersProvider(saveableStateHolder) {
                            // The destination's content lambda is called with the AnimatedContent
                            // scope as receiver, so screens can use that scope.
                            val content: @Composable AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit =
                                (currentEntry.destination as androidx.navigation.compose.ComposeNavigator.Destination).content
                            content(this, currentEntry)
                        }
                    }
                )
                // Re-runs when the transition's current or target state changes. Work is done only
                // once the transition has settled on the controller's current entry, or when the
                // controller has no entry.
                LaunchedEffect(
                    transition.currentState,
                    transition.targetState,
                    remember(transition, navController, composeNavigator, zIndices) {
                        val settle: suspend CoroutineScope.() -> Unit = {
                            if (transition.currentState == transition.targetState &&
                                (navController.currentBackStackEntry == null || transition.targetState == navController.currentBackStackEntry)
                            ) {
                                // Marks every visible entry's transition complete once the
                                // animation has settled.
                                visibleBackStack.value.forEach { entry -> composeNavigator.onTransitionComplete(entry) }
                                // Drops z-indices for all ids except the target. After a push from
                                // a to b, the map {a:0, b:1} shrinks to {b:1}.
                                zIndices.filter { it.key != transition.targetState.id }.forEach { zIndices.remove(it.key) }
                            }
                        }
                        settle
                    }
                )
            }
            // Without a "dialog" navigator, no dialogs are drawn.
            val dialogNavigator = navController.navigatorProvider.getNavigator<androidx.navigation.Navigator<*>>("dialog") as? androidx.navigation.compose.DialogNavigator
                ?: return
            // Composed after the animated content, so dialogs appear above the screens.
            androidx.datastore.core.NavigationDialogHost(dialogNavigator)
        }

        // Builds a NavGraph from the builder and renders it through NavHostContent. By default,
        // enter and exit are 700 ms fades, and the pop transitions reuse them.
        @JvmStatic
        @Composable
        fun NavHost(
            navController: androidx.navigation.NavHostController,
            startDestination: String,
            modifier: Modifier,
            contentAlignment: Alignment = Alignment.TopStart,
            enterTransition: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition = { androidx.compose.animation.fadeIn(animationSpec = tween(700)) },
            exitTransition: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition = { androidx.compose.animation.fadeOut(animationSpec = tween(700)) },
            popEnterTransition: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition = enterTransition,
            popExitTransition: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition = exitTransition,
            builder: (androidx.navigation.NavGraphBuilder) -> Unit
        ) {
            // Rebuilt only when startDestination or the builder instance changes. A builder lambda
            // recreated on every recomposition would rebuild the graph each time, which is why
            // MainContent remembers its builder.
            val graph = remember(startDestination, builder) {
                // The graph gets no route of its own. The builder adds destinations to it before
                // build is called.
                val graphBuilder = androidx.navigation.NavGraphBuilder(navController.navigatorProvider, startDestination, null)
                builder(graphBuilder)
                graphBuilder.build()
            }
            NavHostContent(
                navController, graph, modifier, contentAlignment,
                enterTransition, exitTransition, popEnterTransition, popExitTransition
            )
        }

        // Reads the state's value, so a read inside a composable or snapshot-observed lambda
        // subscribes that reader to changes.
        @JvmStatic
        fun stateValue(state: State<Boolean>): Boolean = state.value

        // A full-width stream card with a focus border and no ripple, because indication is null.
        // Focus is shown only by the border colour.
        @JvmStatic
        @Composable
        fun StreamCard(stream: ChqStream, selected: Boolean, onClick: () -> Unit) {
            val interactionSource = remember { MutableInteractionSource() }
            val focused by interactionSource.collectIsFocusedAsState()
            // Remembered per onClick, so the card keeps one click action until the caller passes a
            // different lambda.
            val onCardClick = remember(onClick) { InvokeAction(onClick, 8) as () -> Unit }
            Surface(
                modifier = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .border(2.dp, if (focused) AppColors.FocusBorder else Color.Transparent, RoundedCornerShape(8.dp))
                    .clickable(interactionSource = interactionSource, indication = null, onClick = onCardClick)
                    .focusable(interactionSource = interactionSource),
                shape = RoundedCornerShape(8.dp),
                color = AppColors.SurfaceVariant,
                content = StreamCardContent(selected, stream, 2) as @Composable () -> Unit
            )
        }

        @JvmStatic
        @Composable
        fun SourcesScreen(
            onBack: () -> Unit,
            onPlay: Function7<String, String, Map<String, String>?, String?, Int, Int, Int, Unit>,
            screenViewModel: SourcesViewModel?
        ) {
            // The navigation graph passes no view model; the screen then takes the route's own.
            val viewModel = screenViewModel ?: hiltViewModel<SourcesViewModel>()
            // Kept as State objects rather than delegated values. The list content below captures
            // sources and reads its current value, so the remembered list lambda still sees new
            // streams.
            val sources = viewModel.streams.collectAsState()
            val isSearching = viewModel.loading.collectAsState()
            val providerStatuses by viewModel.providers.collectAsState()
            val debridState: DebridUnrestrictState by viewModel.resolveStates.collectAsState()
            // Download mode changes only the title here. The list content also receives the flag.
            val isDownload = viewModel.mode == "download"
            val context = LocalContext.current
            // Both effects are keyed on Unit, so they start once and keep running for as long as
            // the screen is composed. A new onPlay or context passed later does not restart them.
            LaunchedEffect(Unit, remember(viewModel, onPlay) {
                CollectEffectCoroutine(viewModel, onPlay, null) as suspend CoroutineScope.() -> Unit
            })
            LaunchedEffect(Unit, remember(viewModel, context) {
                ObserveErrorCoroutine(viewModel, context, null) as suspend CoroutineScope.() -> Unit
            })
            // The service picker appears whenever the state asks for it. Selecting a service and
            // dismissing use separate actions on the view model.
            if (debridState.showServicePicker) {
                val onSelect = remember(viewModel) { coil3.compose.internal.DebridChoiceLambda(5, viewModel) as (Any?) -> Unit }
                val onDismiss = remember(viewModel) { SourcesResetAction(viewModel, 0) as () -> Unit }
                DebridOptionsDialog(debridState.availableServices, onSelect, onDismiss)
            }
            val error = debridState.error
            // Any non-null error shows an alert. Both the confirm button and an outside dismiss
            // use the same reset action.
            if (error != null) {
                val onDismissError = remember(viewModel) { SourcesResetAction(viewModel, 1) as () -> Unit }
                AlertDialog(
                    onDismissRequest = onDismissError,
                    confirmButton = { TextButton(onDismissError, content = androidx.compose.runtime.composableOf(SourcesComposables.okButtonLambda)) },
                    title = SourcesComposables.debridErrorLambda as @Composable () -> Unit,
                    text = TextLabel(error, 6) as @Composable () -> Unit,
                    containerColor = AppColors.SurfaceVariant
                )
            }
            Box(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize().background(AppColors.Background)) {
                    Row(
                        Modifier.fillMaxWidth().background(AppColors.Surface).padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val interactionSource = remember { MutableInteractionSource() }
                        val focused by interactionSource.collectIsFocusedAsState()
                        IconButton(
                            onClick = onBack,
                            modifier = Modifier.clip(CircleShape)
                                .border(2.dp, if (focused) AppColors.FocusBorder else Color.Transparent, CircleShape)
                                .focusable(interactionSource = interactionSource),
                            interactionSource = interactionSource,
                            content = SourcesComposables.backIconLambda as @Composable () -> Unit
                        )
                        Spacer(Modifier.width(8.dp))
                        Column(Modifier.weight(1f)) {
                            Text(
                                text = if (isDownload) "Download Sources" else "Sources",
                                color = AppColors.TextPrimary,
                                style = MaterialTheme.typography.titleLarge
                            )
                            Text(
                                text = viewModel.title,
                                color = AppColors.TextSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        // The counter shows only while searching and when at least one provider is
                        // known. With 3 of 5 providers past SEARCHING, it reads "3/5".
                        if (booleanValue(isSearching)) {
                            val completed = providerStatuses.count { (it as ProviderStatus).state != LoadStatus.SEARCHING }
                            val total = providerStatuses.size
                            if (total > 0) {
                                Text(
                                    text = "$completed/$total",
                                    modifier = Modifier.padding(end = 8.dp),
                                    color = AppColors.Highlight,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                        }
                    }
                    // The progress panel stays after searching ends, as long as the provider list
                    // is non-empty.
                    if (providerStatuses.isNotEmpty()) {
                        val completed = providerStatuses.count { (it as ProviderStatus).state != LoadStatus.SEARCHING }
                        val total = providerStatuses.size
                        // The fraction animates over 300 ms to completed / total, so 3 of 5 gives
                        // 0.6. The list is non-empty here, so total is at least 1.
                        val progressFraction = animateFloatAsState(
                            if (total > 0) completed.toFloat() / total else 0f,
                            tween(300)
                        )
                        Column(
                            Modifier.fillMaxWidth()
                                .background(AppColors.Surface.copy(alpha = 0.5f))
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        ) {
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = if (booleanValue(isSearching)) "Searching providers..." else "${sources.value.size} sources found",
                                    color = if (booleanValue(isSearching)) AppColors.SurfaceVariant else AppColors.Highlight,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                if (sources.value.isNotEmpty() && booleanValue(isSearching)) {
                                    Text(
                                        text = "${sources.value.size} streams found so far",
                                        color = AppColors.Highlight,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                }
                            }
                            Spacer(Modifier.height(6.dp))
                            // Remembered per animation state. The indicator receives a lambda and
                            // reads the animated value itself as it changes.
                            val progress = remember(progressFraction) { coil3.ValueLambda(12, progressFraction) as () -> Float }
                            LinearProgressIndicator(
                                progress = progress,
                                modifier = Modifier.fillMaxWidth().height(3.dp).clip(RoundedCornerShape(2.dp)),
                                color = AppColors.Accent,
                                trackColor = AppColors.SurfaceVariant
                            )
                        }
                    }
                    // The list shows as soon as a search starts, even before any stream arrives.
                    // The empty state appears only when searching has stopped with no sources.
                    if (booleanValue(isSearching) || sources.value.isNotEmpty()) {
                        val listContent = remember(sources, isDownload, viewModel) {
                            SourcesListContent(sources, isDownload, viewModel)
                        }
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            content = listContent
                        )
                    } else {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Icon(
                                    Icons.Filled.SearchOff,
                                    contentDescription = null,
                                    modifier = Modifier.size(48.dp),
                                    tint = AppColors.SurfaceVariant
                                )
                                Spacer(Modifier.height(8.dp))
                                Text(text = "No sources found", color = AppColors.SurfaceVariant)
                                Spacer(Modifier.height(16.dp))
                                val interactionSource = remember { MutableInteractionSource() }
                                val focused by interactionSource.collectIsFocusedAsState()
                                // Remembered per view model. It is a different reset action from
                                // the dialog ones above.
                                val onRetry = remember(viewModel) { SourcesResetAction(viewModel, 2) as () -> Unit }
                                Surface(
                                    modifier = Modifier.clip(RoundedCornerShape(8.dp))
                                        .border(
                                            2.dp,
                                            if (focused) AppColors.Surface else Color.Transparent,
                                            RoundedCornerShape(8.dp)
                                        )
                                        .clickable(interactionSource = interactionSource, indication = null, onClick = onRetry)
                                        .focusable(interactionSource = interactionSource),
                                    shape = RoundedCornerShape(8.dp),
                                    color = AppColors.Accent,
                                    content = SourcesComposables.retryLambda as @Composable () -> Unit
                                )
                            }
                        }
                    }
                }
                // While a link is being fetched, a 70% black layer covers the whole screen with a
                // spinner and a message.
                if (debridState.isLoading) {
                    val consumeClick = remember { coil3.compose.NoOpClick(8) as () -> Unit }
                    Box(
                        Modifier.fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.7f))
                            .clickable(enabled = false, onClick = consumeClick),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            CircularProgressIndicator(color = AppColors.Accent)
                            Spacer(Modifier.height(16.dp))
                            Text(
                                text = "Getting download link...",
                                color = Color.White,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            }
        }

        // Reads the state's value, so calls from composition or observed lambdas subscribe to it.
        @JvmStatic
        fun booleanValue(state: State<Boolean>): Boolean = state.value

        // Compares length elements of the array, starting at offset, with the whole list, using
        // equals. A length that differs from the list's size returns false before any element is
        // read. Array ["x", "a", "b"] at offset 1, length 2 against ["a", "b"] returns true.
        @JvmStatic
        fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            if (length != other.size) {
                return false
            }
            for (index in 0 until length) {
                if (array[offset + index] != other[index]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: kotlin.collections.AbstractMutableList<*>): String {
            // The capacity is a guess of three characters per element plus the brackets. The
            // builder grows if elements are longer.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // A collection that contains itself prints a marker instead of recursing. [a,
                // itself] becomes "[a, (this Collection)]".
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        // Replaces an identical exclusive-exclusive span of the same type before setting the new one.
        @JvmStatic
        fun setSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans returns every span of that class overlapping the range. Only spans at
            // exactly the same start and end, with the same flags value, are removed. An existing
            // span at 2..5 is replaced when setting 2..5, but one at 2..6 is kept.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start &&
                    builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == 33
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        // Bitmap images get a painter sized to the bitmap with the given filter quality. Drawables
        // are mutated first, so state changes from drawing do not reach other drawables that share
        // their constant state. Anything else goes to coil3.compose.ImagePainter.
        @JvmStatic
        fun asPainter(image: coil3.Image, context: Context, filterQuality: Int): androidx.compose.ui.graphics.painter.Painter {
            return if (image is coil3.BitmapImage) {
                val bitmap = image.bitmap
                val painter = androidx.compose.ui.graphics.painter.BitmapPainter(
                    bitmap.asImageBitmap(),
                    androidx.compose.ui.unit.IntOffset.Zero,
                    androidx.compose.ui.unit.IntSize(bitmap.width, bitmap.height),
                    listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[filterQuality]
                )
                painter
            } else if (image is coil3.DrawableImage) {
                DrawablePainter(image.asDrawable(context.resources).mutate())
            } else {
                coil3.compose.ImagePainter(image)
            }
        }

        // Suspends until the lifecycle reaches at least STARTED.
        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // Returns immediately if the lifecycle is already at STARTED or RESUMED, without
            // registering anything.
            if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                return
            }
            // Held outside the suspend block so the finally clause can unregister the observer
            // after a resume or a cancellation.
            var observer: androidx.lifecycle.LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = object : androidx.lifecycle.DefaultLifecycleObserver {
                        override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
                            continuation.resume(Unit)
                        }
                    }
                    observer = startObserver
                    // addObserver replays lifecycle events up to the current state. If the
                    // lifecycle reached STARTED between the check above and this call, onStart
                    // still fires and resumes the coroutine.
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                // Runs on normal resume and on cancellation alike, so the observer never outlives
                // this call.
                val registered = observer
                if (registered != null) {
                    lifecycle.removeObserver(registered)
                }
            }
        }

        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val builder = StringBuilder()
            for (value in bytes) {
                // Each byte becomes two lowercase hex digits, and negative bytes print as their
                // unsigned value. Bytes 0x0a and -1 give "0aff".
                builder.append(String.format("%02x", value))
            }
            return builder.toString()
        }

        // Notifies every pooling container listener of the view and its descendants, last added first.
        @JvmStatic
        fun callPoolingContainerOnRelease(view: View) {
            // allViews yields the view itself first and then all its descendants.
            val views = view.allViews.iterator()
            while (views.hasNext()) {
                // Calling poolingContainerListenerHolder creates and tags a holder on any view
                // that has none yet.
                val listeners = com.valnemex.internal.LibraryAccess.get(poolingContainerListenerHolder(views.next()), "listeners") as List<*>
                // Walks backwards, so the last listener added is released first.
                for (index in listeners.lastIndex downTo 0) {
                    (listeners[index] as PoolingContainerListener).onRelease()
                }
            }
        }

        // Checks for a RIFF/RF64 container with a WAVE form type.
        @JvmStatic
        fun isWaveHeader(input: androidx.media3.extractor.ExtractorInput): Boolean {
            // Eight bytes of scratch hold both the peeked chunk header and the form type read
            // below.
            val scratch = androidx.media3.common.util.ParsableByteArray(8)
            val chunkType = com.valnemex.internal.LibraryAccess.get(com.valnemex.internal.LibraryAccess.call(Class.forName("androidx.media3.extractor.wav.WavHeaderReader\$ChunkHeader"), "peek", input, scratch)!!, "id") as Int
            // Any other chunk id returns false without logging.
            if (chunkType != 1380533830 && chunkType != 1380333108) {
                return false
            }
            // Peeks the four bytes that follow the header peek into the start of scratch.
            input.peekFully(scratch.data, 0, 4, false)
            // Rewinds scratch so readInt starts at the bytes just peeked.
            scratch.setPosition(0)
            // readInt reads the four bytes as a big-endian integer.
            val formType = scratch.readInt()
            if (formType != 1463899717) {
                // A RIFF container with any other form type is logged and rejected.
                androidx.media3.common.util.Log.e("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        @JvmStatic
        fun checkNotNullValue(value: Any?) {
            if (value == null) {
                // Throws for null and returns nothing otherwise. The caller keeps using its own
                // reference.
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkedAdd(first: Int, second: Int): Int {
            // Adding two Ints as a Long cannot overflow, so a mismatch after truncation means the
            // Int sum overflowed. checkedAdd(Int.MAX_VALUE, 1) sums to 2147483648, truncates to
            // -2147483648, and throws.
            val sum = first.toLong() + second
            val result = sum.toInt()
            if (sum != result.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($first, $second)")
            }
            return result
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            // A null closeable is ignored.
            if (closeable != null) {
                if (cause == null) {
                    // Without an earlier failure, any exception from close propagates to the
                    // caller.
                    closeable.close()
                } else {
                    try {
                        // With an earlier failure, an exception from close is attached to cause as
                        // suppressed, so the original error stays the one reported.
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        // True when the default display supports Dolby Vision HDR.
        @JvmStatic
        fun isDolbyVisionSupported(context: Context): Boolean {
            // Looks up the display service and the default display. A missing service or display
            // gives false.
            val displayManager = context.getSystemService("display") as DisplayManager?
            val display = displayManager?.getDisplay(0)
            // A display that is not HDR returns false without checking its HDR types.
            if (display != null && display.isHdr) {
                for (hdrType in display.hdrCapabilities.supportedHdrTypes) {
                    if (hdrType == 1) {
                        return true
                    }
                }
                return false
            }
            return false
        }

        @JvmStatic
        fun tlsVersionForJavaName(javaName: String): TlsVersion {
            // Matching is exact and case-sensitive. "TLSv1" maps to TLS 1.0, while "tlsv1.2"
            // throws IllegalArgumentException.
            return when (javaName) {
                "TLSv1.3" -> TlsVersion.TLS_1_3
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1" -> TlsVersion.TLS_1_0
                "SSLv3" -> TlsVersion.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }

        @JvmStatic
        fun poolingContainerListenerHolder(view: View): Any {
            // PoolingContainerListenerHolder is private to the library, so it is made by name.
            var holder = view.getTag(R.id.pooling_container_listener_holder_tag)
            // The holder is created once per view and stored in the view's tag, so every later
            // call returns the same instance.
            if (holder == null) {
                holder = com.valnemex.internal.LibraryAccess.construct("androidx.customview.poolingcontainer.PoolingContainerListenerHolder")
                view.setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }

        @JvmStatic
        fun wrappedDatabase(
            refHolder: Any,
            database: SQLiteDatabase
        ): androidx.sqlite.db.SupportSQLiteDatabase {
            // The open helper's DBRefHolder and FrameworkSQLiteDatabase are internal to the library,
            // so they are reached by name.
            var db = com.valnemex.internal.LibraryAccess.get(refHolder, "db") as androidx.sqlite.db.SupportSQLiteDatabase?
            if (db == null || !(com.valnemex.internal.LibraryAccess.call(db, "isDelegate", database) as Boolean)) {
                // A new wrapper is made when none is cached or the cached one does not wrap this
                // database. Storing it back means repeated calls with the same database return the
                // same wrapper.
                db = com.valnemex.internal.LibraryAccess.construct("androidx.sqlite.db.framework.FrameworkSQLiteDatabase", database) as androidx.sqlite.db.SupportSQLiteDatabase
                com.valnemex.internal.LibraryAccess.set(refHolder, "db", db)
            }
            return db
        }
    }
}
