/*
 * Compose test helpers for driving the sidebar. They count text matches in the merged semantics
 * tree, wait up to ten seconds on those matches, click an entry found by content description, and
 * route a back press through the activity's OnBackPressedDispatcher on the UI thread.
 */
package com.app.mlounge

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo

/** Whether a node with [text] is on the running app's screen. */
fun ComposeTestRule.shows(text: String, substring: Boolean = false) = onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

/** Waits until a node with [text] is on the running app's screen. */
fun ComposeTestRule.awaitText(text: String, substring: Boolean = false) = waitUntil(10_000) { shows(text, substring) }

/** Clicks the sidebar entry [label] of the running MainActivity (scrolled into view: with Adult listed, the last
 * entries are below the screen's edge) and waits until [shows] is on screen. */
fun ComposeTestRule.openEntry(label: String, shows: String) {
    onNodeWithContentDescription(label).performScrollTo().performClick()
    awaitText(shows)
}

/** Presses back in the running activity, as the device's back key does. */
fun AndroidComposeTestRule<*, out ComponentActivity>.pressBack() = runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
