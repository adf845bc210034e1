package com.app.mlounge.ui.screens.games

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.app.mlounge.data.remote.model.GamePlatform
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel

/**
 * Forwards a chosen platform to the view model.
 */
internal class PlatformSelectCallback(
    private val vm: RomLibraryViewModel
) : (GamePlatform) -> Unit {
    override fun invoke(platform: GamePlatform) {
        vm.selectPlatform(platform)
    }
}

internal class GamesScreenDisposeEffect(
    private val vm: RomLibraryViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return androidx.activity.compose.ScreenDisposeResult(12, vm)
    }
}

internal class GenreSelectCallback(
    private val vm: RomLibraryViewModel
) : (String) -> Unit {
    override fun invoke(genre: String) {
        // The genre is stored before loadFirstPage runs, so the new page load sees it.
        vm._genre.value = genre
        vm.loadFirstPage()
    }
}

internal class SortSelectCallback(
    private val vm: RomLibraryViewModel
) : (String) -> Unit {
    override fun invoke(sort: String) {
        // Set before loadFirstPage so the reload reads the new value.
        vm._sort.value = sort
        vm.loadFirstPage()
    }
}
