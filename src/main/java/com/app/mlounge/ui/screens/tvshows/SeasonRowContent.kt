package com.app.mlounge.ui.screens.tvshows

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.app.mlounge.data.remote.model.TmdbSeason
import com.app.mlounge.ui.viewmodel.DiscoverViewModel

/** Lazy row content with one tab per season. */
fun SeasonRowContent(
    seasons: List<TmdbSeason>,
    viewModel: DiscoverViewModel,
    showId: Int,
    selectedSeasonState: MutableState<TmdbSeason?>
): LazyListScope.() -> Unit = {
    items(seasons, key = { it.seasonNumber }) { season ->
        SeasonTabContent(
            season = season,
            viewModel = viewModel,
            showId = showId,
            selectedSeasonState = selectedSeasonState
        )
    }
}
