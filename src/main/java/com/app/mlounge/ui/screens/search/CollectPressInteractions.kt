/*
 * Mirrors a component's press interactions into a Boolean state by feeding every interaction from
 * the source into a PressedStateCollector bound to that state. The constant 2 is passed to the
 * collector unchanged.
 */
package com.app.mlounge.ui.screens.search

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.app.mlounge.ui.components.PressedStateCollector

/**
 * Collecting never completes on its own, so this suspends until the calling coroutine is
 * cancelled.
 */
suspend fun collectPressInteractions(mutableInteractionSource: MutableInteractionSource, pressedState: MutableState<Boolean>) {
    mutableInteractionSource.interactions.collect(PressedStateCollector(pressedState, 2))
}
