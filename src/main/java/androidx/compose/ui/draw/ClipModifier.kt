/*
 * clip chains a clip to shape onto modifier. A null modifier throws NullPointerException instead
 * of starting a new chain.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** ClipKt as the callers reach it. */
class ClipModifier {
    companion object {
        @JvmStatic
        fun clip(modifier: Modifier?, shape: Shape) = modifier!!.clip(shape)
    }
}
