/*
 * Each call casts its argument to String, so null or any other type throws before either state
 * changes. The kind passed at construction picks the branch: kinds 0 and 1 clear valueState and
 * store an error, and every other kind stores the input only if it passes the digit check.
 */
package com.app.mlounge.ui.components

import androidx.compose.runtime.MutableState

/**
 * Kinds 0 and 1 set valueState to false and then store the given error. Kind 2 and above
 * filter typed code input.
 */
class CodeInputHandler(
    private val valueState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val error = obj as String
                valueState.value = false
                errorState.value = error
            }

            1 -> {
                val error = obj as String
                valueState.value = false
                errorState.value = error
            }

            // Accept at most four characters, all digits
            2 -> {
                val input = obj as String
                // Input longer than four characters is dropped without notice: neither state
                // changes, so the field keeps its previous value.
                if (input.length <= 4) {
                    var i = 0
                    // Reaching the end of the input means every character passed the digit check,
                    // so the input is stored and the error cleared. For example, "12a" stops at
                    // index 2 and changes nothing, while "" passes at once and is stored.
                    while (true) {
                        if (i >= input.length) {
                            valueState.value = input
                            errorState.value = null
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
                // Kinds above 2, and negative kinds, land here and follow the same four-digit
                // rule.
                val input = obj as String
                if (input.length <= 4) {
                    var i = 0
                    while (true) {
                        if (i >= input.length) {
                            valueState.value = input
                            errorState.value = null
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
