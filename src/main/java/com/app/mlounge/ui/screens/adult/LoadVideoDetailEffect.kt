package com.app.mlounge.ui.screens.adult

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.CatalogViewModel2
import com.app.mlounge.ui.viewmodel.LoadQueryCoroutine
import kotlinx.coroutines.launch

internal suspend fun LoadVideoDetailEffect(viewModel: CatalogViewModel2, videoId: String) {
    // Runs in viewModelScope, so cancelling this effect does not cancel the load.
    viewModel.viewModelScope.launch(block = LoadQueryCoroutine(viewModel, videoId, null))
}
