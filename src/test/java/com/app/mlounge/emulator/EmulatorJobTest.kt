/*
 * Downloads a game's ROM from the games section of MainActivity, launches the emulator from it,
 * then checks the touch overlay and auto-save on exit. The Compose rule drives the app UI, and the
 * shadow application records the emulator intent instead of starting it. That intent is replayed
 * into an EmulatorActivity controller built by hand. The order of steps matters: the overlay
 * exists only once a frame has run, button regions exist only after layout is called, and the save
 * file appears only after destroy and an idle of the main looper.
 */
package com.app.mlounge.emulator

import android.content.Intent
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitText
import com.app.mlounge.openEntry
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmulatorJobTest {
    /**
     * A TestGraph is made for each test instance and closed in close, so no state carries from one
     * test to the next.
     */
    private val graph = TestGraph()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun close() = graph.close()

    @Test
    fun aGamesRomDownloadsAndOpensInTheEmulatorWhereTheOverlaysAButtonReachesIt() {
        compose.openEntry("More", "Games")
        compose.onNodeWithText("Games").performScrollTo().performClick()
        compose.awaitText("Castle Quest")
        // Star Pilot may not be composed yet, so the lazy list is found through a title it already
        // shows and then scrolled until Star Pilot exists.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Castle Quest"))).performScrollToNode(hasText("Star Pilot"))
        compose.onNodeWithText("Star Pilot").performClick()
        compose.awaitText("Download")
        compose.onNodeWithText("Download").performClick()
        compose.awaitText("Play")
        // The toast is read before Play is clicked, so the latest toast is still the one the
        // download raised.
        assertEquals("Star Pilot downloaded!", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Play").performClick()
        // nextStartedActivity pops the intent Play tried to start; it is not launched, so the
        // activity is built from it below.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(EmulatorActivity::class.java.name, intent.component?.className)
        // The extra carries the path of the downloaded file, which must be complete at 4096 bytes.
        assertEquals(4096L, File(intent.getStringExtra(EmulatorActivity.EXTRA_ROM)!!).length())

        // setup takes the activity through create, start and resume, so it runs as if it were on
        // screen.
        val controller = Robolectric.buildActivity(EmulatorActivity::class.java, Intent(intent)).setup()
        val activity = controller.get()
        // The first frame comes after the settings are read, auto-save among them.
        graph.awaitUntil { activity.overlay != null && activity.core.frames > 0 }
        val overlay = activity.overlay!!
        // The settings' default opacity; a 1920x1080 layout places the buttons.
        assertEquals(0.5f, overlay.opacity)
        overlay.layout(0, 0, 1920, 1080)
        val a = overlay.regions.first { it.id == 8 }.rect
        // A single pointer goes down at the centre of A; eventTime 10 on the matching UP below
        // keeps the two events in order.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, a.centerX(), a.centerY(), 0))
        assertTrue(activity.core.isPressed(8))
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, a.centerX(), a.centerY(), 0))
        assertFalse(activity.core.isPressed(8))
        // Two fingers hold A and B; a cancelled gesture releases both.
        val b = overlay.regions.first { it.id == 0 }.rect
        // Builds one event with a pointer per rectangle: pointer ids 0..n-1, each placed at its
        // rectangle's centre, with precision 1f and zeros for meta state, buttons, device, edge
        // flags, source and flags.
        fun touch(action: Int, vararg at: RectF) = overlay.dispatchTouchEvent(MotionEvent.obtain(0, 20, action, at.size, IntArray(at.size) { it },
            Array(at.size) { MotionEvent.PointerCoords().apply { x = at[it].centerX(); y = at[it].centerY() } }, 0, 1f, 1f, 0, 0, 0, 0))
        touch(MotionEvent.ACTION_DOWN, a)
        // The pointer index is packed into the action, so 5 or (1 shl 8) gives 0x105, which means
        // the second pointer, over B, goes down while the first stays on A.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), a, b)
        assertTrue(activity.core.isPressed(8) && activity.core.isPressed(0))
        touch(MotionEvent.ACTION_CANCEL, a, b)
        assertFalse(activity.core.isPressed(8) || activity.core.isPressed(0))
        // Auto-save is on by default: leaving saves the state.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File(activity.filesDir, "saves/star-pilot.state").isFile)
    }
}
