package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

/** `e(space)`: Arrangement.spacedBy(space.dp) (R8 inlined it to the SpacedAligned constructor). */
class e private constructor() {
    companion object {
        operator fun invoke(space: Float) = Arrangement.spacedBy(space.dp)

        operator fun invoke(space: Int) = Arrangement.spacedBy(space.dp)
    }
}

/** `E(start, top, end, bottom)`: PaddingValues in dp. */
class E private constructor() {
    companion object {
        operator fun invoke(start: Float, top: Float, end: Float, bottom: Float) =
            PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
    }
}
