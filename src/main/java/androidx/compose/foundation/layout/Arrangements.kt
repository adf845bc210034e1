/*
 * Callable companions that build spaced-by arrangements and padding values from plain dp numbers.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

/** `SpacedBy(space)`: Arrangement.spacedBy(space.dp) (the SpacedAligned constructor). */
class SpacedBy private constructor() {
    companion object {
        /**
         * Float and Int give the same spacing: SpacedBy(8) and SpacedBy(8f) both put 8.dp between
         * items.
         */
        operator fun invoke(space: Float) = Arrangement.spacedBy(space.dp)

        operator fun invoke(space: Int) = Arrangement.spacedBy(space.dp)
    }
}

/** `DpPaddingValues(start, top, end, bottom)`: PaddingValues in dp. */
class DpPaddingValues private constructor() {
    companion object {
        /**
         * The arguments go in start, top, end, bottom order, each one taken as dp.
         */
        operator fun invoke(start: Float, top: Float, end: Float, bottom: Float) =
            PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
    }
}
