/*
 * Builds a no-argument removal action for downloads (variant 0), history (1) or the watchlist (any
 * other value). For variant 0 the slots hold the downloads view model, the entity, a focus
 * requester and the item list state. Otherwise they hold a FocusManager, the matching view model,
 * the entity and a Context. Removals are launched as coroutines and not awaited.
 */
package com.app.mlounge.ui.screens.downloads

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.download.removeDownload
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.ui.viewmodel.DownloadsViewModel
import com.app.mlounge.ui.viewmodel.HistoryViewModel
import com.app.mlounge.ui.viewmodel.RemoveHistoryCoroutine
import com.app.mlounge.ui.viewmodel.RemoveWatchlistCoroutine
import com.app.mlounge.ui.viewmodel.WatchlistViewModel
import kotlinx.coroutines.launch

class DownloadActions(
    private val focusManager: Any?,
    private val viewModel: Any?,
    private val entry: Any?,
    private val context: Any?,
    private val variant: Int
) : () -> Unit {
    override fun invoke() { when (variant) {
        0 -> { run { removeDownload() } }
        1 -> { run { removeHistoryEntry() } }
        else -> { run { removeWatchlistEntry() } }
    } }
    /**
     * The running job for this id is cancelled and dropped from the map first. Then the
     * two-argument removeDownload is launched on the manager's scope; this is the imported
     * function, not this private one.
     */
    @Suppress("UNCHECKED_CAST") private fun removeDownload() { (focusManager as DownloadsViewModel).downloadManager.let {
            val id = (viewModel as DownloadEntity).id
            val jobs = it.jobs
            val job = jobs[id]
            job?.cancel()
            jobs.remove(id)
            it.scope.launch { removeDownload(it, id) }
        }
        // Focus goes to the requester only when more than one item is listed. An exception from
        // requestFocus, such as one from an unattached requester, is ignored.
        if ((context as State<List<*>>).value.size > 1) {
            try { (entry as FocusRequester).requestFocus() } catch (_: Exception) {}
        } }
    private fun removeHistoryEntry() = (focusManager as FocusManager).let {
        // Move focus away from the removed item, trying each direction in turn
        it.moveFocus(FocusDirection.Down) || it.moveFocus(FocusDirection.Right) || it.moveFocus(FocusDirection.Up) || it.moveFocus(FocusDirection.Left)
        // This bare cast smart-casts viewModel for the lines below and throws if the slot holds
        // another type.
        viewModel as HistoryViewModel
        val id = (entry as HistoryEntity).contentId
        viewModel.viewModelScope.launch(block = RemoveHistoryCoroutine(viewModel, id))
        // The toast appears right after the launch, before the removal is known to have finished.
        Toast.makeText(context as Context, "${entry.title} removed from history", Toast.LENGTH_SHORT).show()
    }
    private fun removeWatchlistEntry() = (focusManager as FocusManager).let {
        // Move focus away from the removed item, trying each direction in turn
        it.moveFocus(FocusDirection.Down) || it.moveFocus(FocusDirection.Right) || it.moveFocus(FocusDirection.Up) || it.moveFocus(FocusDirection.Left)
        viewModel as WatchlistViewModel
        val id = (entry as WatchlistEntity).contentId
        viewModel.viewModelScope.launch(block = RemoveWatchlistCoroutine(viewModel, id))
        Toast.makeText(context as Context, "${entry.title} removed from watchlist", Toast.LENGTH_SHORT).show()
    }
}
