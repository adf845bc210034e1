package com.app.mlounge.emulator

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.protobuf.d
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.TestGraph
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel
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

@RunWith(RobolectricTestRunner::class)
class EmulatorActivityTest {
    @get:Rule
    val rule = createComposeRule()
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    @Test
    fun aDownloadedRomOpensInTheEmulatorAndTheOverlaysAButtonReachesIt() {
        val vm = graph.viewModel<RomLibraryViewModel>()
        rule.setContent { d.f("snes", "star-pilot", {}, vm, currentComposer, 0) }
        fun await(text: String) = graph.awaitUntil { rule.waitForIdle(); rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        await("Download")
        rule.onNodeWithText("Download").performClick()
        await("Play")
        rule.onNodeWithText("Play").performClick()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(EmulatorActivity::class.java.name, intent.component?.className)
        assertEquals(4096L, File(intent.getStringExtra(EmulatorActivity.EXTRA_ROM)!!).length())

        val controller = Robolectric.buildActivity(EmulatorActivity::class.java, Intent(intent)).setup()
        val activity = controller.get()
        graph.awaitUntil { activity.overlay != null }
        val overlay = activity.overlay!!
        // The settings' default opacity; a 1920x1080 layout places the buttons.
        assertEquals(0.5f, overlay.opacity)
        overlay.layout(0, 0, 1920, 1080)
        val a = overlay.regions.first { it.id == 8 }.rect
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, a.centerX(), a.centerY(), 0))
        assertTrue(activity.core.isPressed(8))
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, a.centerX(), a.centerY(), 0))
        assertFalse(activity.core.isPressed(8))
        // Auto-save is on by default: leaving saves the state.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File(activity.filesDir, "saves/star-pilot.state").isFile)
    }
}
