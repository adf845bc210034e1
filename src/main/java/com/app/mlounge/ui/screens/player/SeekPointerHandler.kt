package com.app.mlounge.ui.screens.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * SeekDragHandler gets the same scope, the seek interval and both callbacks.
 */
suspend fun SeekPointerHandler(pointerEvent: PointerInputScope, seekIntervalMs: Long, onSeek: (Long) -> Unit, onKeyPress: () -> Unit) = pointerEvent.detectTapGestures(onTap = SeekDragHandler(seekIntervalMs, pointerEvent, onSeek, onKeyPress))
