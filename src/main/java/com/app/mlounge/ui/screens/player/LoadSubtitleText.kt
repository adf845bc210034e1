package com.app.mlounge.ui.screens.player

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the subtitle text off the main thread and publishes it to the state
suspend fun loadSubtitleText(targetState: MutableState<String?>, source: SubtitleItem, context: Context) {
    // The state changes only after the read finishes, and a failed load writes null.
    targetState.value = withContext(Dispatchers.IO, { readSubtitleText(source, context) })
}
