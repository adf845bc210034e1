package com.app.mlounge.ui.screens.player

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.TestGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The player's subtitle path: the title's subtitles from the search, one applied, then shifted. */
@RunWith(RobolectricTestRunner::class)
class SubtitleJobTest {
    private val graph = TestGraph()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun close() = graph.close()

    private fun subtitleUri(player: ExoPlayer) = player.currentMediaItem?.localConfiguration?.subtitleConfigurations?.firstOrNull()?.uri?.toString()

    /** Runs the main looper on, clock included, until [done] holds. */
    private fun awaitWithClock(done: () -> Boolean) = graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    @Test
    fun theTitlesSubtitlesAreListedOneIsAppliedAndAnOffsetShiftsIt() {
        val subtitles = mutableStateOf(emptyList<SubtitleItem>())
        val loading = mutableStateOf(false)
        runBlocking { LoadSubtitlesCoroutine(101, loading, 0, 0, subtitles)(this) }
        assertEquals(listOf("English", "Français"), subtitles.value.map { it.label })

        val player = ExoPlayer.Builder(context).build()
        val url = graph.server.baseUrl + "media.example/harbor/master.m3u8"
        val dataSource = mutableStateOf<DefaultDataSource.Factory?>(null)
        val hls = mutableStateOf(false)
        runBlocking { loadStreamSource(url, "hls", null, 101, 0, 0, context, dataSource, player, hls) }

        val scope = CoroutineScope(Dispatchers.Main)
        val selected = mutableStateOf<SubtitleItem?>(null)
        val text = mutableStateOf<Any?>(null)
        val offset = mutableLongStateOf(0L)
        val english = subtitles.value[0]
        SubtitleSelectHandler(player, scope, url, dataSource, selected, offset, text, context, hls, loading)(english)
        assertEquals(english.url, subtitleUri(player))
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        awaitWithClock { text.value != null }

        SeekSubtitleHandler(mutableStateOf<Job?>(null), scope, offset, selected, player, url, text, hls, dataSource, context)(1500L)
        val shifted = File(context.cacheDir, "sub_offset.srt")
        awaitWithClock { subtitleUri(player)?.endsWith("sub_offset.srt") == true }
        assertEquals("1\n00:00:02,500 --> 00:00:04,500\nThe light is on.\n", shifted.readText())
        assertEquals(1500L, offset.longValue)
        player.release()
    }
}
