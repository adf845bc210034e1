/*
 * Two suspending effect bodies share one editing flag: a press turns it on, and its value then
 * decides whether the keyboard shows. Each ignores its scope and continuation argument and
 * delegates to a helper.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The PIN dialog's keyboard effect, as a LaunchedEffect body: a field in edit mode shows the keyboard. */
class PinFocusKeyboardEffect(
    private val keyboard: SoftwareKeyboardController?,
    private val editing: MutableState<Boolean>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * keyboard may be null; it is passed on as given.
     */
    override suspend fun invoke(scope: CoroutineScope) = ViewRecycleEffect(keyboard, editing)
}

/** The PIN dialog's press effect, as a LaunchedEffect body: pressing a field puts it in edit mode. */
class PinInteractionEffect(
    private val interactionSource: MutableInteractionSource,
    private val editing: MutableState<Boolean>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A caller that gives this effect and the keyboard effect the same holder links a press to the
     * keyboard.
     */
    override suspend fun invoke(scope: CoroutineScope) = PressStateCollector(interactionSource, editing)
}
