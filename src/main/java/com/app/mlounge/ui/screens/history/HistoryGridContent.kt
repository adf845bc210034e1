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
    private val onPlay: Any?,
    private val onDelete: Any?,
    private val onMore: Any?,
    private val onOpen: Any?,
    private val onDetails: Any?,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val viewModel: Any?,
    private val context: Context,
    private val variant: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) { when (variant) {
        0 -> grid.HistoryGridContent(
            entries as List<HistoryEntity>, onPlay as (String) -> Unit, onDelete as (String) -> Unit, onMore as (Any?, Any?, Any?) -> Unit,
            onOpen as (String) -> Unit, onDetails as ((String) -> Unit)?, focusManager, viewModel as HistoryViewModel, context
        )
        else -> grid.WatchlistGridContent(
            entries as List<WatchlistEntity>, onPlay as (String) -> Unit, onDelete as (String) -> Unit, onMore as (Any?, Any?) -> Unit,
            onOpen as (String) -> Unit, onDetails as ((String) -> Unit)?, focusManager, viewModel as WatchlistViewModel, context
        )
    } }
}

/** Populates the grid with one card per history entry. */
fun LazyGridScope.HistoryGridContent(
    entries: List<HistoryEntity>,
    onPlay: (String) -> Unit,
    onDelete: (String) -> Unit,
    onMore: (Any?, Any?, Any?) -> Unit,
    onOpen: (String) -> Unit,
    onDetails: ((String) -> Unit)?,
    focusManager: androidx.compose.ui.focus.FocusManager,
    viewModel: HistoryViewModel,
    context: Context
) {
    // Keys are entry ids, so each card keeps its state and focus across inserts and deletes. Ids
    // must be unique in the list, because the lazy grid throws on duplicate keys.
    items(entries, key = { it.contentId }) { entry ->
        HistoryListItemContent(entry, onPlay, onDelete, onMore, onOpen, onDetails, focusManager, viewModel, context)
    }
}

/** Populates the grid with one card per watchlist entry. */
fun LazyGridScope.WatchlistGridContent(
    entries: List<WatchlistEntity>,
    onPlay: (String) -> Unit,
    onDelete: (String) -> Unit,
    onMore: (Any?, Any?) -> Unit,
    onOpen: (String) -> Unit,
    onDetails: ((String) -> Unit)?,
    focusManager: androidx.compose.ui.focus.FocusManager,
    viewModel: WatchlistViewModel,
    context: Context
) {
    // Same keying as history; watchlist ids must be unique within this list.
    items(entries, key = { it.contentId }) { entry ->
        WatchlistListItemContent(entry, onPlay, onDelete, onMore, onOpen, onDetails, focusManager, viewModel, context)
    }
}
