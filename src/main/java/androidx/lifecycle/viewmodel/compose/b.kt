package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.lifecycle.ViewModelStoreOwner

/** LocalViewModelStoreOwner.current as compiled callers read it. */
class b {
    companion object {
        @JvmStatic
        fun a(composer: Composer): ViewModelStoreOwner? {
            var owner: ViewModelStoreOwner? = null
            composer.compose { owner = LocalViewModelStoreOwner.current }
            return owner
        }
    }
}
