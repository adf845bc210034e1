/*
 * Runs the in-app video player screen and holds the helpers its sheets and dialogs share.
 * PlayerScreen builds one ExoPlayer and starts effects that load the stream into the data-source
 * state, fetch the title's subtitles and poll position, duration and playing state for the
 * progress bar and time label. Control visibility is a flag plus a hide-timer job, and every key
 * or tap that reveals the controls goes through showControls, which restarts the timer. Key seeks
 * set a pending fraction and a seeking flag, and an effect commits them. Subtitle changes go to
 * handlers that receive the same player, stream URL, HLS flag and data source that applySubtitle
 * uses to rebuild the source.
 */
package com.app.mlounge.ui.screens.player

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compose
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.app.mlounge.ui.screens.games.SubtitleStyleUpdater
import com.app.mlounge.ui.screens.person.PersonScreenLambda
import com.app.mlounge.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The in-app player (the `player?url=…` route) and the small pieces the player's sheets, its
 * key handlers and the subtitle picker share.
 */
object PlayerScreens {

    /** Restarts the controls' hide timer: the job held in [job] is cancelled and a new one hides [visible] after 5 s. */
    @JvmStatic
    fun relaunchJob(job: MutableState<*>, visible: MutableState<Boolean>, scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val holder = job as MutableState<Job?>
        // The previous timer is cancelled first; otherwise it would keep running and could hide
        // the controls before the new 5 s had passed.
        holder.value?.cancel()
        holder.value = scope.launch { hideControlsAfterDelay(visible) }
    }

    @JvmStatic
    fun isToggled(state: MutableState<Boolean>): Boolean = state.value

    /**
     * Reloads [streamUrl] with [subtitle] as its subtitle and starts playing. Without a data source
     * (no stream loaded yet) nothing happens.
     */
    @JvmStatic
    fun applySubtitle(player: ExoPlayer, streamUrl: String, isHls: Boolean, dataSource: DataSource.Factory?, subtitle: SubtitleItem) {
        // The data source is needed to rebuild the media source, so a tap made before the stream
        // has loaded is dropped rather than queued.
        if (dataSource == null) return
        player.setMediaSource(buildMediaSource(streamUrl, isHls, dataSource, subtitle))
        // A newly set source is not loaded until the player is prepared again, and playWhenReady
        // then resumes playback once it is ready.
        player.prepare()
        player.playWhenReady = true
    }

    /** A round icon button of the player's sheets; the composer and changed flags come last. */
    @JvmStatic
    fun PlayerIconButton(onClick: () -> Unit, modifier: Modifier?, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) =
        composer.compose {
            // A null modifier falls back to the empty Modifier.
            @Suppress("UNCHECKED_CAST")
            IconButton(onClick, modifier ?: Modifier, content = content as @Composable () -> Unit)
        }

    /** The sheets' text button ("Close"). */
    @JvmStatic
    @Composable
    fun PlayerTextButton(onClick: () -> Unit) {
        TextButton(onClick) { Text("Close", color = AppColors.tertiary) }
    }

