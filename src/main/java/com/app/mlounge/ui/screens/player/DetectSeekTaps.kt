package com.app.mlounge.ui.screens.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * SeekTapHandler gets the same scope, the duration and both callbacks.
 */
suspend fun detectSeekTaps(scope: PointerInputScope, durationMs: Long, onSeek: (Long) -> Unit, onSeekFinished: () -> Unit) = scope.detectTapGestures(onTap = SeekTapHandler(durationMs, scope, onSeek, onSeekFinished))
