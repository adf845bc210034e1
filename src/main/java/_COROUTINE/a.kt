package _COROUTINE

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AppShortcut
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.compose
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Library code that the minified build merged into this class: material icon getters, the cache
 * fields the callers read and write (holding the real icons), and collectIsFocusedAsState.
 */
class a {
    companion object {
        /** Icons.Filled.AppShortcut. */
        @JvmField
        var a_2: ImageVector? = Icons.Filled.AppShortcut

        /** Icons.Filled.Downloading. */
        @JvmField
        var d_2: ImageVector? = Icons.Filled.Downloading

        /** Icons.Filled.Search ("Include Adult in Search"). */
        @JvmStatic
        fun A(): ImageVector = Icons.Filled.Search

        /** Icons.Filled.Bookmark (the empty watchlist). */
        @JvmStatic
        fun u(): ImageVector = Icons.Filled.Bookmark

        /** Icons.Filled.Cloud. */
        @JvmStatic
        fun v(): ImageVector = Icons.Filled.Cloud

        /** Icons.Filled.History (history rows and the empty history). */
        @JvmStatic
        fun x(): ImageVector = Icons.Filled.History

        /** Icons.Filled.Lock (the adult section). */
        @JvmStatic
        fun y(): ImageVector = Icons.Filled.Lock

        /** Icons.Filled.PlayArrow ("Watch"). */
        @JvmStatic
        fun z(): ImageVector = Icons.Filled.PlayArrow

        /** interactionSource.collectIsFocusedAsState(), run in the caller's composer. */
        @JvmStatic
        fun e(interactionSource: InteractionSource, composer: Composer, changed: Int): State<Boolean> {
            var focused: State<Boolean>? = null
            composer.compose { focused = interactionSource.collectIsFocusedAsState() }
            return focused!!
        }
    }
}
