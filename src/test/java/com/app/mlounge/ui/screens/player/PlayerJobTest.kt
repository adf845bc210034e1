/*
 * Plays movie streams through the running app and checks where they arrive. The cases are the
 * in-app player with the stream's type and request headers, an external player chosen in Settings,
 * the in-app player chosen again, and the subtitle flow through list, offset, colour and a picked
 * file. Player state is read through awaitPlayer, and stream fetches through the stub server's
 * recorded requests. Choices made in Settings carry into the later steps of the same test, so the
 * order of steps in each test matters.
 */
package com.app.mlounge.ui.screens.player

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitPlayer
import com.app.mlounge.awaitText
import com.app.mlounge.openEntry
import com.app.mlounge.pressBack
import com.app.mlounge.openMovieSources
import com.app.mlounge.playerView
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PlayerJobTest {
    private val graph = TestGraph()
    // Effects run on the main dispatcher, as they do in the app (the player is bound to the main looper).
    @get:Rule val compose = createAndroidComposeRule(MainActivity::class.java, Dispatchers.Main)
    @After fun close() = graph.close()

    /**
     * Returns null when no item is loaded or it has no subtitle configuration; only the first
     * configuration is compared.
     */
    private fun subtitleUri(player: Player) = player.currentMediaItem?.localConfiguration?.subtitleConfigurations?.firstOrNull()?.uri?.toString()

    /** Waits with the main looper's clock running, for the player's delayed reloads. */
    private fun awaitWithClock(done: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun playOrbitRun(stream: String): Player {
        compose.openMovieSources("Orbit Run")
        compose.onNodeWithText(stream).performClick()
        return compose.awaitPlayer { compose.activity }
    }

    /** Settings' Player row, which shows the [current] player, opens the Select Player dialog, where [choice] is chosen. */
    private fun choosePlayer(current: String, choice: String) {
        // The row may be off screen, so it is scrolled into view before the click.
        compose.onNodeWithText(current).performScrollTo().performClick()
        compose.awaitText("Select Player")
        compose.onNodeWithText(choice).performClick()
    }

    @Test
    fun aPlayedMovieReachesThePlayerWithItsHeadersAndIsInTheHistory() {
        val player = playOrbitRun("Vidzee 720p")
        val url = graph.server.baseUrl + "media.example/orbit-720.m3u8"
        val item = player.currentMediaItem!!.localConfiguration!!
        assertEquals(url, item.uri.toString())
        assertEquals(MimeTypes.APPLICATION_M3U8, item.mimeType)
        // The playlist is fetched asynchronously, so the test waits until the server has recorded
        // a GET for it before reading that request's headers.
        compose.waitUntil(10_000) { graph.server.requests.any { it.path == "/orbit-720.m3u8" && it.method == "GET" } }
        val fetch = graph.server.requests.first { it.path == "/orbit-720.m3u8" && it.method == "GET" }
        assertEquals("https://vidzee.example/", fetch.header("Referer"))
        assertEquals("orbit-7", fetch.header("X-Token"))

        // Back from the player, the sources and the detail to home, where the sidebar shows.
        repeat(3) { compose.pressBack(); compose.waitForIdle() }
        compose.openEntry("History", "Watch History")
        compose.awaitText("Orbit Run")
    }

    @Test
    fun aChosenExternalPlayerGetsTheStreamWithItsHeaders() {
        // A known player can be chosen only once it is installed.
        shadowOf(compose.activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "org.videolan.vlc" })
        compose.openEntry("Settings", "Check for Updates")
        choosePlayer("Built-in Player", "VLC")
        compose.openEntry("Movies", "Trending")
        compose.openMovieSources("Orbit Run")
        compose.onNodeWithText("Vidzee 720p").performClick()
        // peekNextStartedActivity leaves the intent queued; nextStartedActivity on the next line
        // then takes it.
        compose.waitUntil(10_000) { shadowOf(compose.activity.application).peekNextStartedActivity() != null }
        val intent = shadowOf(compose.activity.application).nextStartedActivity
        // Comparing pairs checks the action and the target package in one assertion.
        assertEquals(Intent.ACTION_VIEW to "org.videolan.vlc", intent.action to intent.`package`)
        assertEquals(graph.server.baseUrl + "media.example/orbit-720.m3u8", intent.data.toString())
        // The stream's request headers travel in a bundle extra, not in the intent's data.
        assertEquals("orbit-7", intent.getBundleExtra("extra_headers")!!.getString("X-Token"))
    }

    @Test
    fun theBuiltInPlayerChosenAfterAnExternalOnePlaysInTheAppAgain() {
        shadowOf(compose.activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.mxtech.videoplayer.ad" })
        compose.openEntry("Settings", "Check for Updates")
        choosePlayer("Built-in Player", "MX Player")
        // choosePlayer finds the Settings row by the current player's name, so the row must show
        // the new choice before the second call.
        compose.awaitText("MX Player")
        choosePlayer("MX Player", "Built-in Player")
        compose.openEntry("Movies", "Trending")
        // The only check is that playOrbitRun gets a player back from awaitPlayer.
        playOrbitRun("Vidzee 720p")
    }

    @Test
    fun theTitlesSubtitlesAreListedOneIsAppliedAnOffsetShiftsItAndAFileReplacesIt() {
        val player = playOrbitRun("MultiEmbed 1080p")
        compose.onNodeWithContentDescription("Subtitles").performClick()
        compose.awaitText("Español")
        compose.onNodeWithText("English").performClick()
        awaitWithClock { subtitleUri(player) == graph.server.baseUrl + "sub.wyzie.io/c/0.srt" }
        // The count is taken once. Each click then closes whichever Close node is first, since the
        // list shrinks as dialogs close.
        compose.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().forEach { _ -> compose.onAllNodesWithContentDescription("Close")[0].performClick() }

        compose.onNodeWithContentDescription("Subtitle settings").performClick()
        compose.onNodeWithContentDescription("Increase").performClick()
        // One Increase moves the offset by 0.25 s, so the cue written as 00:00:01,250 to
        // 00:00:03,250 started at 1,000 ms and ended at 3,000 ms.
        compose.awaitText("+0.25 s")
        awaitWithClock { subtitleUri(player)?.endsWith("sub_offset.srt") == true }
        assertEquals("1\n00:00:01,250 --> 00:00:03,250\nEngines ready.\n", File(compose.activity.cacheDir, "sub_offset.srt").readText())
        // A negative offset borrows from the seconds.
        repeat(2) { compose.onNodeWithContentDescription("Decrease").performClick() }
        compose.awaitText("-0.25 s")
        // The offset file keeps the same name for every offset, so the URI doesn't change and the
        // wait reads the file's content instead.
        awaitWithClock { File(compose.activity.cacheDir, "sub_offset.srt").readText() == "1\n00:00:00,750 --> 00:00:02,750\nEngines ready.\n" }
        // The chosen text colour reaches the player view's subtitle view.
        compose.onNodeWithText("Yellow").performClick()
        // The subtitle view's style field is read by reflection, with its access opened by
        // isAccessible.
        val style = SubtitleView::class.java.getDeclaredField("style").apply { isAccessible = true }
        compose.waitUntil(10_000) { (style.get(compose.activity.window.decorView.playerView()!!.subtitleView) as CaptionStyleCompat).foregroundColor == Color.YELLOW }
        compose.onAllNodesWithContentDescription("Close")[0].performClick()

        // A file of the user's, through the document picker.
        val mine = File(compose.activity.cacheDir, "mine.srt").apply { writeText("1\n00:00:00,500 --> 00:00:02,000\nMine.\n") }
        compose.onNodeWithContentDescription("Subtitles").performClick()
        compose.onNodeWithContentDescription("Load subtitle file").performClick()
        // The load button starts the document picker for a result; the shadow returns that intent.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // receiveResult runs on the UI thread and returns the file URI of the written file as the
        // picked document.
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(mine))) }
        compose.awaitText("mine.srt")
        // The picked file replaces the listed subtitle in the player's media item.
        awaitWithClock { subtitleUri(player) == Uri.fromFile(mine).toString() }
    }
}
