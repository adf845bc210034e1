package com.app.mlounge.ui.screens.games

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.app.mlounge.data.remote.model.GamePlatform
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel

/**
 * Forwards a chosen platform to the view model.
 */
internal class GamesScreenCallbacks(
    private val vm: RomLibraryViewModel
) : (GamePlatform) -> Unit {
    override fun invoke(p: GamePlatform) {
        vm.selectPlatform(p)
    }
}

internal class GamesScreenDisposeEffect(
    private val vm: RomLibraryViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return androidx.activity.compose.ScreenDisposeResult(12, vm)
    }
}

internal class DownloadTaskInputCallback(
    private val vm: RomLibraryViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The text is stored before loadNextPage runs, so the new page load sees it.
        vm._downloadTask.value = text
        vm.loadNextPage()
    }
}

internal class LastErrorInputCallback(
    private val vm: RomLibraryViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Set before loadNextPage so the reload reads the new value.
        vm._lastError.value = text
        vm.loadNextPage()
    }
}
