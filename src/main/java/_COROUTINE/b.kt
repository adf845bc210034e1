package _COROUTINE

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Menu
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons that the minified build merged into this class: a getter, and cache fields holding the real icons. */
class b {
    companion object {
        /** Icons.Filled.Error. */
        @JvmField
        var d_2: ImageVector? = Icons.Filled.Error

        /** Icons.Filled.HourglassEmpty. */
        @JvmField
        var e_2: ImageVector? = Icons.Filled.HourglassEmpty

        /** Icons.Filled.Menu. */
        @JvmField
        var f_2: ImageVector? = Icons.Filled.Menu

        /** Icons.Filled.Cancel (cancelled, not installed). */
        @JvmStatic
        fun q(): ImageVector = Icons.Filled.Cancel
    }
}
