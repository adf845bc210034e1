/*
 * Starts the detail fetch for one adult video id by launching LoadVideoDetailCoroutine, then
 * returns at once without waiting for the fetch to finish.
 */
package com.app.mlounge.ui.screens.adult

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.AdultViewModel
import com.app.mlounge.ui.viewmodel.LoadVideoDetailCoroutine
import kotlinx.coroutines.launch

internal suspend fun LoadVideoDetailEffect(viewModel: AdultViewModel, videoId: String) {
    // Runs in viewModelScope, so cancelling this effect does not cancel the load.
    viewModel.viewModelScope.launch(block = LoadVideoDetailCoroutine(viewModel, videoId, null))
}
