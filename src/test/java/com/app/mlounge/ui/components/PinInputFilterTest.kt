/*
 * Checks that CodeInputHandler stores input of at most four digits in the pin state and clears the
 * error, and that it changes neither for any other input.
 */
package com.app.mlounge.ui.components

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class PinInputFilterTest {
    @Test
    fun keepsOnlyUpToFourDigitsAndClearsTheError() {
        val pin = mutableStateOf<Any?>("")
        val error = mutableStateOf<Any?>("Wrong PIN")
        val onInput = CodeInputHandler(pin, error, 2)

        onInput("0427")
        assertEquals("0427", pin.value)
        assertEquals(null, error.value)

        error.value = "Wrong PIN"
        // "04a" holds a letter and "12345" has five digits, so both are dropped and the pin and
        // error stay as they were.
        onInput("04a")
        onInput("12345")
        assertEquals("0427", pin.value)
        assertEquals("Wrong PIN", error.value)
    }
}