    /**
     * One row of the subtitle list: a check when [selected], a file icon for a subtitle loaded from
     * the device ([isLocal]; its mask bit gives false), and [label]. Compiled callers pass the
     * composer, changed flags and the default mask last.
     */
    @JvmStatic
    fun SubtitleOptionRow(label: String, isLocal: Boolean, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            // Bit 2 of the default mask marks isLocal as not passed, so the default is false.
            val local = if (default and 2 != 0) false else isLocal
            Row(
                Modifier.fillMaxWidth()
                    .clickable(onClick = onClick)
                    .background(if (selected) AppColors.tertiary.copy(alpha = 0.2f) else Color.Transparent)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed 24 dp box is there even when no check is drawn, so every label starts
                // at the same indent.
                Box(Modifier.size(24.dp)) {
                    if (selected) Icon(Icons.Filled.Check, null, tint = AppColors.tertiary)
                }
                Text(label, Modifier.weight(1f).padding(start = 12.dp), color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (local) Icon(Icons.Filled.InsertDriveFile, null, Modifier.size(18.dp), tint = Color.White.copy(alpha = 0.6f))
            }
        }

    /**
     * The subtitle picker: a dialog holding the subtitle card ([PlayerPanel]) with the title's
     * [items] (or a spinner while [loading]), an Off row, the file button ([onLoadFile]) and close.
     */
    @JvmStatic
    @Composable
    fun TrackSelectionDialog(items: List<*>, loading: Boolean, selected: SubtitleItem?, onSelect: (Any?) -> Any?, onOff: () -> Any?, onLoadFile: () -> Any?, onClose: () -> Any?) {
        // Dismissing the dialog, by back or by a tap outside, calls onClose just as the panel's
        // close button does.
        Dialog({ onClose() }) {
            PlayerPanel(loading, selected, onOff, items, onSelect, onLoadFile, onClose).invoke(currentComposer, 0)
        }
    }

    /** Subtitle text colours as (label, ARGB). */
    @JvmField val SUBTITLE_COLORS = listOf("White" to android.graphics.Color.WHITE, "Yellow" to android.graphics.Color.YELLOW, "Cyan" to android.graphics.Color.CYAN)

    /** Subtitle backgrounds as (label, ARGB). */
    @JvmField val SUBTITLE_BACKGROUNDS = listOf("None" to android.graphics.Color.TRANSPARENT, "Shade" to 0x80000000.toInt(), "Black" to android.graphics.Color.BLACK)

    /** "A: 1\nB: 2", as the player route carries headers, back into a map; blank gives null. */
    @JvmStatic
    fun parseHeaders(text: String?): LinkedHashMap<String, String>? {
        // A blank text gives null, while a non-blank text with no usable lines gives an empty map.
        if (text.isNullOrBlank()) return null
        val map = LinkedHashMap<String, String>()
        for (line in text.lines()) {
            // A line without a colon yields an empty name and is skipped. A repeated name keeps
            // the last value, and the map keeps first-insertion order.
            val name = line.substringBefore(':', "").trim()
            // Only the first colon splits the line, so "X: a:b" maps "X" to "a:b", and "A:" maps
            // "A" to an empty value.
            if (name.isNotEmpty()) map[name] = line.substringAfter(':').trim()
        }
        return map
    }

    /** 83000 gives "1:23", 3723000 gives "1:02:03". */
    @JvmStatic
    fun formatTime(ms: Long): String {
        // Negative times show as "0:00"; milliseconds are truncated, so 59999 gives "0:59".
        val s = ms.coerceAtLeast(0) / 1000
        // Locale.US keeps ASCII digits whatever the device locale; 3599999 stays below an hour and
        // gives "59:59".
        return if (s >= 3600) String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.US, "%d:%02d", s / 60, s % 60)
    }

