/*
 * Calls the settings toggle handler directly on the prefs view model, with no UI. Turning it off
 * leaves the SDK stopped. Turning it on starts the SDK and stores the share-resources preference,
 * while the adult-content preference stays off.
 */
package com.app.mlounge.ui.screens.settings

import com.app.mlounge.TestGraph
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.valnemex.Valnemex
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsActionsTest {
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    private fun prefs() = graph.viewModel<PrefsViewModel>()

    @Test
    fun shareResourcesStartsTheSdkOnlyWhenTurnedOnAndLeavesTheAdultSwitch() = runBlocking {
        val vm = prefs()
        SettingsToggleHandler(vm, 7).invoke(false)
        assertFalse(Valnemex.isRunning())
        SettingsToggleHandler(vm, 7).invoke(true)
        assertTrue(Valnemex.isRunning())
        // The preference is written asynchronously, so the flow's first value is polled until it
        // reads true.
        graph.awaitUntil { runBlocking { vm.prefs.shareResourcesFlow.first() } }
        assertFalse(vm.prefs.adultContentEnabled.first())
    }
}
