/*
 * Signs in to and out of each service on the Services screen against the stub's accounts. Two
 * services use a device-code flow; two use an API key, the first after a rejected key. Every wait
 * advances the main looper's clock, so delayed steps of a flow come due without real time passing.
 */
package com.app.mlounge.ui.screens.services

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.openEntry
import com.app.mlounge.shows
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Services screen of the running app against the stub's accounts. */
@RunWith(RobolectricTestRunner::class)
class ServicesJobTest {
    private val graph = TestGraph()
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun close() = graph.close()

    private fun waitForText(text: String) = rule.waitUntil(20_000) {
        // Each poll advances the main looper by one second before checking the text, for up to 20
        // seconds of polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.shows(text, substring = true)
    }

    @Test
    fun deviceCodeSignInShowsTheCodeConnectsAndLogsOut() {
        rule.openEntry("Services", "Sign In with Real-Debrid")
        rule.onNodeWithText("Sign In with Real-Debrid").performClick()
        waitForText("Waiting for authorization")
        // Username appears only once the sign-in completes, after the waiting text.
        waitForText("Username")
        rule.onNodeWithText("Logout").performClick()
        waitForText("Sign In with Real-Debrid")
        // The second device-code service's button lies further down the screen, so it is scrolled
        // to first.
        rule.onNodeWithText("Sign In with Trakt").performScrollTo().performClick()
        waitForText("VIP")
        rule.onNodeWithText("Logout").performScrollTo().performClick()
        waitForText("Sign In with Trakt")
    }

    @Test
    fun apiKeySignInRefusesAWrongKeyThenSignsInAndLogsOut() {
        rule.openEntry("Services", "Sign In with Premiumize")
        // Index 0 is the first API Key field on screen; index 1, used further down, is the second
        // service's field.
        rule.onAllNodesWithText("API Key")[0].performTextInput("wrong-key")
        rule.onNodeWithText("Sign In with Premiumize").performClick()
        waitForText("Invalid API key")
        // performTextInput adds to the field's text, so the wrong key is cleared before the valid
        // one is typed.
        rule.onAllNodesWithText("API Key")[0].performTextClearance()
        rule.onAllNodesWithText("API Key")[0].performTextInput("pm-stub-key-1")
        rule.onNodeWithText("Sign In with Premiumize").performClick()
        waitForText("Customer ID")
        rule.onNodeWithText("Logout").performClick()
        waitForText("Sign In with Premiumize")
        rule.onAllNodesWithText("API Key")[1].performTextInput("tb-stub-key-1")
        rule.onNodeWithText("Sign In with TorBox").performScrollTo().performClick()
        waitForText("Plan")
        rule.onNodeWithText("Logout").performScrollTo().performClick()
        waitForText("Sign In with TorBox")
    }
}
