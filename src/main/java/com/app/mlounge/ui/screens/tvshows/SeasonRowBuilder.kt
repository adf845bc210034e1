package com.app.mlounge.ui.screens.tvshows

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.app.mlounge.data.remote.model.TmdbSeason
import com.app.mlounge.ui.viewmodel.DiscoverViewModel

/** Lazy row content with one [SeasonFilterChip] per season. */
fun SeasonRowBuilder(
    seasons: List<TmdbSeason>,
    viewModel: DiscoverViewModel,
    onSeasonSelected: (TmdbSeason) -> Unit
): LazyListScope.() -> Unit = {
    items(seasons, key = { it.seasonNumber }) { season ->
        SeasonFilterChip(season, viewModel, onSeasonSelected)
    }
}

/** Same row as above, built from the callback-first item content. */
fun SeasonRowBuilder(
    seasons: List<TmdbSeason>,
    onSeasonSelected: (TmdbSeason) -> Unit,
    viewModel: DiscoverViewModel
): LazyListScope.() -> Unit = {
    items(seasons, key = { it.seasonNumber }) { season ->
        SeasonFilterChip(season, onSeasonSelected, viewModel)
    }
}
