/*
 * Supplies the per-index content lambda for a lazy list of downloads: each call picks the entity
 * at that index and passes it, with four remembered callbacks, to DownloadItem.
 */
package com.app.mlounge.ui.screens.downloads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.ui.viewmodel.DownloadsViewModel

/**
 * The index must lie within downloads, since downloads[index] throws otherwise.
 */
internal fun DownloadListItem(
    downloads: List<DownloadEntity>,
    downloadsVm: DownloadsViewModel,
    downloadsState: State<List<DownloadEntity>>,
    onPlay: (String, String, Int?, Int?, Int?) -> Unit,
    focusRequester: FocusRequester
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = downloads[index]
    androidx.datastore.preferences.core.ScreenHelpers.DownloadItem(
        item,
        remember(downloadsVm, item) { DownloadCancelRetryAction(downloadsVm, item, 0) },
        remember(downloadsVm, item) { DownloadCancelRetryAction(downloadsVm, item, 1) },
        remember(downloadsVm, item, downloadsState) {
            // Each remember block rebuilds its callback only when its keys change, so
            // recompositions with the same view model and item reuse the same instances.
            DownloadActions(downloadsVm, item, focusRequester, downloadsState, 0)
        },
        remember(item, onPlay) { DownloadPlayCallback(item, onPlay) },
        currentComposer, 0
    )
}
