package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectResult
import com.app.mlounge.ui.viewmodel.CatalogViewModel2
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel

/**
 * App code that the minified build merged into this library package: the dispose blocks of the
 * screens' DisposableEffects; [id] selects the screen.
 */
class c(private val id: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (id) {
            // Adult detail (issue 14): leaving the screen drops the video shown, so the next one
            // does not open on it.
            10 -> (target as CatalogViewModel2)._videoDetail.value = null
            // Games (issue 14): leaving the ROM library drops its error message.
            12 -> (target as RomLibraryViewModel)._errorMessage.value = null
        }
    }
}
