package coil3.network

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.BookmarkAdded
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons that the minified build merged into this class: a getter, and cache fields holding the real icons. */
class g {
    companion object {
        /** Icons.Filled.AspectRatio. */
        @JvmField
        var e_2: ImageVector? = Icons.Filled.AspectRatio

        /** Icons.Filled.SmartDisplay. */
        @JvmField
        var l_2: ImageVector? = Icons.Filled.SmartDisplay

        /** Icons.Filled.BookmarkAdded (on the watchlist). */
        @JvmStatic
        fun s(): ImageVector = Icons.Filled.BookmarkAdded
    }
}
