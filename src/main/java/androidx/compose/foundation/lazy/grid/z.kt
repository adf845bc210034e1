package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose

/** LazyGridStateKt as compiled callers reach it. */
class z {
    companion object {
        /** rememberLazyGridState(). */
        @JvmStatic
        fun a(composer: Composer): LazyGridState {
            var state: LazyGridState? = null
            composer.compose { state = rememberLazyGridState() }
            return state!!
        }
    }
}
