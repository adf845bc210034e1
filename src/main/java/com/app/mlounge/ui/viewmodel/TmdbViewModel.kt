/*
 * Holds state for a TMDB person view: the selected person's details, a result list, a loading flag
 * and an error message, starting as null, empty, false and null.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.app.mlounge.data.remote.model.TmdbMultiResult
import com.app.mlounge.data.remote.model.TmdbPersonDetail
import com.app.mlounge.data.repository.TmdbRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Each flow is internal and mutable, exposed read-only through asStateFlow.
 */
class TmdbViewModel(internal val tmdbRepo: TmdbRepository) : ViewModel() {
    /**
     * Being internal lets top-level functions in this module write the flows directly, as
     * loadStreamsCoroutine does with SourcesViewModel.
     */
    internal val _selected = MutableStateFlow<TmdbPersonDetail?>(null)
    val selected: StateFlow<TmdbPersonDetail?> = _selected.asStateFlow()

    internal val _items = MutableStateFlow<List<TmdbMultiResult>>(emptyList())
    val items: StateFlow<List<TmdbMultiResult>> = _items.asStateFlow()

    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    internal val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()
}
