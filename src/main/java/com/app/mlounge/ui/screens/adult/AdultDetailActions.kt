/*
 * Supplies the adult detail screen's effect and click callbacks as plain function objects built
 * around an AdultViewModel. The load effect starts the detail fetch, and the dispose effect clears
 * _videoDetail. The watch and watchlist actions write to localRepo from viewModelScope. History
 * and watchlist rows share the same content id form, "adult_" plus the video id, and the same
 * content type, "adult".
 */
package com.app.mlounge.ui.screens.adult

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.data.remote.model.EpornerVideoDetail
import com.app.mlounge.ui.viewmodel.AdultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** The adult detail screen's load effect: loads [videoId]'s detail, as a coroutine body. */
class LoadDetailEffect(
    private val viewModel: AdultViewModel,
    private val videoId: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns as soon as the load is launched; the fetch itself runs in the view model's scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = LoadVideoDetailEffect(viewModel, videoId)
}

/** The adult detail screen's dispose effect: leaving the screen drops the video shown. */
class ClearDetailEffect(private val viewModel: AdultViewModel, private val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = object : DisposableEffectResult {
        override fun dispose() {
            // Setup does no work; this reset is the only action, and it runs when the effect is
            // disposed.
            viewModel._videoDetail.value = null
        }
    }
}

/** "Watch": records the video in history, then opens its sources under the type "adult". */
class WatchClickAction(
    private val viewModel: AdultViewModel,
    private val detail: EpornerVideoDetail,
    private val onSources: (String, String, String) -> Unit,
    private val videoId: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val title = detail.title ?: ""
        // A null title is stored as "", and the same string is passed to onSources below.
        viewModel.viewModelScope.launch {
            viewModel.localRepo.addToHistory(
                HistoryEntity(contentId = "adult_$videoId", contentType = "adult", title = title, posterPath = detail.defaultThumb?.src, progress = null, duration = null, externalId = videoId)
            )
        }
        // This is called right after the launch, not after the history write, so navigation does
        // not wait on storage.
        onSources("adult", videoId, title)
    }
}

/** "Watchlist"/"Listed": adds the video to the watchlist, or removes it when it is listed. */
internal fun toggleAdultWatchlist(viewModel: AdultViewModel, detail: EpornerVideoDetail) {
    viewModel.viewModelScope.launch {
        // The row is keyed by detail.id, while WatchClickAction uses its videoId argument, so the
        // history and watchlist rows match only when the two ids agree.
        viewModel.localRepo.toggleWatchlist(
            WatchlistEntity(contentId = "adult_${detail.id}", contentType = "adult", title = detail.title ?: "", posterPath = detail.defaultThumb?.src, externalId = detail.id)
        )
    }
}
