/*
 * Renders PinEntryContent on its own with state holders the test creates, so the test can set the
 * error and editing flag and read the typed PIN directly. PinEntryContent returns composable
 * content, which is called inside setContent with the current composer. The test checks that the
 * title and error are displayed, then opens the field for editing and types into it.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinEntryContentTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun showsTitleAndErrorAndTakesTypedDigits() {
        // Held outside composition so the assertions can read input and the test can flip editing
        // after the first frame.
        val input = mutableStateOf("")
        val error = mutableStateOf<String?>("Wrong PIN")
        val editing = mutableStateOf(false)
        rule.setContent {
            val content = PinEntryContent(
                "Parental PIN", LocalSoftwareKeyboardController.current, LocalFocusManager.current,
                remember { MutableInteractionSource() }, true, remember { MutableInteractionSource() },
                input, editing, remember { mutableStateOf(false) }, error,
                remember { mutableStateOf("") }, remember { mutableStateOf(false) }, remember { mutableStateOf(null) },
            )
            // The returned content is called with the current composer and a changed flag of 0, so
            // every parameter is treated as new.
            content(currentComposer, 0)
        }
        rule.onNodeWithText("Parental PIN").assertIsDisplayed()
        rule.onNodeWithText("Wrong PIN").assertIsDisplayed()

        // The field is read-only until its key handler opens it (CENTER or ENTER sets the flag).
        editing.value = true
        // The PIN field is the only node with a set-text action, and once editing is true it
        // writes the typed digits into input.
        rule.onNode(hasSetTextAction()).performTextInput("0427")
        assertEquals("0427", input.value)
    }
}
