/*
 * Fills a lazy grid with cards for either history or watchlist entries. The class holds its list,
 * callbacks and view model untyped. When invoked as a grid builder, it casts them to the types the
 * chosen extension needs. The extensions then emit one keyed item per entry, drawn by the matching
 * list-item composable.
 */
package com.app.mlounge.ui.screens.history

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.ui.viewmodel.HistoryViewModel
import com.app.mlounge.ui.viewmodel.WatchlistViewModel

/**
 * The grid content of the history (variant 0) and watchlist (variant 1) screens: one card per
 * entry. The callbacks open an entry by its contentType, as [HistoryEntryAction] picks.
 */
@Suppress("UNCHECKED_CAST")
class HistoryGridContent(
    private val entries: List<*>,
    private val onMovie: Any?,
    private val onTvShow: Any?,
    private val onPlay: Any?,
    private val onAnime: Any?,
    private val onAdult: Any?,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val viewModel: Any?,
    private val context: Context,
    private val variant: Int,
) : (LazyGridScope) -> Unit {
    /**
     * Any variant other than 0 takes the watchlist branch. Element and parameter types are erased,
     * so a wrongly typed list or callback passes these casts and fails only when used. A view
     * model of the other type, or null for a non-nullable callback, fails here. Only onAdult may
     * be null.
     */
    override fun invoke(grid: LazyGridScope) { when (variant) {
        // History entries use a three-argument onPlay, while watchlist entries use a two-argument
        // one.
        0 -> grid.HistoryGridContent(
            entries as List<HistoryEntity>, onMovie as (String) -> Unit, onTvShow as (String) -> Unit, onPlay as (Any?, Any?, Any?) -> Unit,
            onAnime as (String) -> Unit, onAdult as ((String) -> Unit)?, focusManager, viewModel as HistoryViewModel, context
        )
        else -> grid.WatchlistGridContent(
            entries as List<WatchlistEntity>, onMovie as (String) -> Unit, onTvShow as (String) -> Unit, onPlay as (Any?, Any?) -> Unit,
            onAnime as (String) -> Unit, onAdult as ((String) -> Unit)?, focusManager, viewModel as WatchlistViewModel, context
        )
    } }
}

/** Populates the grid with one card per history entry. */
fun LazyGridScope.HistoryGridContent(
    entries: List<HistoryEntity>,
    onMovie: (String) -> Unit,
    onTvShow: (String) -> Unit,
    onPlay: (Any?, Any?, Any?) -> Unit,
    onAnime: (String) -> Unit,
    onAdult: ((String) -> Unit)?,
    focusManager: androidx.compose.ui.focus.FocusManager,
    viewModel: HistoryViewModel,
    context: Context
) {
    // Keys let cards keep their state when entries move. Lazy grids reject duplicate keys, so two
    // entries with the same contentId make composition throw.
    items(entries, key = { it.contentId }) { entry ->
        HistoryListItemContent(entry, onMovie, onTvShow, onPlay, onAnime, onAdult, focusManager, viewModel, context)
    }
}

/** Populates the grid with one card per watchlist entry. */
fun LazyGridScope.WatchlistGridContent(
    entries: List<WatchlistEntity>,
    onMovie: (String) -> Unit,
    onTvShow: (String) -> Unit,
    onPlay: (Any?, Any?) -> Unit,
    onAnime: (String) -> Unit,
    onAdult: ((String) -> Unit)?,
    focusManager: androidx.compose.ui.focus.FocusManager,
    viewModel: WatchlistViewModel,
    context: Context
) {
    // The same contentId keying, and its uniqueness rule, applies to watchlist entries.
    items(entries, key = { it.contentId }) { entry ->
        WatchlistListItemContent(entry, onMovie, onTvShow, onPlay, onAnime, onAdult, focusManager, viewModel, context)
    }
}
