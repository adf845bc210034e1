package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** ClipKt as compiled callers reach it. */
class f {
    companion object {
        @JvmStatic
        fun a(modifier: Modifier?, shape: Shape) = modifier!!.clip(shape)
    }
}
