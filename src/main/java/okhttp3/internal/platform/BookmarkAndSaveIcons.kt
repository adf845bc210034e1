/*
 * Holds two Material icon vectors in mutable, nullable static fields that are filled from
 * Icons.Filled when the class initializes. Callers may read them or replace them.
 */
package okhttp3.internal.platform

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Save
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons: cache fields that hold the real icons. */
class BookmarkAndSaveIcons {
    companion object {
        /** Icons.Filled.BookmarkBorder. */
        @JvmField
        var bookmarkBorder: ImageVector? = Icons.Filled.BookmarkBorder

        /** Icons.Filled.Save. */
        @JvmField
        var save: ImageVector? = Icons.Filled.Save
    }
}
