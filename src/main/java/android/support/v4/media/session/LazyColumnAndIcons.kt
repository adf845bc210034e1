/*
 * Keeps two Material icons in mutable static fields and exposes LazyColumn as a static call that
 * takes every argument plus a default mask. Inside the composer, an argument whose mask bit is
 * clear is used as given. A set bit swaps in the default chosen here, such as Modifier, a
 * remembered list state or zero padding. Bit 3 belongs to reverseLayout, which has no parameter
 * here and is always passed as false.
 */
package android.support.v4.media.session

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * LazyColumn as the callers
 * reach it, and material icons (cache fields holding the real icons).
 */
class LazyColumnAndIcons {
    companion object {
        /** Icons.Filled.Favorite. */
        @JvmField
        var favorite: ImageVector? = Icons.Filled.Favorite

        /** Icons.Filled.TouchApp. */
        @JvmField
        var touchApp: ImageVector? = Icons.Filled.TouchApp

        /**
         * LazyColumn as the callers reach it: reverseLayout (always false) is not passed,
         * but the default mask still counts over all nine parameters.
         */
        @JvmStatic
        fun LazyColumn(
            modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?,
            verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
            flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>,
            composer: Composer, changed: Int, default: Int,
        ) = composer.compose {
            // A clear bit means the argument was supplied. Example: default = 0b101 (5) marks
            // modifier (bit 0) and contentPadding (bit 2) as defaulted. Modifier and
            // PaddingValues(0.dp) are used for those two, while state and the other arguments come
            // from the call.
            fun given(bit: Int) = default and (1 shl bit) == 0
            // Supplied nullable arguments are forced with !!, so a clear bit paired with a null
            // argument throws. userScrollEnabled falls back to true. content is cast unchecked to
            // a LazyListScope receiver lambda, and the changed flags are not forwarded.
            @Suppress("UNCHECKED_CAST")
            LazyColumn(
                if (given(0)) modifier!! else Modifier,
                if (given(1)) state!! else rememberLazyListState(),
                if (given(2)) contentPadding!! else PaddingValues(0.dp),
                false,
                if (given(4)) verticalArrangement!! else Arrangement.Top,
                if (given(5)) horizontalAlignment!! else Alignment.Start,
                if (given(6)) flingBehavior!! else ScrollableDefaults.flingBehavior(),
                if (given(7)) userScrollEnabled else true,
                content as LazyListScope.() -> Unit,
            )
        }
    }
}
