/*
 * Reads the composition-local view-model store owner outside a composable body. It passes the
 * given composer a block that copies the value into a local variable, then returns that variable.
 */
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.lifecycle.ViewModelStoreOwner

/** LocalViewModelStoreOwner.current as the callers read it. */
class ViewModelStoreOwners {
    companion object {
        @JvmStatic
        fun current(composer: Composer): ViewModelStoreOwner? {
            // This stays null, and null is returned, unless the block runs and assigns the owner.
            var owner: ViewModelStoreOwner? = null
            composer.compose { owner = LocalViewModelStoreOwner.current }
            return owner
        }
    }
}
