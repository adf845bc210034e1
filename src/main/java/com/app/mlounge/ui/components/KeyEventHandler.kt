/*
 * Handles hardware key events for remote-style navigation and returns true when a key is consumed.
 * Kinds 0 to 3 drive a text field whose closed or open edit state is held in expanded. CENTER or
 * ENTER opens it; back-type and vertical keys close it, hide the soft keyboard and move focus;
 * arrow keys move focus while it is closed. Kind 4 instead shows a Boolean state on the first
 * qualifying event, then either restarts a job or hides the state on BACK. PinEntryContent passes
 * instances to onPreviewKeyEvent, so a true result stops the event before the focused field sees
 * it.
 */
package com.app.mlounge.ui.components

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.app.mlounge.ui.screens.player.PlayerScreens
import kotlinx.coroutines.CoroutineScope

/**
 * The fields are untyped so that both constructors can share them. For kinds 0 to 3 they hold the
 * keyboard controller and the focus manager; for kind 4 they hold the hide-job state and the
 * coroutine scope.
 */
@Suppress("UNCHECKED_CAST")
class KeyEventHandler private constructor(
    val kind: Int,
    val keyboardController: Any?,
    val focusManager: Any?,
    val expanded: MutableState<Boolean>,
) : (Any?) -> Any? {

    /**
     * Pass only 0 to 3 as kind here. Any other kind runs the branch that casts these fields to
     * MutableState and CoroutineScope.
     */
    constructor(
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        expanded: MutableState<Boolean>,
        kind: Int,
    ) : this(kind, keyboardController, focusManager, expanded)

    // Kind 4: the first state is toggled on key-down, the second one is handed on with the scope.
    constructor(
        visible: MutableState<Boolean>,
        hideJob: MutableState<Boolean>,
        scope: CoroutineScope,
    ) : this(4, hideJob, scope, visible)

    /**
     * Reads the platform KeyEvent behind the Compose event and returns a Boolean typed as Any?.
     * When used as a preview handler, true consumes the event.
     */
    override fun invoke(arg: Any?): Any? {
                return when (kind) {
            // Kinds 0 through 3 run identical steps on the same fields.
            0 -> {
                val nativeEvent = (arg as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val keyCode = nativeEvent.keyCode
                val action = nativeEvent.action
                // Every branch requires ACTION_DOWN. Key-up events and any unlisted key therefore
                // fall through to false and pass on unhandled.
                when {
                    // A CENTER (23) or ENTER (66) key-down while closed opens the field and is
                    // consumed, so the same press does not also reach the field.
                    action == KeyEvent.ACTION_DOWN && !expanded.value && (keyCode == 23 || keyCode == 66) -> {
                        expanded.value = true
                        true
                    }
                    // While open, BACK (4), BUTTON_B (97), DPAD_DOWN (20) or DPAD_UP (19) closes
                    // the field. hide() is called only when the controller is a SoftwareKeyboardController, and is skipped
                    // on null. Focus then moves up for DPAD_UP and down for every other key, so
                    // BACK also moves focus down.
                    action == KeyEvent.ACTION_DOWN && expanded.value &&
                        (keyCode == 4 || keyCode == 97 || keyCode == 20 || keyCode == 19) -> {
                        expanded.value = false
                        (keyboardController as? SoftwareKeyboardController)?.hide()
                        (focusManager as FocusManager).moveFocus(if (keyCode == 19) FocusDirection.Up else FocusDirection.Down)
                        true
                    }
                    // While closed, arrow keys move focus explicitly and are consumed. For
                    // example, on a closed field a key-down of 22 skips the first two branches and
                    // moves focus Right. While open, 21 and 22 match no branch and return false,
                    // so the field receives them.
                    action == KeyEvent.ACTION_DOWN && !expanded.value &&
                        (keyCode == 20 || keyCode == 19 || keyCode == 21 || keyCode == 22) -> {
                        (focusManager as FocusManager).moveFocus(
                            when (keyCode) {
                                19 -> FocusDirection.Up
                                21 -> FocusDirection.Left
                                22 -> FocusDirection.Right
                                else -> FocusDirection.Down
                            },
                        )
                        true
                    }
                    else -> false
                }
            }
            // Identical to kind 0. PinEntryContent builds this kind for the confirmation field,
            // with confirmVisible as expanded.
            1 -> {
                val nativeEvent = (arg as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val keyCode = nativeEvent.keyCode
                val action = nativeEvent.action
                when {
                    action == KeyEvent.ACTION_DOWN && !expanded.value && (keyCode == 23 || keyCode == 66) -> {
                        expanded.value = true
                        true
                    }
                    action == KeyEvent.ACTION_DOWN && expanded.value &&
                        (keyCode == 4 || keyCode == 97 || keyCode == 20 || keyCode == 19) -> {
                        expanded.value = false
                        (keyboardController as? SoftwareKeyboardController)?.hide()
                        (focusManager as FocusManager).moveFocus(if (keyCode == 19) FocusDirection.Up else FocusDirection.Down)
                        true
                    }
                    action == KeyEvent.ACTION_DOWN && !expanded.value &&
                        (keyCode == 20 || keyCode == 19 || keyCode == 21 || keyCode == 22) -> {
                        (focusManager as FocusManager).moveFocus(
                            when (keyCode) {
                                19 -> FocusDirection.Up
                                21 -> FocusDirection.Left
                                22 -> FocusDirection.Right
                                else -> FocusDirection.Down
                            },
                        )
                        true
                    }
                    else -> false
                }
            }
            // Identical to kind 0.
            2 -> {
                val nativeEvent = (arg as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val keyCode = nativeEvent.keyCode
                val action = nativeEvent.action
                when {
                    action == KeyEvent.ACTION_DOWN && !expanded.value && (keyCode == 23 || keyCode == 66) -> {
                        expanded.value = true
                        true
                    }
                    action == KeyEvent.ACTION_DOWN && expanded.value &&
                        (keyCode == 4 || keyCode == 97 || keyCode == 20 || keyCode == 19) -> {
                        expanded.value = false
                        (keyboardController as? SoftwareKeyboardController)?.hide()
                        (focusManager as FocusManager).moveFocus(if (keyCode == 19) FocusDirection.Up else FocusDirection.Down)
                        true
                    }
                    action == KeyEvent.ACTION_DOWN && !expanded.value &&
                        (keyCode == 20 || keyCode == 19 || keyCode == 21 || keyCode == 22) -> {
                        (focusManager as FocusManager).moveFocus(
                            when (keyCode) {
                                19 -> FocusDirection.Up
                                21 -> FocusDirection.Left
                                22 -> FocusDirection.Right
                                else -> FocusDirection.Down
                            },
                        )
                        true
                    }
                    else -> false
                }
            }
            // Identical to kind 0.
            3 -> {
                val nativeEvent = (arg as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val keyCode = nativeEvent.keyCode
                val action = nativeEvent.action
                when {
                    action == KeyEvent.ACTION_DOWN && !expanded.value && (keyCode == 23 || keyCode == 66) -> {
                        expanded.value = true
                        true
                    }
                    action == KeyEvent.ACTION_DOWN && expanded.value &&
                        (keyCode == 4 || keyCode == 97 || keyCode == 20 || keyCode == 19) -> {
                        expanded.value = false
                        (keyboardController as? SoftwareKeyboardController)?.hide()
                        (focusManager as FocusManager).moveFocus(if (keyCode == 19) FocusDirection.Up else FocusDirection.Down)
                        true
                    }
                    action == KeyEvent.ACTION_DOWN && !expanded.value &&
                        (keyCode == 20 || keyCode == 19 || keyCode == 21 || keyCode == 22) -> {
                        (focusManager as FocusManager).moveFocus(
                            when (keyCode) {
                                19 -> FocusDirection.Up
                                21 -> FocusDirection.Left
                                22 -> FocusDirection.Right
                                else -> FocusDirection.Down
                            },
                        )
                        true
                    }
                    else -> false
                }
            }
            else -> {
                // Kind 4, and any kind above 3, acts only when typeOf of the native event equals
                // 2. Every other event type returns false without touching state.
                val nativeEvent = (arg as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                if (androidx.compose.ui.input.key.KeyInputCalls.typeEquals(
                        androidx.compose.ui.input.key.KeyInputCalls.typeOf(nativeEvent),
                        2,
                    )
                ) {
                    // These casts rely on the three-argument constructor, which stores hideJob in
                    // keyboardController and the scope in focusManager.
                    val hideJob = keyboardController as MutableState<Boolean>
                    val scope = focusManager as CoroutineScope
                    when {
                        // The first qualifying event while hidden only shows the state and is
                        // consumed, so that key does nothing else.
                        !expanded.value -> {
                            expanded.value = true
                            true
                        }
                        // While shown, any key other than BACK (4) restarts the job through
                        // relaunchJob and returns false, so the key still reaches later handlers.
                        // For example, with the state shown, key 22 relaunches the job and passes
                        // on.
                        nativeEvent.keyCode != 4 -> {
                            PlayerScreens.relaunchJob(hideJob, expanded, scope)
                            false
                        }
                        else -> {
                            // BACK while shown hides the state and is consumed.
                            expanded.value = false
                            true
                        }
                    }
                } else {
                    false
                }
            }
        }
    }
}
