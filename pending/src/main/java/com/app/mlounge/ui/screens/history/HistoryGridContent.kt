package com.app.mlounge.ui.screens.history

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.ui.viewmodel.HistoryViewModel
import com.app.mlounge.ui.viewmodel.WatchlistViewModel

/** Populates the grid with one card per history entry. */
fun LazyGridScope.HistoryGridContent(
    entries: List<HistoryEntity>,
    onPlay: (Int) -> Unit,
    onDelete: (Int) -> Unit,
    onMore: (Int, Int, Int) -> Unit,
    onOpen: (Int) -> Unit,
    onDetails: (Int) -> Unit,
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
    onPlay: (Int) -> Unit,
    onDelete: (Int) -> Unit,
    onMore: (Int, Int) -> Unit,
    onOpen: (Int) -> Unit,
    onDetails: (Int) -> Unit,
    focusManager: androidx.compose.ui.focus.FocusManager,
    viewModel: WatchlistViewModel,
    context: Context
) {
    // Same keying as history; watchlist ids must be unique within this list.
    items(entries, key = { it.contentId }) { entry ->
        WatchlistListItemContent(entry, onPlay, onDelete, onMore, onOpen, onDetails, focusManager, viewModel, context)
    }
}
