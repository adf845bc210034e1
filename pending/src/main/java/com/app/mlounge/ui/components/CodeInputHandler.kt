package com.app.mlounge.ui.components

import androidx.compose.runtime.c0

/**
 * Kinds 0 and 1 pass valueState and false to c.j and then store the given error. Kind 2 and above
 * filter typed code input.
 */
class CodeInputHandler(
    private val valueState: c0,
    private val errorState: c0,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val error = obj as String
                androidx.customview.widget.c.j(valueState, false)
                errorState.setValue(error)
            }

            1 -> {
                val error = obj as String
                androidx.customview.widget.c.j(valueState, false)
                errorState.setValue(error)
            }

            // Accept at most four characters, all digits
            2 -> {
                val input = obj as String
                // Input longer than four characters, or with any non-digit, is dropped silently,
                // and both states keep their old values. Empty input is accepted and clears the
                // error.
                if (input.length <= 4) {
                    var i = 0
                    while (true) {
                        if (i >= input.length) {
                            // This line is reached only after every character passed isDigit, so
                            // "0427" is stored and "04a" is ignored. isDigit also accepts
                            // non-ASCII Unicode digits.
                            valueState.setValue(input)
                            errorState.setValue(null)
                            break
                        } else {
                            if (!Character.isDigit(input[i])) {
                                break
                            }
                            i++
                        }
                    }
                }
            }

            else -> {
                val input = obj as String
                if (input.length <= 4) {
                    var i = 0
                    while (true) {
                        if (i >= input.length) {
                            valueState.setValue(input)
                            errorState.setValue(null)
                            break
                        } else {
                            if (!Character.isDigit(input[i])) {
                                break
                            }
                            i++
                        }
                    }
                }
            }
        }

    }
}
