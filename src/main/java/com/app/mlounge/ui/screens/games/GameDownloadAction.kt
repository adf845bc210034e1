/*
 * Starts a ROM download from the game detail screen, refusing to start while a download runs or
 * after the game is marked downloaded.
 */
package com.app.mlounge.ui.screens.games

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.remote.model.GameDetailResponse
import com.app.mlounge.ui.viewmodel.RomDownloader
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel
import kotlinx.coroutines.launch

internal class GameDownloadAction(
    private val isDownloaded: MutableState<Boolean>,
    private val detail: GameDetailResponse,
    private val displaySlug: String,
    private val vm: RomLibraryViewModel,
    private val isDownloading: State<Boolean>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Nothing happens while the screen shows a download in progress or once the game is marked
        // downloaded.
        if (!isDownloading.value && !isDownloaded.value) {
            // Falls back to displaySlug when the detail has no slug.
            val slug = detail.slug ?: displaySlug
            val onResult = GamesUiCallback(isDownloaded, detail, context)
            // Skipped while the view model is already downloading
            if (!vm.downloadingFlow.value) {
                // The platform is read at click time, not when this action was created.
                val platform = vm.platformFlow.value
                vm.viewModelScope.launch(
                    block = RomDownloader(vm, platform, slug, onResult, null)
                )
            }
        }
    }
}
