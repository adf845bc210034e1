/*
 * Collects every interaction from the source into a PressedStateCollector built with the given
 * state and kind 1, until collection ends or is cancelled.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

internal suspend fun HoverStateCollector(interactionSource: MutableInteractionSource, pressedState: MutableState<Boolean>) {
    interactionSource.interactions.collect(PressedStateCollector(pressedState, 1))
}
