package androidx.compose.foundation.lazy.grid

import androidx.compose.ui.unit.dp

/** `a(minSize)`: GridCells.Adaptive(minSize.dp). */
class a private constructor() {
    companion object {
        operator fun invoke(minSize: Float): GridCells = GridCells.Adaptive(minSize.dp)
    }
}
