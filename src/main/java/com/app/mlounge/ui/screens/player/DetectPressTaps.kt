/*
 * Suspends while listening for taps in the given pointer scope; on each tap it builds a new
 * FocusAndSelectionHandler around the pressed state and passes it the tap.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.app.mlounge.ui.components.FocusAndSelectionHandler

suspend fun detectPressTaps(scope: PointerInputScope, pressedState: MutableState<Boolean>) = scope.detectTapGestures(onTap = { FocusAndSelectionHandler(pressedState, 6)(it) })
