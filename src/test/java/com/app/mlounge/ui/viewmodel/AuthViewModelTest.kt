/*
 * Checks that AuthViewModel's Real-Debrid and Trakt device sign-ins, started together, first show
 * their codes and then both reach connected, with user details and no error, once time on the main
 * looper moves on.
 */
package com.app.mlounge.ui.viewmodel

import android.os.Looper
import com.app.mlounge.TestGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    /** Lets the pollers' waits pass on the main looper's clock. */
    private fun advanceUntil(done: () -> Boolean) = graph.awaitUntil {
        // Each check moves the Robolectric main looper's clock on by one second and runs whatever
        // fell due, so the pollers' delays pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        done()
    }

    @Test
    fun deviceSignInsShowTheCodeThenConnectOnceApproved() {
        val vm = graph.viewModel<AuthViewModel>()
        vm.startRealDebridAuth()
        vm.startTraktAuth()
        graph.awaitUntil { vm.realDebridState.value.authResponse != null && vm.traktState.value.deviceCode != null }
        assertTrue(vm.realDebridState.value.isAuthenticating)

        advanceUntil { vm.realDebridState.value.isConnected && vm.traktState.value.isConnected }
        assertTrue(vm.realDebridState.value.userInfo!!.username.isNotEmpty())
        assertTrue(vm.traktState.value.userSettings != null)
        assertEquals(null, vm.realDebridState.value.errorMessage)
    }
}
