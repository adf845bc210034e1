/*
 * Keeps three Material filled icons in mutable, nullable static fields that Java code reads as
 * plain statics through @JvmField; each field starts as the library icon it is named after.
 */
package _COROUTINE

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons: cache fields holding the real icons. */
class DownloadStatusIcons {
    /**
     * The fields are var, so any code that assigns one changes what every later reader gets.
     */
    companion object {
        /** Icons.Filled.Error. */
        @JvmField
        var error: ImageVector? = Icons.Filled.Error

        /** Icons.Filled.HourglassEmpty. */
        @JvmField
        var hourglassEmpty: ImageVector? = Icons.Filled.HourglassEmpty

        /** Icons.Filled.Menu. */
        @JvmField
        var menu: ImageVector? = Icons.Filled.Menu
    }
}
