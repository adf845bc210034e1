package com.app.mlounge.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.datastore.preferences.core.ScreenHelpers
import com.app.mlounge.data.remote.model.TmdbMovie
import com.app.mlounge.data.remote.model.TmdbTvShow
import com.app.mlounge.ui.screens.movies.MovieClickAction
import com.app.mlounge.ui.viewmodel.SearchViewModel

/**
 * switchIndex 0 renders TV shows and any other value renders movies; items are cast unchecked, so
 * a mismatched list throws ClassCastException.
 */
fun SearchItemContent(
    items: List<Any>,
    viewModel: SearchViewModel,
    onItemClick: (Any) -> Unit,
    switchIndex: Int,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    when (switchIndex) {
        0 -> {
            val show = item as TmdbTvShow
            // Falls back to the original name, then to "Unknown".
            val title = show.name ?: (show.originalName ?: "Unknown")
            val poster = viewModel.tmdbRepo.posterUrl(show.posterPath)
            val rating = show.voteAverage
            ScreenHelpers.FocusableTitleCard(title, poster, rating, "TV", { onItemClick(show) }, null, null, currentComposer, 0, 96)
        }
        else -> {
            val movie2 = item as TmdbMovie
            val title2 = movie2.title ?: (movie2.originalTitle ?: "Unknown")
            val poster2 = viewModel.tmdbRepo.posterUrl(movie2.posterPath)
            val rating2 = movie2.voteAverage
            // The movie click action is remembered until the callback or movie changes, while the
            // TV branch creates a new lambda on every recomposition.
            val onClick2 = remember(onItemClick, movie2) { MovieClickAction(onItemClick, movie2, 1) }
            @Suppress("UNCHECKED_CAST") ScreenHelpers.FocusableTitleCard(title2, poster2, rating2, "MOVIE", onClick2 as () -> Unit, null, null, currentComposer, 0, 96)
        }
    }
}
