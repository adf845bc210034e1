/*
 * Returns a remembered lazy grid state, created inside the caller's composer.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose

/** LazyGridStateKt as the callers reach it. */
class LazyGridStates {
    companion object {
        /** rememberLazyGridState(). */
        @JvmStatic
        fun rememberLazyGridState(composer: Composer): LazyGridState {
            var state: LazyGridState? = null
            composer.compose { state = rememberLazyGridState() }
            // Throws NullPointerException if the block has not run by the time compose returns.
            return state!!
        }
    }
}
