/*
 * Holds two filled Material icons in static fields, set once when the companion object is first
 * loaded. Callers read a field instead of going through the icon getters each time.
 */
package coil3.network

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons: cache fields holding the real icons. */
class SettingsIcons {
    companion object {
        /** Icons.Filled.AspectRatio. */
        @JvmField
        var aspectRatio: ImageVector? = Icons.Filled.AspectRatio

        /** Icons.Filled.SmartDisplay. */
        @JvmField
        var smartDisplay: ImageVector? = Icons.Filled.SmartDisplay
    }
}
