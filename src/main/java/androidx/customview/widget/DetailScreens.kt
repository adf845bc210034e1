/*
 * Composable screens and components called from untyped callers. Route functions take a composer,
 * run their content inside its compose block, and take a view model from Hilt when the caller does
 * not supply one. The anime detail screen starts its load and collects the view model's flows into
 * state. From that state it builds the info, the play and watchlist buttons, and the episode list.
 * hiltViewModelFactory picks the factory for a view-model owner.
 */
package androidx.customview.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compose
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import coil3.compose.AsyncImage
import com.app.mlounge.data.remote.model.HiAnimeDetailData
import com.app.mlounge.data.remote.model.HiAnimeEpisode
import com.app.mlounge.ui.screens.anime.AnimeEpisodeAction
import com.app.mlounge.ui.screens.anime.LoadAnimeCoroutine
import com.app.mlounge.ui.navigation.GameDetailDestination
import com.app.mlounge.ui.navigation.MoreDestination
import com.app.mlounge.ui.navigation.NavDestination
import com.app.mlounge.ui.screens.movies.MovieDetailScreen
import com.app.mlounge.ui.screens.tvshows.ActionSheetButton
import com.app.mlounge.ui.screens.tvshows.TvShowsScreen
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.ContentViewModel
import com.app.mlounge.ui.viewmodel.DiscoverViewModel
import com.app.mlounge.ui.viewmodel.saveAnimeEntry
import kotlinx.coroutines.launch

/**
 * Screen entries
 * and small components that other code names.
 */
class DetailScreens {
    /**
     * JvmStatic on each entry lets Java callers call it on DetailScreens itself.
     */
    companion object {
        // ── Browse: movie detail, TV shows list, cast card, buttons ──────────────────

        /** Movie detail route; a null view model comes from Hilt. */
        @JvmStatic
        fun MovieDetailRoute(
            movieId: Int,
            onBack: () -> Unit,
            onMovieClick: (Any) -> Unit,
            onCastClick: (Any) -> Unit,
            onPlay: (Any?, Any?, Any?) -> Unit,
            onWatch: (Any?, Any?, Any?) -> Unit,
            onDownload: (Any?, Any?, Any?) -> Unit,
            viewModel: CatalogViewModel?,
            composer: Composer,
            changed: Int,
        ) = composer.compose {
            // viewModel ?: hiltViewModel() means the Hilt lookup happens only when the caller
            // passes null.
            MovieDetailScreen(movieId, onBack, onCastClick, onWatch, onDownload, viewModel ?: hiltViewModel())
        }

        /** TV shows route (NavContent kind 3). */
        @JvmStatic
        fun TvShowsRoute(onClick: (Any) -> Unit, viewModel: DiscoverViewModel?, composer: Composer, changed: Int) =
            composer.compose { TvShowsScreen(onClick, viewModel ?: hiltViewModel()) }

        /**
         * The More screen (the Trailer route, NavStateContent kind 1): every sidebar section but
         * More itself, and the ROM library, each opening its route through [onNavigate].
         */
        @JvmStatic
        fun MoreScreen(onNavigate: (String) -> Unit, composer: Composer, changed: Int) = composer.compose {
            // Adult is listed only while the adult section is on, as in the sidebar.
            val adult by hiltViewModel<com.app.mlounge.ui.viewmodel.PrefsViewModel>().adultEnabled.collectAsState(false)
            // Scroll is applied before padding, so the padding scrolls with the content, and
            // rememberScrollState keeps the position across recompositions. adult starts as false
            // until its flow emits, so Adult is hidden at first.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text("More", style = MaterialTheme.typography.headlineSmall, color = AppColors.textPrimary)
                // Rebuilt on each composition: More is removed by identity and Adult by its label
                // text, and Games is appended last. For example, with adult false the list is
                // every other destination plus Games.
                for (destination in NavDestination.ALL_DESTINATIONS.filter { it !== MoreDestination.MORE && (adult || it.label != "Adult") } + GameDetailDestination.GAMES) {
                    // clickable comes before padding, so the whole padded row takes the click.
                    Row(
                        Modifier.fillMaxWidth().clickable { onNavigate(destination.route) }.padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically
                    ) {
                        // No content description, since the label next to the icon names the
                        // entry.
                        Icon(destination.unselectedIcon, contentDescription = null, tint = AppColors.textPrimary)
                        Text(destination.label, color = AppColors.textPrimary)
                    }
                }
            }
        }

        /** A cast member's card. */
        @JvmStatic
        fun CastMemberCard(name: String, character: String, imageUrl: String?, onClick: () -> Unit, composer: Composer, changed: Int) =
            composer.compose { CastCard(name, character, imageUrl, onClick) }

        /** Round photo, name and the character played; a click opens the person. */
        @Composable
        fun CastCard(name: String, character: String, imageUrl: String?, onClick: () -> Unit) {
            // A fixed 90 dp width keeps the cards even in a row, and the click covers the photo
            // and both texts.
            Column(Modifier.width(90.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
                // Crop fills the 64 dp square before the circle clip, so photos of any shape fill
                // the circle.
                AsyncImage(
                    model = imageUrl, contentDescription = name, contentScale = ContentScale.Crop,
                    modifier = Modifier.size(64.dp).clip(CircleShape)
                )
                // One line with an ellipsis keeps long names from making the card taller.
                Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppColors.textPrimary, style = MaterialTheme.typography.labelMedium)
                Text(character, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppColors.textSecondary, style = MaterialTheme.typography.labelSmall)
            }
        }

