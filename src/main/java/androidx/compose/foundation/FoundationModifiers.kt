/*
 * Static forms of foundation modifiers, each applied to a receiver forced non-null. The clickable
 * forms read a default mask: a clear bit keeps the argument, and a set bit uses the value chosen
 * here (null indication, enabled true, null label). rememberScrollState runs the library call
 * inside the caller's composer and returns the state it produced.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * BackgroundKt, BorderKt, ClickableKt and ScrollKt as the callers reach them. The clickable
 * `$default` forms end in their mask, whose bits count over the library's parameters after the
 * receiver; one of the label/role arguments, which every caller leaves null, is not passed.
 */
class FoundationModifiers {
    /**
     * Every function forces its receiver with !!, so a null modifier throws NullPointerException.
     */
    companion object {
        @JvmStatic
        fun background(modifier: Modifier?, brush: Brush) = modifier!!.background(brush)

        /**
         * [width] is taken as dp. For example, 1.5f gives a 1.5.dp border in [color] that follows
         * [shape].
         */
        @JvmStatic
        fun border(modifier: Modifier?, width: Float, color: Color, shape: Shape) = modifier!!.border(width.dp, color, shape)

        /** clickable(interactionSource, indication, enabled, onClickLabel, role, onClick): bits 0 to 5. */
        @JvmStatic
        fun clickable(
            modifier: Modifier?, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
            onClickLabel: String?, onClick: () -> Unit, default: Int,
        ) = modifier!!.clickable(
            interactionSource,
            if (given(default, 1)) indication else null,
            enabled = if (given(default, 2)) enabled else true,
            onClickLabel = if (given(default, 3)) onClickLabel else null,
            onClick = onClick,
        )

        /** clickable(enabled, onClickLabel, role, onClick): bits 0 to 3. */
        @JvmStatic
        fun clickable(modifier: Modifier?, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, default: Int) =
            modifier!!.clickable(
                enabled = if (given(default, 0)) enabled else true,
                onClickLabel = if (given(default, 1)) onClickLabel else null,
                onClick = onClick,
            )

        /**
         * The indication is always passed as null. A null onLongClick attaches no long-press
         * action, so only onClick responds.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        fun combinedClickable(modifier: Modifier?, interactionSource: MutableInteractionSource?, onLongClick: (() -> Unit)?, onClick: () -> Unit) =
            modifier!!.combinedClickable(interactionSource, null, onLongClick = onLongClick, onClick = onClick)

        /**
         * The position lives in [state]; whoever holds that state can read or move this scroll.
         */
        @JvmStatic
        fun horizontalScroll(modifier: Modifier?, state: ScrollState) = modifier!!.horizontalScroll(state)

        /** rememberScrollState(). */
        @JvmStatic
        fun rememberScrollState(composer: Composer): ScrollState {
            // The block's result is captured through this local.
            var state: ScrollState? = null
            composer.compose { state = rememberScrollState() }
            // Throws NullPointerException if the block has not run by the time compose returns.
            return state!!
        }

        /**
         * Pair this with rememberScrollState above so the same state survives recomposition.
         */
        @JvmStatic
        fun verticalScroll(modifier: Modifier?, state: ScrollState) = modifier!!.verticalScroll(state)

        /**
         * True when the argument at [bit] was supplied. Example for the clickable that takes an
         * interaction source: default = 6 sets bits 1 and 2. Indication becomes null and enabled
         * becomes true, while onClickLabel (bit 3) stays as given. The interactionSource bit is
         * never checked, so that argument always passes through.
         */
        private fun given(default: Int, bit: Int) = default and (1 shl bit) == 0
    }
}
