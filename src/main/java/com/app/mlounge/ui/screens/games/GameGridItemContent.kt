/*
 * Composable grid cells for games, movies and TV shows. Each cell looks up its item by index in a
 * list held in a State, then builds a title that falls back to "Unknown", a poster URL and a
 * four-character year. It hands these, with a remembered click lambda, to FocusableTitleCard.
 * Because the cell reads State.value during composition, it recomposes when the list changes.
 */
package com.app.mlounge.ui.screens.games

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.app.mlounge.data.remote.model.Game
import com.app.mlounge.data.remote.model.TmdbMovie
import com.app.mlounge.data.remote.model.TmdbTvShow
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.DiscoverViewModel

/** Renders a single game grid item. */
@Composable
fun LazyGridItemScope.GameGridItemContent(
    index: Int,
    gamesState: State<List<Game>>,
    platformState: State<String>,
    onSelect: (Game, String) -> Unit
) {
    // Throws IndexOutOfBoundsException unless index is below the list's current size, so the
    // grid's item count must come from this same list.
    val game = gamesState.value[index]
    // The lambda reads platformState.value when clicked rather than when composed, so the current
    // platform is passed. Keying on the state object keeps one lambda instance across
    // recompositions.
    val onClick = remember(onSelect, platformState, game) { { onSelect(game, platformState.value) } }
    // Games pass no rating. The year is cut to its first four characters, so "2004-03-01" shows as
    // "2004".
    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(
        game.name ?: "Unknown",
        game.posterUrl,
        null,
        game.year?.take(4),
        onClick, null, null, currentComposer, 0, 96
    )
}

/** Renders a single movie grid item with its w500 poster. */
@Composable
fun LazyGridItemScope.MovieGridItemContent(
    index: Int,
    moviesState: State<List<TmdbMovie>>,
    viewModel: CatalogViewModel,
    onMovieClick: (TmdbMovie) -> Unit
) {
    val movie = moviesState.value[index]
    val title = movie.title ?: "Unknown"
    // Movie posters are built through the view model's repository at size w500.
    val posterUrl = viewModel.tmdbRepo.buildImageUrl(movie.posterPath, "w500")
    // For example, "2019-10-04" gives "2019". A null release date leaves the year null.
    val year = movie.releaseDate?.take(4)
    // Re-created only when the movie or the callback changes, so the card receives a stable click
    // handler.
    val onClick = remember(onMovieClick, movie) { { onMovieClick(movie) } }
    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(title, posterUrl, movie.voteAverage, year, onClick, null, null, currentComposer, 0, 96)
}

/** Renders a single TV show grid item with its w500 poster. */
@Composable
fun LazyGridItemScope.TvShowGridItemContent(
    index: Int,
    showsState: State<List<TmdbTvShow>>,
    viewModel: DiscoverViewModel,
    onShowClick: (TmdbTvShow) -> Unit
) {
    val show = showsState.value[index]
    val title = show.name ?: "Unknown"
    val posterUrl = viewModel.tmdbRepo.buildImageUrl(show.posterPath, "w500")
    // For example, a first air date of "2008-01-20" gives "2008". A null date leaves the year
    // empty.
    val year = show.firstAirDate?.take(4)
    // Keyed on both the show and the callback, so clicking never reports a show the cell no longer
    // displays.
    val onClick = remember(onShowClick, show) { { onShowClick(show) } }
    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(title, posterUrl, show.voteAverage, year, onClick, null, null, currentComposer, 0, 96)
}
