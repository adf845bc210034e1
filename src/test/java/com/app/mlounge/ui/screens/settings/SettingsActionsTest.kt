package com.app.mlounge.ui.screens.settings

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.app.mlounge.TestGraph
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.valnemex.Valnemex
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActionsTest {
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    private fun prefs() = graph.viewModel<PrefsViewModel>()

    @Test
    fun aCreatedPinEnablesTheAdultSectionAndOnlyThatPinEnablesItAgain() = runBlocking {
        val vm = prefs()
        val dialog = mutableStateOf<Any?>(true)
        SettingsDialogCallback(vm, dialog, 3).invoke("4821", "4821")
        graph.awaitUntil { runBlocking { vm.prefs.adultContentEnabled.first() } }
        assertEquals("4821", vm.prefs.sortFlow.first())

        vm.setBooleanPref(false)
        graph.awaitUntil { !runBlocking { vm.prefs.adultContentEnabled.first() } }
        val verify = mutableStateOf<Any?>(true)
        SettingsDialogCallback(vm, verify, 0).invoke("1111", null)
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(true to false, verify.value to vm.prefs.adultContentEnabled.first())
        SettingsDialogCallback(vm, verify, 0).invoke("4821", null)
        graph.awaitUntil { verify.value == false && runBlocking { vm.prefs.adultContentEnabled.first() } }
    }

    @Test
    fun showInSidebarHidesAndShowsAnEntry() = runBlocking {
        val vm = prefs()
        SettingsItemClickHandler(vm, "Movies", 1).invoke(false)
        graph.awaitUntil { "Movies" in runBlocking { vm.prefs.favoritesFlow.first() } }
        SettingsItemClickHandler(vm, "Movies", 1).invoke(true)
        graph.awaitUntil { "Movies" !in runBlocking { vm.prefs.favoritesFlow.first() } }
    }

    @Test
    fun shareResourcesStartsTheSdkOnlyWhenTurnedOnAndLeavesTheAdultSwitch() = runBlocking {
        val vm = prefs()
        SettingsToggleHandler(vm, 7).invoke(false)
        assertFalse(Valnemex.isRunning())
        SettingsToggleHandler(vm, 7).invoke(true)
        assertTrue(Valnemex.isRunning())
        graph.awaitUntil { runBlocking { vm.prefs.shareResourcesFlow.first() } }
        assertFalse(vm.prefs.adultContentEnabled.first())
    }
}
