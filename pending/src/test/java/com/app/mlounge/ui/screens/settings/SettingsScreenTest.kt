package com.app.mlounge.ui.screens.settings

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.TestGraph
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Settings screen (PlayerOptions.Content) with the app's view models over the stub. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val rule = createComposeRule()
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    /** Hands the screen's own view-model lookups the graph's view models. */
    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = graph.viewModelComponent().hiltViewModelMap[modelClass]!!.get() as T
        }
    }

    private fun show(vm: PrefsViewModel) = rule.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { PlayerOptions.Content(vm, currentComposer, 0) }
    }

    private fun adult(vm: PrefsViewModel) = runBlocking { vm.prefs.adultContentEnabled.first() }

    private fun enterPin(vararg pins: String) {
        val fields = rule.onAllNodes(hasSetTextAction())
        pins.forEachIndexed { i, pin -> fields[i].performTextClearance(); fields[i].performTextInput(pin) }
        rule.onNodeWithText("Okay").performClick()
        rule.waitForIdle()
    }

    @Test
    fun theAdultSwitchAsksForAPinAndRefusesAWrongOne() {
        val vm = graph.viewModel<PrefsViewModel>()
        show(vm)
        rule.onNodeWithText("Adult Section").performClick()
        enterPin("12", "12")
        rule.onNodeWithText("PIN must be 4 digits").assertExists()
        enterPin("4821", "4822")
        rule.onNodeWithText("PINs do not match").assertExists()
        enterPin("4821", "4821")
        graph.awaitUntil { adult(vm) }

        rule.onNodeWithText("Adult Section").performClick()
        graph.awaitUntil { !adult(vm) }
        rule.onNodeWithText("Adult Section").performClick()
        enterPin("1111")
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(false, adult(vm))
        enterPin("4821")
        graph.awaitUntil { adult(vm) }
    }

    @Test
    fun aNewerVersionOnTheServerIsOfferedAndItsApkGoesToTheInstaller() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        show(graph.viewModel())
        rule.onNodeWithText("Check for Updates").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Update Available").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Update").performClick()
        graph.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
    }
}
