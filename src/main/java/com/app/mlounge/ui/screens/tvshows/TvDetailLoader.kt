package com.app.mlounge.ui.screens.tvshows

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.DiscoverViewModel
import com.app.mlounge.ui.viewmodel.LoadTvShowDetailJob
import kotlinx.coroutines.launch

/** Launches [LoadTvShowDetailJob] for [tvId] in the view model's scope. */
fun TvDetailLoader(viewModel: DiscoverViewModel, tvId: Int) {
    // This returns at once. The job ends with the view model's scope, not with the caller.
    viewModel.viewModelScope.launch(block = LoadTvShowDetailJob(viewModel, tvId))
}
