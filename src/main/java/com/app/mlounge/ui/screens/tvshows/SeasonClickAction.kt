/*
 * Handles a season click: it first sets the view model's selected season, then launches the loader
 * for that show and season.
 */
package com.app.mlounge.ui.screens.tvshows

import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.remote.model.TmdbSeason
import com.app.mlounge.ui.viewmodel.DiscoverViewModel
import com.app.mlounge.ui.viewmodel.TmdbSeasonLoader
import kotlinx.coroutines.launch

/** Marks [season] as selected and loads it for show [tvId]. */
class SeasonClickAction(
    private val viewModel: DiscoverViewModel,
    private val tvId: Int,
    private val season: TmdbSeason
) : () -> Unit {
    override fun invoke() {
        viewModel._selectedSeason.value = season
        // The loader runs in the view model's scope, so it keeps running after this tab leaves the
        // composition.
        viewModel.viewModelScope.launch(block = TmdbSeasonLoader(viewModel, tvId, season))
    }
}
