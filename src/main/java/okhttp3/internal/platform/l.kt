package okhttp3.internal.platform

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Save
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons that the minified build merged into this class: cache fields that hold the real icons. */
class l {
    companion object {
        /** Icons.Filled.BookmarkBorder. */
        @JvmField
        var b_2: ImageVector? = Icons.Filled.BookmarkBorder

        /** Icons.Filled.Save. */
        @JvmField
        var h: ImageVector? = Icons.Filled.Save
    }
}
