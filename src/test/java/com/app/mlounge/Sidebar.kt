package com.app.mlounge

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick

/** Waits until a node with [text] is on the running app's screen. */
fun ComposeTestRule.awaitText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Clicks the sidebar entry [label] of the running MainActivity and waits until [shows] is on screen. */
fun ComposeTestRule.openEntry(label: String, shows: String) {
    onNodeWithContentDescription(label).performClick()
    awaitText(shows)
}
