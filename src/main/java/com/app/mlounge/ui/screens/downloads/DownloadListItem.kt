package com.app.mlounge.ui.screens.downloads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.ui.viewmodel.DownloadsViewModel

internal fun DownloadListItem(
    queuedList: List<DownloadEntity>,
    downloadsVm: DownloadsViewModel,
    selectedDownloadId: State<List<DownloadEntity>>,
    onPlay: (String, String, Int?, Int?, Int?) -> Unit,
    focusRequester: FocusRequester
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = queuedList[index]
    androidx.datastore.preferences.core.ScreenHelpers.DownloadItem(
        item,
        remember(downloadsVm, item) { DownloadRemoveAction(downloadsVm, item, 0) },
        remember(downloadsVm, item) { DownloadRemoveAction(downloadsVm, item, 1) },
        remember(downloadsVm, item, selectedDownloadId) {
            DownloadActions(downloadsVm, item, focusRequester, selectedDownloadId, 0)
        },
        remember(item, onPlay) { DownloadsCallback(item, onPlay) },
        currentComposer, 0
    )
}
