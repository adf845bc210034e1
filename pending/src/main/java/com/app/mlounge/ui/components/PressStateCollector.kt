package com.app.mlounge.ui.components

import androidx.compose.foundation.interaction.k
import androidx.compose.runtime.c0

internal suspend fun PressStateCollector(interactionSource: k, pressedState: c0<Boolean>) {
    // Suspends while collecting; selector 0 separates it from the hover variant's 1.
    interactionSource.a_2.collect(InteractionStateCollector(pressedState, 0))
}