        /** The "Retry" button under a load error. */
        @JvmStatic
        @Composable
        fun RetryButton(onClick: () -> Unit) {
            Button(onClick = onClick) { Text("Retry") }
        }

        /** The icon-and-label action button; the same button as [ActionSheetButton]. */
        @JvmStatic
        @Composable
        fun ActionButton(text: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier) =
            ActionSheetButton(text, icon, onClick, modifier)

        // ── Anime detail ──

        /**
         * The anime detail screen for [animeId]: its info, "Play" (the first episode), the watchlist
         * toggle and the episode list; an episode opens its sources through [onSources] under the
         * type "anime". The view model is the graph's unless bit 5 of [defaults] is clear.
         */
        @JvmStatic
        fun AnimeDetailRoute(
            animeId: String,
            onBack: () -> Unit,
            onOpen: (String) -> Unit,
            onPlay: Function3<*, *, *, Unit>,
            onSources: (String, String, String) -> Unit,
            viewModel: ContentViewModel?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) = composer.compose {
            // When bit 5 (32) of defaults is clear, the caller passed viewModel and it is asserted
            // non-null with !!. When it is set, Hilt supplies the view model; for example,
            // defaults = 32 uses hiltViewModel().
            AnimeDetailScreen(animeId, onBack, onSources, if (defaults and 32 == 0) viewModel!! else hiltViewModel())
        }

        @Suppress("UNCHECKED_CAST")
        @Composable
        private fun AnimeDetailScreen(animeId: String, onBack: () -> Unit, onSources: (String, String, String) -> Unit, viewModel: ContentViewModel) {
            // Keyed on animeId: the load starts on first composition, and it is cancelled and
            // restarted only when animeId changes, not on other recompositions.
            LaunchedEffect(animeId) { LoadAnimeCoroutine(viewModel, animeId) }
            val detail by viewModel.detail.collectAsState()
            // Kept as the State object rather than read through a delegate, because the State
            // itself is a remember key and is handed to AnimeEpisodeAction.
            val episodes = viewModel.episodes.collectAsState()
            val loading by viewModel.isLoadingDetail.collectAsState()
            // An object of another type throws ClassCastException; a null detail leaves info null.
            val data = detail as HiAnimeDetailData?
            val info = data?.anime?.info
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                TextButton(onClick = onBack) { Text("Back") }
                // Without info, only Back shows, plus a centred spinner while loading;
                // return@Column ends the column there.
                if (info == null) {
                    Box(Modifier.fillMaxSize()) {
                        if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center), AppColors.accent)
                    }
                    return@Column
                }
                // A selectedType of "movie" gives anime_movie, and anything else gives anime_tv.
                // The watchlist key is that type plus the id, for example anime_tv_42.
                val contentType = if (viewModel.selectedType.value == "movie") "anime_movie" else "anime_tv"
                // remember keyed on info.id keeps one flow per anime, so collectAsState does not
                // resubscribe on each recomposition. The value is false until the flow emits.
                val listed by remember(info.id) { viewModel.localRepo.observeInWatchlist("${contentType}_${info.id}") }
                    .collectAsState(initial = false)
                Text(info.name ?: "", color = AppColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
                info.description?.let { Text(it, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall, maxLines = 4) }
                Row(Modifier.padding(vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // remember(data, episodes) keeps the same click action until the data or the
                    // episodes State object changes.
                    Button(onClick = remember(data, episodes) { AnimeEpisodeAction(episodes, viewModel, data, onSources, info, 0) }) { Text("Play") }
                    // Launched in viewModelScope, so the save keeps running after this screen
                    // leaves composition.
                    OutlinedButton(onClick = { viewModel.viewModelScope.launch { viewModel.saveAnimeEntry(data) } }) {
                        Text(if (listed) "Listed" else "Watchlist")
                    }
                }
                Text("Episodes", color = AppColors.textPrimary, style = MaterialTheme.typography.titleSmall)
                LazyColumn(Modifier.fillMaxWidth()) {
                    // Rows are keyed by episodeId, so they keep their state when the list changes;
                    // LazyColumn requires these ids to be unique. A row reads, for example,
                    // "Episode 3: Title", or just "Episode 3" when there is no title.
                    items(episodes.value as List<HiAnimeEpisode>, key = { it.episodeId }) { episode ->
                        Text(
                            "Episode ${episode.number}" + (episode.title?.let { ": $it" } ?: ""),
                            Modifier.fillMaxWidth()
                                .clickable(onClick = AnimeEpisodeAction(episode, viewModel, data, onSources, info, 1))
                                .padding(vertical = 10.dp),
                            AppColors.textPrimary,
                        )
                    }
                }
            }
        }

        // Watchlist and downloads screens (library-services).

        /**
         * hiltViewModel()'s factory as the callers reach it: Hilt's factory for a navigation
         * entry, none (the owner's default) for any other owner.
         */
        @JvmStatic
        fun hiltViewModelFactory(owner: androidx.lifecycle.ViewModelStoreOwner, composer: Composer): androidx.lifecycle.ViewModelProvider.Factory? =
            if (owner is androidx.navigation.NavBackStackEntry) {
                // Hilt's factory needs the Android context, read from LocalContext through the
                // composer, and the back-stack entry.
                androidx.hilt.navigation.HiltViewModelFactory(composer.consume(androidx.compose.ui.platform.LocalContext), owner)
            } else {
                // null lets the caller fall back to the owner's default factory.
                null
            }
    }
}