    /**
     * The in-app player: ExoPlayer reads [url] with the route's [headers], HLS or progressive as the
     * probe finds, and the title's subtitles are searched. Controls hide after 5 s and any key
     * shows them; on the focused seek bar D-pad left/right moves a pending seek that centre commits.
     */
    @JvmStatic
    @Composable
    fun PlayerScreen(url: String, title: String, headers: String?, streamType: String?, tmdbId: Int, season: Int, episode: Int, onBack: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // remember keeps a single player for as long as this screen stays in composition.
        val player = remember { ExoPlayer.Builder(context).build() }
        // Keyed on the player, so PlayerDisposeEffect's effect runs once when the screen enters
        // and its dispose part runs when the screen leaves.
        DisposableEffect(player, effect = PlayerDisposeEffect(player))
        // Stays null until the stream load fills it in; applySubtitle ignores requests until then.
        val dataSource = remember { mutableStateOf<DefaultDataSource.Factory?>(null) }
        val isHls = remember { mutableStateOf(false) }
        val subtitles = remember { mutableStateOf(emptyList<SubtitleItem>()) }
        val subtitlesLoading = remember { mutableStateOf(false) }
        val position = remember { mutableLongStateOf(0L) }
        val duration = remember { mutableLongStateOf(0L) }
        val isPlaying = remember { mutableStateOf(false) }
        val controlsVisible = remember { mutableStateOf(true) }
        val controlsJob = remember { mutableStateOf<Job?>(null) }
        val seeking = remember { mutableStateOf(false) }
        val seekFraction = remember { mutableFloatStateOf(0f) }
        val speed = remember { mutableFloatStateOf(1f) }
        val showSpeed = remember { mutableStateOf(false) }
        val showSettings = remember { mutableStateOf(false) }
        val showSubtitles = remember { mutableStateOf(false) }
        val selectedSubtitle = remember { mutableStateOf<SubtitleItem?>(null) }
        val subtitleText = remember { mutableStateOf<Any?>(null) }
        val subtitleOffset = remember { mutableLongStateOf(0L) }
        val offsetJob = remember { mutableStateOf<Job?>(null) }
        val textSize = remember { mutableFloatStateOf(20f) }
        val textColor = remember { mutableIntStateOf(SUBTITLE_COLORS[0].second) }
        val background = remember { mutableIntStateOf(SUBTITLE_BACKGROUNDS[0].second) }
        val focus = remember { FocusRequester() }

        // Keyed on url only, so a new URL reloads the stream. A null stream type is passed as an
        // empty string, and the header text is parsed here.
        LaunchedEffect(url) {
            loadStreamSource(url, streamType ?: "", parseHeaders(headers), tmdbId, season, episode, context, dataSource, player, isHls)
        }
        // Keyed on the title and episode, so moving to another episode starts a fresh subtitle
        // search.
        LaunchedEffect(tmdbId, season, episode, block = LoadSubtitlesCoroutine(tmdbId, subtitlesLoading, season, episode, subtitles))
        // Keyed on the player, so polling runs for the player's whole life and feeds position,
        // duration and isPlaying.
        LaunchedEffect(player) { pollPlaybackPosition(player, position, duration, isPlaying) }
        val mainBarFocus = remember { FocusRequester() }
        // Restarts on every change of visibility, with the focus requesters it needs to move focus
        // when the controls appear or hide.
        LaunchedEffect(controlsVisible.value) { controlsVisibilityEffect(controlsVisible, controlsJob, focus, scope, mainBarFocus) }
        // Each change to the seeking flag or the pending fraction restarts the effect, so only the
        // latest pending seek is committed. Duration is read when the effect starts.
        LaunchedEffect(seeking.value, seekFraction.floatValue) {
            commitPendingSeek(duration.longValue, PlayerSeekAction(player), seeking, seekFraction)
        }

        // The timer restarts before the controls are shown, so each reveal gives the full delay.
        val showControls = { relaunchJob(controlsJob, controlsVisible, scope); controlsVisible.value = true }
        // The key handler starts from the current playback fraction, and a zero duration gives 0
        // instead of dividing by zero: 30000 of 120000 gives 0.25.
        val keySeek = KeySeekHandler(showControls, if (duration.longValue > 0) position.longValue.toFloat() / duration.longValue else 0f, duration.longValue, PlayerSeekAction(player), seeking, seekFraction)
        Box(
            Modifier.fillMaxSize().background(Color.Black)
                .focusRequester(focus)
                .onKeyEvent { event ->
                    if (!controlsVisible.value && event.nativeKeyEvent.action == android.view.KeyEvent.ACTION_DOWN && event.nativeKeyEvent.keyCode != android.view.KeyEvent.KEYCODE_BACK) {
                        showControls(); true
                    } else false
                }
                .focusable()
        ) {
            // The update lambda runs again whenever the colour, background or size state it reads
            // changes, so the player view's subtitle style follows the settings.
            AndroidView(factory = PlayerViewFactory(player), modifier = Modifier.fillMaxSize(), update = SubtitleStyleUpdater(textColor, background, textSize))
            if (controlsVisible.value) {
                // SpaceBetween puts the title bar at the top and the progress and buttons at the
                // bottom over a dimmed layer.
                Column(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), verticalArrangement = Arrangement.SpaceBetween) {
                    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White) }
                        Text(title, Modifier.weight(1f), color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        // While a key seek is pending the bar shows the pending fraction rather
                        // than the polled position, so the bar follows the D-pad before the seek
                        // lands.
                        val shown = if (seeking.value) seekFraction.floatValue else if (duration.longValue > 0) position.longValue.toFloat() / duration.longValue else 0f
                        Canvas(
                            Modifier.fillMaxWidth().height(6.dp).onKeyEvent(keySeek).focusable().pointerInput(duration.longValue) {
                                detectSeekTaps(this, duration.longValue, PlayerSeekAction(player), showControls)
                            },
                            onDraw = ProgressCanvasDraw(shown, Color.White.copy(alpha = 0.3f), AppColors.tertiary),
                        )
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text("${formatTime(position.longValue)} / ${formatTime(duration.longValue)}", color = Color.White)
                            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.Center) {
                                // Rewinding is clamped at 0, so at 4000 ms the button seeks to the
                                // start; forward is not clamped here.
                                IconButton({ player.seekTo((player.currentPosition - 10_000).coerceAtLeast(0)) }) {
                                    Icon(Icons.Filled.Replay10, "Back 10 seconds", tint = Color.White)
                                }
                                // mainBarFocus is the requester handed to the visibility effect,
                                // so this play/pause button is the button it can focus.
                                IconButton({ if (player.isPlaying) player.pause() else player.play() }, Modifier.focusRequester(mainBarFocus)) {
                                    // The icon follows the polled isPlaying state, while the click
                                    // checks the player directly, so a click acts on the current
                                    // state even between polls.
                                    Icon(if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (isPlaying.value) "Pause" else "Play", tint = Color.White)
                                }
                                IconButton({ player.seekTo(player.currentPosition + 10_000) }) {
                                    Icon(Icons.Filled.Forward10, "Forward 10 seconds", tint = Color.White)
                                }
                            }
                            IconButton({ showSpeed.value = true }) { Icon(Icons.Filled.Speed, "Speed", tint = Color.White) }
                            IconButton({ showSubtitles.value = true }) { Icon(Icons.Filled.Subtitles, "Subtitles", tint = Color.White) }
                            IconButton({ showSettings.value = true }) { Icon(Icons.Filled.ClosedCaption, "Subtitle settings", tint = Color.White) }
                        }
                    }
                }
            }
        }
        // The file button opens the document picker; the picked file is added, selected and applied.
        @Suppress("UNCHECKED_CAST")
        val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(),
            PersonScreenLambda(context, player, url, dataSource, subtitles, selectedSubtitle, isHls) as (Uri?) -> Unit)
        // The dialogs are composed after the player box, so they open above it.
        if (showSubtitles.value) {
            TrackSelectionDialog(
                subtitles.value, subtitlesLoading.value, selectedSubtitle.value,
                SubtitleSelectHandler(player, scope, url, dataSource, selectedSubtitle, subtitleOffset, subtitleText, context, isHls, subtitlesLoading) as (Any?) -> Any?,
                SubtitleReloadAction(player, dataSource, selectedSubtitle, url, scope, isHls, subtitlesLoading),
                coil3.ValueLambda(11, pickFile), { showSubtitles.value = false },
            )
        }
        if (showSettings.value) {
            Dialog({ showSettings.value = false }) {
                PlayerSettingsSheet(
                    { showSettings.value = false }, { size: Any? -> textSize.floatValue = size as Float }, textSize.floatValue,
                    SUBTITLE_COLORS, SUBTITLE_COLORS.indexOfFirst { it.second == textColor.intValue }, { index: Any? -> textColor.intValue = SUBTITLE_COLORS[index as Int].second },
                    SUBTITLE_BACKGROUNDS, SUBTITLE_BACKGROUNDS.indexOfFirst { it.second == background.intValue }, { index: Any? -> background.intValue = SUBTITLE_BACKGROUNDS[index as Int].second },
                    SeekSubtitleHandler(offsetJob, scope, subtitleOffset, selectedSubtitle, player, url, subtitleText, isHls, dataSource, context),
                    subtitleOffset.longValue,
                ).invoke(currentComposer, 0)
            }
        }
        if (showSpeed.value) {
            Dialog({ showSpeed.value = false }) {
                Column(Modifier.width(280.dp).background(AppColors.onPrimary).padding(16.dp)) {
                    Text("Playback speed", color = Color.White)
                    // Picking a speed records it for the highlight, applies it to the player and
                    // closes the dialog in one step.
                    SpeedOptionsContent(
                        listOf(0.5f to "0.5x", 0.75f to "0.75x", 1f to "Normal", 1.25f to "1.25x", 1.5f to "1.5x", 2f to "2x"),
                        { value -> speed.floatValue = value; player.setPlaybackSpeed(value); showSpeed.value = false },
                        speed.floatValue,
                    )()
                }
            }
        }
    }
}
