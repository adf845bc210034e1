/*
 * Composable cards for history and watchlist entries. Each card derives a subtitle and an absolute
 * poster URL. It builds its tap action with HistoryEntryAction and its long-press action with
 * DownloadActions, both remembered against their inputs. It then draws everything through
 * FocusableTitleCard.
 */
package com.app.mlounge.ui.screens.history

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.ui.screens.downloads.DownloadActions
import com.app.mlounge.ui.viewmodel.HistoryViewModel
import com.app.mlounge.ui.viewmodel.WatchlistViewModel

/** Renders a single history entry; episodes show "S<season>E<episode>", other entries their year. */
@Composable
fun LazyGridItemScope.HistoryListItemContent(
    entry: HistoryEntity,
    onMovie: (String) -> Unit,
    onTvShow: (String) -> Unit,
    onPlay: (Any?, Any?, Any?) -> Unit,
    onAnime: (String) -> Unit,
    onAdult: ((String) -> Unit)?,
    focusManager: androidx.compose.ui.focus.FocusManager,
    viewModel: HistoryViewModel,
    context: Context
) {
    // For example, season 2 episode 5 gives "S2E5", and season 2 with no episode gives "S2E0".
    // With no season, the subtitle is the release year, such as "2021". It is null if both are
    // missing.
    val subtitle = entry.season?.let { "S${it}E${entry.episode ?: 0}" }
        ?: entry.releaseDate?.take(4)
    // Relative poster paths are resolved against the TMDB image host
    val posterUrl = entry.posterPath?.let {
        // For example, "/abc.jpg" gets the w342 host prefixed, while a full "http..." URL is kept
        // as is. A null path gives a null poster.
        if (it.startsWith("http")) it else "https://image.tmdb.org/t/p/w342$it"
    }
    // Keyed on the entry and every callback, so a replaced callback yields a new handler instead
    // of a stale one.
    val onClick = remember(entry, onMovie, onTvShow, onPlay, onAnime, onAdult) {
        HistoryEntryAction(entry, onMovie, onTvShow, onPlay, onAnime, onAdult)
    }
    // The long-press handler is rebuilt whenever the focus manager, view model, entry or context
    // changes.
    val onLongClick = remember(focusManager, viewModel, entry, context) {
        DownloadActions(focusManager, viewModel, entry, context, 1)
    }
    // Unlike the game and movie cells, these cards also receive a long-press handler.
    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(entry.title, posterUrl, entry.rating, subtitle, onClick, onLongClick, null, currentComposer, 0, 64)
}

/** Renders a single watchlist entry with its year. */
@Composable
fun LazyGridItemScope.WatchlistListItemContent(
    entry: WatchlistEntity,
    onMovie: (String) -> Unit,
    onTvShow: (String) -> Unit,
    onPlay: (Any?, Any?) -> Unit,
    onAnime: (String) -> Unit,
    onAdult: ((String) -> Unit)?,
    focusManager: androidx.compose.ui.focus.FocusManager,
    viewModel: WatchlistViewModel,
    context: Context
) {
    val title = entry.title
    // Relative poster paths are resolved against the TMDB image host
    val posterUrl = entry.posterPath?.let {
        // Uses the same rule as history entries: absolute URLs pass through, relative paths get
        // the w342 prefix.
        if (it.startsWith("http")) it else "https://image.tmdb.org/t/p/w342$it"
    }
    // Watchlist cards have no season/episode form and show only the year, or nothing when
    // releaseDate is null.
    val subtitle = entry.releaseDate?.take(4)
    // Shares HistoryEntryAction with history cards, but here it is given the two-argument onPlay.
    val onClick = remember(entry, onMovie, onTvShow, onPlay, onAnime, onAdult) {
        HistoryEntryAction(entry, onMovie, onTvShow, onPlay, onAnime, onAdult)
    }
    val onLongClick = remember(focusManager, viewModel, entry, context) {
        // Watchlist cards pass the watchlist view model and the value 2, where history cards pass
        // 1.
        DownloadActions(focusManager, viewModel, entry, context, 2)
    }
    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(title, posterUrl, entry.rating, subtitle, onClick, onLongClick, null, currentComposer, 0, 64)
}
