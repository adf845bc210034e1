/*
 * Shows one movie from CatalogViewModel's shared detail, loading and error flows, and starts the
 * detail and credits loads whenever movieId changes. Only the cast list is kept locally, keyed by
 * movieId; the rest lives in the view model, so a value left from an earlier movie can still be
 * there and is checked against movieId. MovieDetailBody draws the loaded page and wires its
 * buttons to MovieWatchAction, MovieDownloadAction and CastClickAction.
 */
package com.app.mlounge.ui.screens.movies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import coil3.compose.AsyncImage
import com.app.mlounge.data.remote.api.TmdbApi
import com.app.mlounge.data.remote.api.TmdbMovieDetailResponse
import com.app.mlounge.data.remote.model.TmdbCastMember
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import kotlinx.coroutines.launch

/**
 * Movie detail (NavGraphDestinations' last kind, through `DetailScreens.MovieDetailRoute`): backdrop, facts, overview,
 * Watch and Download (each to the sources screen; Watch first records the movie in history) and
 * the cast, whose cards open the person page.
 */
@Composable
fun MovieDetailScreen(
    movieId: Int,
    onBack: () -> Unit,
    onCastClick: (Any) -> Unit,
    onWatch: (String, String, String?) -> Unit,
    onDownload: (String, String, String?) -> Unit,
    viewModel: CatalogViewModel,
) {
    // as? turns a detail of any other type in the shared flow into null, which the screen treats
    // as not loaded.
    val detail = viewModel.detail.collectAsState().value as? TmdbMovieDetailResponse
    // FetchMovieDetailCoroutine raises this flag while the detail loads.
    val loading by viewModel.isLoadingDetail.collectAsState()
    val error by viewModel.error.collectAsState()
    // Keyed by movieId, so a new movie starts with an empty cast instead of the previous one's.
    val cast = remember(movieId) { mutableStateOf<List<TmdbCastMember>>(emptyList()) }
    // Runs once per movieId; a changed id cancels this effect and starts it again.
    LaunchedEffect(movieId) {
        // Clearing the error first keeps an earlier failure from showing while this load runs.
        viewModel._error.value = null
        // The retry button uses the same MovieLoadCoroutine, so the first load and a retry take
        // one path.
        MovieLoadCoroutine(viewModel, movieId)(this)
        // Any exception from the credits request gives an empty cast, which hides the Cast
        // section; it never sets the error flow.
        cast.value = try {
            viewModel.tmdbRepo.api.getMovieCredits(movieId, TmdbApi.API_KEY).cast
        } catch (e: Exception) {
            emptyList()
        }
    }
    // The whole page scrolls as one column, with the back button at its top.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The back icon is the shared MoviesComposables.backButtonLambda, cast to a plain
        // composable.
        IconButton(onClick = onBack, content = MoviesComposables.backButtonLambda as @Composable () -> Unit)
        when {
            // A detail left from another movie is not shown while this one loads.
            detail == null || detail.id != movieId -> Box(Modifier.fillMaxWidth().padding(24.dp), Alignment.Center) {
                // The error shows only after loading stops; while the flag is up the spinner is
                // shown even if an error is set.
                if (error != null && !loading) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(error!!, color = AppColors.error)
                        // Retry clears the error and launches the load in viewModelScope, since a
                        // click handler is not a coroutine. It does not fetch the credits again.
                        androidx.customview.widget.DetailScreens.RetryButton {
                            viewModel._error.value = null
                            viewModel.viewModelScope.launch(block = MovieLoadCoroutine(viewModel, movieId))
                        }
                    }
                } else CircularProgressIndicator()
            }
            else -> MovieDetailBody(detail, movieId, cast.value, onCastClick, onWatch, onDownload, viewModel)
        }
    }
}

/**
 * Draws the loaded page into the caller's scrolling Column: a 200 dp cropped backdrop, then a
 * padded column of title, facts, genres, buttons, overview and cast. It has no container of its
 * own, so its parts stack directly under the back button.
 */
@Composable
private fun MovieDetailBody(
    detail: TmdbMovieDetailResponse,
    movieId: Int,
    cast: List<TmdbCastMember>,
    onCastClick: (Any) -> Unit,
    onWatch: (String, String, String?) -> Unit,
    onDownload: (String, String, String?) -> Unit,
    viewModel: CatalogViewModel,
) {
    AsyncImage(
        model = viewModel.tmdbRepo.backdropUrl(detail.backdropPath), contentDescription = null,
        contentScale = ContentScale.Crop, modifier = Modifier.fillMaxWidth().height(200.dp)
    )
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null title gives an empty headline, not a placeholder.
        Text(detail.title ?: "", style = MaterialTheme.typography.headlineSmall, color = AppColors.textPrimary)
        // Only present values are joined; for example release date "2010-07-16", runtime 148 and
        // vote 8.364 give "2010 · 148 min · ★ 8.4".
        val facts = listOfNotNull(
            detail.releaseDate?.take(4), detail.runtime?.let { "$it min" }, detail.voteAverage?.let { "★ %.1f".format(it) }
        )
        // With no facts at all, an empty text line is still emitted.
        Text(facts.joinToString(" · "), color = AppColors.textSecondary)
        // The genre line appears only for a non-empty genre list.
        detail.genres?.takeIf { it.isNotEmpty() }?.let { Text(it.joinToString(", ") { g -> g.name }, color = AppColors.textSecondary) }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Both buttons report the same three arguments; only Watch also records the movie in
            // history.
            androidx.customview.widget.DetailScreens.ActionButton("Watch", Icons.Filled.PlayArrow, MovieWatchAction(viewModel, detail, onWatch, movieId), Modifier)
            androidx.customview.widget.DetailScreens.ActionButton("Download", Icons.Filled.Download, MovieDownloadAction(onDownload, movieId, detail) as () -> Unit, Modifier)
        }
        detail.overview?.let { Text(it, color = AppColors.textPrimary) }
        // The heading and row are left out while the cast is empty: before the credits arrive and
        // after a failed request.
        if (cast.isNotEmpty()) {
            Text("Cast", style = MaterialTheme.typography.titleMedium, color = AppColors.textPrimary)
            LazyRow(contentPadding = PaddingValues(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each card asks for the w185 profile image; a missing name or character shows as
                // an empty string.
                items(cast) { member ->
                    androidx.customview.widget.DetailScreens.CastCard(
                        member.name ?: "", member.character ?: "",
                        viewModel.tmdbRepo.buildImageUrl(member.profilePath, "w185"),
                        CastClickAction(onCastClick, member, 0) as () -> Unit
                    )
                }
            }
        }
    }
}
