/*
 * Switches the game library to the platform named by an API path, then loads game details for the
 * given name.
 */
package com.app.mlounge.ui.screens.games

import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.remote.model.GamePlatform
import com.app.mlounge.ui.viewmodel.GameDetailLoader
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GamePlatformLoadJob(
    private val vm: RomLibraryViewModel,
    private val apiPath: String,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val platform = GamePlatform.fromApiPath(apiPath)
        // The platform is selected before the loader is launched, so the loader starts only after
        // the switch.
        vm.selectPlatform(platform)
        vm.viewModelScope.launch(
            block = GameDetailLoader(vm, name, null)
        )
    }
}
