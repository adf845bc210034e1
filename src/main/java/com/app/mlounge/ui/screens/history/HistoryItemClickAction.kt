package com.app.mlounge.ui.screens.history

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.PersonDetailLoader
import com.app.mlounge.ui.viewmodel.TmdbViewModel
import kotlinx.coroutines.launch

/** Click handler that stores [index] in [selectedIndex]. */
fun HistoryItemClickAction(index: Int, selectedIndex: MutableIntState): () -> Unit = {
    selectedIndex.intValue = index
}

/** Click handler that starts a load for [personId] in the view model's scope. */
fun TmdbItemClickAction(viewModel: TmdbViewModel, personId: Int): () -> Unit = {
    viewModel.viewModelScope.launch { com.app.mlounge.ui.viewmodel.PersonDetailLoader(personId, viewModel).invoke() }
}
