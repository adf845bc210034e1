package com.app.mlounge.ui.screens.history

import android.content.Context
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.TestGraph
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.ui.screens.downloads.DownloadActions
import com.app.mlounge.ui.viewmodel.HistoryViewModel
import com.app.mlounge.ui.viewmodel.WatchlistViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LibraryActionsTest {
    private val graph = TestGraph()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) {}
        override fun moveFocus(focusDirection: FocusDirection) = false
    }

    @After
    fun close() = graph.close()

    @Test
    fun aLongPressRemovesAWatchlistItemWithItsToast() = runBlocking {
        val vm = graph.viewModel<WatchlistViewModel>()
        val item = WatchlistEntity("movie_603", "movie", "The Matrix", externalId = null)
        vm.localRepo.addToWatchlist(item)
        graph.awaitUntil { runBlocking { vm.localRepo.getFavorites().first() }.isNotEmpty() }
        DownloadActions(focus, vm, item, context, 2).invoke()
        graph.awaitUntil { runBlocking { vm.localRepo.getFavorites().first() }.isEmpty() }
        assertEquals("The Matrix removed from watchlist", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLongPressRemovesAHistoryEntryAndClearAllEmptiesTheRest() = runBlocking {
        val vm = graph.viewModel<HistoryViewModel>()
        val entry = HistoryEntity("tv_1399", "tv", "Winter Keep", progress = null, duration = null, externalId = null)
        vm.localRepo.addToHistory(entry)
        vm.localRepo.addToHistory(HistoryEntity("movie_603", "movie", "The Matrix", progress = null, duration = null, externalId = null))
        graph.awaitUntil { runBlocking { vm.localRepo.historyDao.getAllHistory().first() }.size == 2 }
        DownloadActions(focus, vm, entry, context, 1).invoke()
        graph.awaitUntil { runBlocking { vm.localRepo.historyDao.getAllHistory().first() }.size == 1 }
        assertEquals("Winter Keep removed from history", ShadowToast.getTextOfLatestToast())
        vm.clearAll()
        graph.awaitUntil { runBlocking { vm.localRepo.historyDao.getAllHistory().first() }.isEmpty() }
    }
}
