/*
 * Returns grid item content that looks up the item at the given index and shows it as a focusable
 * title card, as a TV show when switchIndex is 0 and as a movie otherwise; an item of the other
 * type throws ClassCastException.
 */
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
            // The title falls back from name to originalName to "Unknown"; for example, a null
            // name with originalName set shows the original name.
            val title = show.name ?: (show.originalName ?: "Unknown")
            val poster = viewModel.tmdbRepo.posterUrl(show.posterPath)
            val rating = show.voteAverage
            ScreenHelpers.FocusableTitleCard(title, poster, rating, "TV", { onItemClick(show) }, null, null, currentComposer, 0, 96)
        }
        else -> {
            val movie = item as TmdbMovie
            val title = movie.title ?: (movie.originalTitle ?: "Unknown")
            val poster = viewModel.tmdbRepo.posterUrl(movie.posterPath)
            val rating = movie.voteAverage
            // Because remember is keyed on onItemClick and movie, the click action is rebuilt only
            // when one of them changes, whereas the TV branch makes a new click lambda on each
            // recomposition.
            val onClick = remember(onItemClick, movie) { MovieClickAction(onItemClick, movie, 1) }
            @Suppress("UNCHECKED_CAST") ScreenHelpers.FocusableTitleCard(title, poster, rating, "MOVIE", onClick as () -> Unit, null, null, currentComposer, 0, 96)
        }
    }
}
