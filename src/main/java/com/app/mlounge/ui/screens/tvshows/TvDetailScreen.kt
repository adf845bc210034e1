package com.app.mlounge.ui.screens.tvshows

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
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
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import coil3.compose.AsyncImage
import com.app.mlounge.data.remote.api.TmdbTvDetailResponse
import com.app.mlounge.data.remote.model.TmdbEpisode
import com.app.mlounge.data.remote.model.TmdbSeasonDetail
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.DiscoverViewModel
import com.app.mlounge.ui.viewmodel.TmdbTvSaver
import kotlinx.coroutines.launch

/**
 * TV detail (NavGraphDestinations kind 0, through `UiHelpers.TvDetailRoute`): backdrop, facts, the watchlist
 * toggle, the season tabs and the selected season's episodes. An episode opens the Watch /
 * Download sheet: Watch records the show in history and opens the sources to play, Download opens
 * them to download.
 */
@Composable
fun TvDetailScreen(
    tvId: Int,
    onBack: () -> Unit,
    onWatch: (String, String, Any?, Any?, Any?) -> Unit,
    onDownload: (String, String, Any?, Any?, Any?) -> Unit,
    viewModel: DiscoverViewModel,
) {
    val detail by viewModel.detail.collectAsState()
    val loading by viewModel.isLoadingDetail.collectAsState()
    val error by viewModel.error.collectAsState()
    LaunchedEffect(tvId) {
        viewModel._error.value = null
        TvDetailLoader(viewModel, tvId)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        IconButton(onClick = onBack, content = BackIconHolder.backIconLambda as @Composable () -> Unit)
        val show = detail
        when {
            // A detail left from another show is not shown while this one loads.
            show == null || show.id != tvId -> Box(Modifier.fillMaxWidth().padding(24.dp), Alignment.Center) {
                if (error != null && !loading) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(error!!, color = AppColors.error)
                        androidx.customview.widget.DetailScreens.RetryButton { viewModel._error.value = null; TvDetailLoader(viewModel, tvId) }
                    }
                } else CircularProgressIndicator()
            }
            else -> TvDetailBody(show, tvId, onWatch, onDownload, viewModel)
        }
    }
}

@Composable
private fun TvDetailBody(
    show: TmdbTvDetailResponse,
    tvId: Int,
    onWatch: (String, String, Any?, Any?, Any?) -> Unit,
    onDownload: (String, String, Any?, Any?, Any?) -> Unit,
    viewModel: DiscoverViewModel,
) {
    val favorites by viewModel.favorites.collectAsState()
    val selectedSeason by viewModel.selectedSeason.collectAsState()
    val season by viewModel.season.collectAsState()
    val title = show.name ?: ""
    val sheetEpisode = remember { mutableStateOf<TmdbEpisode?>(null) }
    val sheetOpen = remember { mutableStateOf(false) }
    AsyncImage(
        model = viewModel.tmdbRepo.backdropUrl(show.backdropPath), contentDescription = null,
        contentScale = ContentScale.Crop, modifier = Modifier.fillMaxWidth().height(200.dp)
    )
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall, color = AppColors.textPrimary)
        Text(listOfNotNull(show.firstAirDate?.take(4), show.voteAverage?.let { "★ %.1f".format(it) }).joinToString(" · "), color = AppColors.textSecondary)
        val inWatchlist = favorites.any { it.contentId == "tv_${show.id}" }
        Row {
            androidx.customview.widget.DetailScreens.ActionButton(
                if (inWatchlist) "In Watchlist" else "Watchlist",
                if (inWatchlist) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
                {
                    viewModel.viewModelScope.launch {
                        if (inWatchlist) viewModel.localRepo.removeFromWatchlist("tv_${show.id}") else TmdbTvSaver(viewModel, show).run()
                    }
                },
                Modifier
            )
        }
        show.overview?.let { Text(it, color = AppColors.textPrimary) }
        val seasons = show.seasons.orEmpty()
        if (seasons.isNotEmpty()) {
            val selectedState = remember(selectedSeason) { mutableStateOf(selectedSeason) }
            LazyRow(contentPadding = PaddingValues(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = SeasonRowContent(seasons, viewModel, tvId, selectedState))
        }
        // The season loaded last, once it is the selected one.
        val episodes = (season as? TmdbSeasonDetail)?.takeIf { it.seasonNumber == selectedSeason?.seasonNumber }?.episodes.orEmpty()
        for (episode in episodes) {
            androidx.customview.widget.UiHelpers.EpisodeRow(episode, episode.airDate ?: "") {
                sheetEpisode.value = episode
                sheetOpen.value = true
            }
        }
    }
    val episode = sheetEpisode.value
    if (sheetOpen.value && episode != null) {
        Dialog(onDismissRequest = { sheetOpen.value = false }) {
            ActionSheetContent(
                "$title · S${episode.seasonNumber}E${episode.episodeNumber}",
                EpisodeWatchAction(viewModel, show, episode, onWatch, tvId, title, sheetOpen),
                EpisodeDownloadAction(onDownload, tvId, title, episode, sheetOpen) as () -> Unit,
                1
            )
        }
    }
}
