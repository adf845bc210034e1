package com.app.mlounge.ui.viewmodel

import com.app.mlounge.TestGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceKeySignInTest {
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    @Test
    fun aWrongKeyIsRefusedAndTheStubsKeySignsInUntilLogout() {
        val vm = graph.viewModel<AuthViewModel>()
        vm.loginPremiumize("not-a-key")
        vm.loginTorBox("not-a-key")
        graph.awaitUntil { vm.premiumizeState.value.error != null && vm.torBoxState.value.error != null }
        assertEquals("Invalid API key" to "Invalid API key", vm.premiumizeState.value.error to vm.torBoxState.value.error)

        vm.loginPremiumize("pm-stub-key-1")
        vm.loginTorBox(" tb-stub-key-1 ")
        graph.awaitUntil { vm.premiumizeState.value.userInfo != null && vm.torBoxState.value.userInfo != null }

        vm.logoutPremiumize()
        vm.logoutTorBox()
        graph.awaitUntil { vm.premiumizeState.value.userInfo == null && vm.torBoxState.value.userInfo == null }
        assertNull(vm.premiumizeState.value.error)
    }
}
