package com.app.mlounge.ui.screens.history

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.PersonDetailLoader
import com.app.mlounge.ui.viewmodel.TmdbViewModel
import kotlinx.coroutines.launch

/** Click handler that stores [index] in [searchQualityMode]. */
fun HistoryItemClickAction(index: Int, searchQualityMode: MutableIntState): () -> Unit = {
    searchQualityMode.intValue = index
}

/** Click handler that starts a load for [index] in the view model's scope. */
fun TmdbItemClickAction(viewModel: TmdbViewModel, index: Int): () -> Unit = {
    viewModel.viewModelScope.launch { com.app.mlounge.ui.viewmodel.PersonDetailLoader(index, viewModel).invoke() }
}
