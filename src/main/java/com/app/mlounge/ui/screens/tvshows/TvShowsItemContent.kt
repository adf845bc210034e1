/*
 * Builds the TV detail and browse rows: cast entries, poster cards and season tabs. The two
 * LazyListScope builders each map a list to one item per entry, ask the view model's tmdbRepo for
 * image URLs at fixed sizes, and hand the tapped entry back through the caller's callback. The
 * season tab reads the view model's selectedSeason flow to decide whether it is highlighted, but
 * it never changes that flow itself. The second SeasonFilterChip overload only reorders parameters
 * and forwards to the first.
 */
package com.app.mlounge.ui.screens.tvshows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.app.mlounge.data.remote.model.TmdbCastMember
import com.app.mlounge.data.remote.model.TmdbSeason
import com.app.mlounge.data.remote.model.TmdbTvShow
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.DiscoverViewModel

// Cast row entry: round profile picture with the member's name below it.
fun LazyListScope.castMemberItems(
    castMembers: List<TmdbCastMember>,
    onCastClick: (TmdbCastMember) -> Unit,
    viewModel: DiscoverViewModel
) {
    // The modifier order puts clickable before padding, so the 4dp padding counts as part of the
    // tappable area; focusable lets the column take focus.
    items(castMembers) { castMember ->
        Column(
            modifier = Modifier
                .width(80.dp)
                .clickable { onCastClick(castMember) }
                .focusable()
                .padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Profiles are requested at the small "w185" size and cropped into a 60dp circle; the
            // member's name doubles as the image description.
            AsyncImage(
                model = viewModel.tmdbRepo.buildImageUrl(castMember.profilePath, "w185"),
                contentDescription = castMember.name,
                modifier = Modifier.size(60.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // A null name renders as empty text, and a long name is cut to one line with an
            // ellipsis so every column keeps the same height.
            Text(
                castMember.name ?: "", style = MaterialTheme.typography.labelSmall,
                color = AppColors.outline, overflow = TextOverflow.Ellipsis, maxLines = 1
            )
        }
    }
}

// TV show row entry rendered as a poster card.
fun LazyListScope.tvShowItems(
    tvShows: List<TmdbTvShow>,
    viewModel: DiscoverViewModel,
    onShowClick: (TmdbTvShow) -> Unit
) {
    // Posters use the larger "w500" size than cast photos, a null name becomes an empty title, and
    // voteAverage is passed through unchanged as the rating.
    items(tvShows) { tvShow ->
        TvShowCard(
            title = tvShow.name ?: "",
            imageUrl = viewModel.tmdbRepo.buildImageUrl(tvShow.posterPath, "w500"),
            rating = tvShow.voteAverage,
            onClick = { onShowClick(tvShow) },
            modifier = Modifier.width(130.dp)
        )
    }
}

/** A season tab that reports its click; selected while it is the view model's season. */
@Composable
fun SeasonFilterChip(season: TmdbSeason, viewModel: DiscoverViewModel, onSeasonSelected: (TmdbSeason) -> Unit) {
    // collectAsState makes each chip recompose whenever the selected season changes, so only one
    // chip shows as selected at a time.
    val selected by viewModel.selectedSeason.collectAsState()
    // Selection compares seasonNumber rather than the objects themselves, so an equal season from
    // another list still matches; while nothing is selected, every chip is unselected.
    FilterChip(
        selected = selected?.seasonNumber == season.seasonNumber, onClick = { onSeasonSelected(season) },
        label = { Text("Season ${season.seasonNumber}") }
    )
}

/** The same tab, for callers that pass the callback before the view model. */
@Composable
fun SeasonFilterChip(season: TmdbSeason, onSeasonSelected: (TmdbSeason) -> Unit, viewModel: DiscoverViewModel) =
    SeasonFilterChip(season, viewModel, onSeasonSelected)
