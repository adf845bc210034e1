/*
 * Wraps the aspect-ratio write as a suspend (CoroutineScope) -> Unit, so it can be passed straight
 * to launch; invoke ignores its scope and awaits the inline extension.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Must be called from a coroutine; the aspect is passed through unchanged.
 */
private suspend inline fun PrefsViewModel.updateAspectRatio(
    aspect: String,
) {
    prefs.setAspectRatio(aspect)
}

/**
 * Stores the aspect ratio, as a coroutine body.
 */
class AspectRatioUpdater(private val viewModel: PrefsViewModel, private val aspect: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateAspectRatio(aspect)
    }
}
