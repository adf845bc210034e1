/*
 * On dispose, sets one view-model state field to null; [id] chooses which field.
 */
package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectResult
import com.app.mlounge.ui.viewmodel.AdultViewModel
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel

/**
 * The dispose results of the
 * screens' DisposableEffects, one per [id].
 */
class ScreenDisposeResult(private val id: Int, private val target: Any) : DisposableEffectResult {
    override fun dispose() {
        // Ids other than 10 and 12 do nothing. For those two ids, [target] must be the matching
        // view model, or the cast throws.
        when (id) {
            // Adult catalogue (SearchCallback): leaving the screen drops its search query.
            10 -> (target as AdultViewModel)._query.value = null
            // Games: leaving the ROM library drops its error message.
            12 -> (target as RomLibraryViewModel)._errorMessage.value = null
        }
    }
}
