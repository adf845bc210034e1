/*
 * Drives Settings in the running app: the adult switch's PIN dialog, hiding a sidebar entry, the
 * update check that hands an APK to the installer, and the download-folder picker. Each test opens
 * Settings through openEntry. It then checks the effect where it shows: in the sidebar's content
 * descriptions, or in intents recorded by Robolectric's shadows.
 */
package com.app.mlounge.ui.screens.settings

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.MainActivity
import com.app.mlounge.TestGraph
import com.app.mlounge.awaitText
import com.app.mlounge.openEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings, reached from the sidebar of the running app. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val graph = TestGraph()
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    @After fun close() = graph.close()

    /** Types each PIN as a remote would: CENTER opens a field for input, then the digits. */
    private fun enterPin(vararg pins: String) {
        // Every node with editable text counts as a PIN field, in screen order, so the nth PIN
        // goes to the nth field.
        val fields = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
        pins.forEachIndexed { i, pin ->
            fields[i].performSemanticsAction(SemanticsActions.RequestFocus)
            fields[i].performKeyInput { pressKey(Key.DirectionCenter) }
            // Clearing before typing keeps a retried PIN from being added to the one typed before.
            fields[i].performTextClearance()
            fields[i].performTextInput(pin)
        }
        compose.onNodeWithText("Confirm").performClick()
    }

    @Test
    fun theAdultSwitchAsksForAPinRefusesAWrongOneThenTheSidebarShowsAdult() {
        compose.openEntry("Settings", "Adult Section")
        compose.onNodeWithText("Adult Section").performClick()
        // Two-digit PINs fail the length rule; the next attempt has four digits each, but the two
        // differ.
        enterPin("12", "12")
        compose.awaitText("PIN must be 4 digits")
        enterPin("4821", "4822")
        compose.awaitText("PINs do not match")
        compose.onNodeWithContentDescription("Adult").assertDoesNotExist()
        enterPin("4821", "4821")
        // assertExists throws while the item is missing, so runCatching turns it into the
        // condition that waitUntil polls.
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithContentDescription("Adult").assertExists() }.isSuccess }
    }

    @Test
    fun hidingAnEntryTakesItOutOfTheSidebar() {
        compose.openEntry("Settings", "Adult Section")
        // The settings row is matched by text and the sidebar item by content description, so the
        // click target and the checked item are distinct nodes.
        compose.onNodeWithText("TV Shows").performScrollTo().performClick()
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithContentDescription("TV Shows").assertDoesNotExist() }.isSuccess }
    }

    @Test
    fun aNewerVersionOnTheServerIsOfferedAndItsApkGoesToTheInstaller() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.openEntry("Settings", "Adult Section")
        compose.onNodeWithText("Check for Updates").performScrollTo().performClick()
        compose.awaitText("Update Available")
        compose.onNodeWithText("Update").performClick()
        // The installer intent is read from the application's shadow; peek leaves it queued for
        // nextStartedActivity.
        graph.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", intent.action to intent.type)
        // The APK is offered through the app's file provider as a content URI, not as a file path.
        assertEquals("content://com.app.mlounge.fileprovider/updates/update.apk", intent.data.toString())
    }

    @Test
    fun downloadLocationOpensTheFolderPickerAndShowsTheChosenFolder() {
        compose.openEntry("Settings", "Adult Section")
        compose.onNodeWithText("Download Location").performScrollTo().performClick()
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val folder = "content://com.android.externalstorage.documents/tree/primary%3AMovies"
        // The tree URI is delivered on the UI thread as the picker's result, and the screen shows
        // it unchanged.
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(folder))) }
        compose.awaitText(folder)
    }
}
