/*
 * Fetches one game's detail for the view model's current platform into the selected-ROM state,
 * with a loading flag around the request and the exception message kept on failure; the class only
 * forwards to that function.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun loadGameDetail(
    viewModel: RomLibraryViewModel,
    gameSlug: String,
) {
    viewModel._loadingDetail.value = true

    try {
        viewModel._selectedRom.value = viewModel.chqRepo.api.getGameDetail(
            viewModel._platform.value.apiPath,
            gameSlug,
        )
    } catch (exception: Exception) {
        viewModel._errorMessage.value = exception.message
    } finally {
        // Cleared in finally so the flag drops on success and failure alike.
        viewModel._loadingDetail.value = false
    }
}

/**
 * Loads one game's detail, as a coroutine body.
 */
class GameDetailLoader(private val viewModel: RomLibraryViewModel, private val gameSlug: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadGameDetail(viewModel, gameSlug)
    }
}
