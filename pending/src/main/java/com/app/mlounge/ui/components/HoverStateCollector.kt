package com.app.mlounge.ui.components

import androidx.compose.foundation.interaction.k
import androidx.compose.runtime.c0

internal suspend fun HoverStateCollector(interactionSource: k, pressedState: c0<Boolean>) {
    // Same collector as the press variant but with selector 1; suspends while collecting.
    interactionSource.a_2.collect(InteractionStateCollector(pressedState, 1))
}
