/*
 * Static entries for material3 dialog, button, card and divider composables, each run inside the
 * caller's composer. Each entry has a local given(bit) test: a clear bit in the default mask means
 * the argument at that position was supplied, and a set bit swaps in the material default. Untyped
 * content and color arguments are converted with composableOf or colorOf, or cast, before the
 * call. cardColors runs its library call in the composer and returns the result. cardElevation
 * builds its value straight from the filled-card tokens, without a composer.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composableOf
import androidx.compose.runtime.colorOf
import androidx.compose.runtime.compose
import androidx.compose.runtime.composableOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

/**
 * material3's dialog, button, card and divider composables (and the card defaults) as the
 * callers reach them: the arguments they pass, then the composer, the changed flags and the default
 * mask, whose bits count over the library function's full parameter list.
 */
@Suppress("UNCHECKED_CAST")
class Material3Composables {
    /**
     * Supplied nullable arguments are forced with !!, so a clear bit paired with a null argument
     * throws NullPointerException.
     */
    companion object {
        /** AlertDialog: all 14 parameters but icon (bit 4), which is never passed. */
        @JvmStatic
        fun AlertDialog(
            onDismissRequest: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?,
            text: Any?, shape: Shape?, containerColor: Any, iconContentColor: Any, titleContentColor: Any,
            textContentColor: Any, tonalElevation: Float, properties: DialogProperties?,
            composer: Composer, changed: Int, changed1: Int, default: Int,
        ) = composer.compose {
            // Example: default = 4 + 8192 = 8196 sets bits 2 and 13. The dialog then uses Modifier
            // and DialogProperties(), and every other argument comes from the call.
            fun given(bit: Int) = default and (1 shl bit) == 0
            // icon is always null, so bit 4 is never read. tonalElevation arrives as a raw Float
            // and is wrapped in Dp only when supplied. changed and changed1 are not forwarded.
            AlertDialog(
                onDismissRequest,
                confirmButton as @Composable () -> Unit,
                if (given(2)) modifier!! else Modifier,
                if (given(3)) dismissButton as (@Composable () -> Unit)? else null,
                icon = null,
                title = if (given(5)) title as (@Composable () -> Unit)? else null,
                text = if (given(6)) text as (@Composable () -> Unit)? else null,
                shape = if (given(7)) shape!! else AlertDialogDefaults.shape,
                containerColor = if (given(8)) colorOf(containerColor) else AlertDialogDefaults.containerColor,
                iconContentColor = if (given(9)) colorOf(iconContentColor) else AlertDialogDefaults.iconContentColor,
                titleContentColor = if (given(10)) colorOf(titleContentColor) else AlertDialogDefaults.titleContentColor,
                textContentColor = if (given(11)) colorOf(textContentColor) else AlertDialogDefaults.textContentColor,
                tonalElevation = if (given(12)) Dp(tonalElevation) else AlertDialogDefaults.TonalElevation,
                properties = if (given(13)) properties!! else DialogProperties(),
            )
        }

        /** Button: all 10 parameters. */
        @JvmStatic
        fun Button(
            onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
            elevation: ButtonElevation?, border: androidx.compose.foundation.BorderStroke?,
            contentPadding: androidx.compose.foundation.layout.PaddingValues?, interactionSource: MutableInteractionSource?,
            content: Any, composer: Composer, changed: Int, default: Int,
        ) = composer.compose {
            // Example: default = 32 + 64 + 256 = 352 sets bits 5, 6 and 8. That gives
            // ButtonDefaults.buttonElevation(), no border and a null interaction source, with the
            // other arguments taken as given.
            fun given(bit: Int) = default and (1 shl bit) == 0
            // onClick and content have no bit check and always come from the call.
            Button(
                onClick,
                if (given(1)) modifier!! else Modifier,
                if (given(2)) enabled else true,
                if (given(3)) shape!! else ButtonDefaults.shape,
                if (given(4)) colors!! else ButtonDefaults.buttonColors(),
                if (given(5)) elevation else ButtonDefaults.buttonElevation(),
                if (given(6)) border else null,
                if (given(7)) contentPadding!! else ButtonDefaults.ContentPadding,
                if (given(8)) interactionSource else null,
                composableOf(content),
            )
        }

        /** Card (the one without onClick): 5 of its 6 parameters, border (bit 4) is never passed. */
        @JvmStatic
        fun Card(
            modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, content: Any,
            composer: Composer, changed: Int, default: Int,
        ) = composer.compose {
            // Bit 4 is border, which is always null here, so only bits 0 to 3 are read. Example:
            // default = 4 keeps the modifier, shape and elevation and uses
            // CardDefaults.cardColors().
            fun given(bit: Int) = default and (1 shl bit) == 0
            // content has no bit check and is always the one from the call.
            Card(
                if (given(0)) modifier!! else Modifier,
                if (given(1)) shape!! else CardDefaults.shape,
                if (given(2)) colors!! else CardDefaults.cardColors(),
                if (given(3)) elevation!! else CardDefaults.cardElevation(),
                border = null,
                content = composableOf(content),
            )
        }

        /** HorizontalDivider: modifier, thickness, color. */
        @JvmStatic
        fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Any, composer: Composer, changed: Int, default: Int) =
            composer.compose {
                // Example: default = 6 keeps the modifier and uses DividerDefaults.Thickness and
                // DividerDefaults.color.
                fun given(bit: Int) = default and (1 shl bit) == 0
                // thickness arrives as a raw Float and becomes a Dp only when supplied.
                HorizontalDivider(
                    if (given(0)) modifier!! else Modifier,
                    if (given(1)) Dp(thickness) else DividerDefaults.Thickness,
                    if (given(2)) colorOf(color) else DividerDefaults.color,
                )
            }

        /** IconButton: all 6 parameters. */
        @JvmStatic
        fun IconButton(
            onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
            interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
        ) = composer.compose {
            // Example: default = 8 + 16 = 24 sets bits 3 and 4. That gives iconButtonColors() and
            // a null interaction source, while the modifier and enabled come from the call.
            fun given(bit: Int) = default and (1 shl bit) == 0
            // content is cast unchecked to a composable lambda; onClick and content are never
            // bit-checked.
            IconButton(
                onClick,
                if (given(1)) modifier!! else Modifier,
                if (given(2)) enabled else true,
                if (given(3)) colors!! else IconButtonDefaults.iconButtonColors(),
                if (given(4)) interactionSource else null,
                content as @Composable () -> Unit,
            )
        }

        /**
         * TextButton: 8 of its 10 parameters. The callers leave out two of elevation, border and contentPadding
         * (bits 5 to 7), which every caller leaves at their defaults; the one left is [unused].
         */
        @JvmStatic
        fun TextButton(
            onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
            unused: Any?, interactionSource: MutableInteractionSource?, content: Any,
            composer: Composer, changed: Int, default: Int,
        ) = composer.compose {
            // Only bits 1 to 4 and 8 are read. Example: default = 16 + 256 = 272 gives
            // textButtonColors() and a null interaction source, with the modifier, enabled and
            // shape taken as given.
            fun given(bit: Int) = default and (1 shl bit) == 0
            // The named arguments leave the elevation, border and contentPadding positions to
            // TextButton's own defaults.
            TextButton(
                onClick,
                if (given(1)) modifier!! else Modifier,
                if (given(2)) enabled else true,
                if (given(3)) shape!! else ButtonDefaults.textShape,
                if (given(4)) colors!! else ButtonDefaults.textButtonColors(),
                interactionSource = if (given(8)) interactionSource else null,
                content = composableOf(content),
            )
        }

        /** CardDefaults.cardColors(containerColor), the other colors left at their defaults. */
        @JvmStatic
        fun cardColors(containerColor: Any, composer: Composer): CardColors {
            // If the block has not run by the time compose returns, reading colors throws
            // UninitializedPropertyAccessException.
            lateinit var colors: CardColors
            // The untyped container color goes through colorOf before it reaches CardDefaults.
            composer.compose { colors = CardDefaults.cardColors(containerColor = colorOf(containerColor)) }
            return colors
        }

        /**
         * CardDefaults.cardElevation with its default mask first and no composer, which its
         * body never reads, so the elevations are built here from the same tokens.
         */
        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun cardElevation(default: Int, defaultElevation: Float): CardElevation {
            // Only bit 0 is read. default = 1 ignores [defaultElevation] and uses
            // tokens.ContainerElevation. default = 0 wraps the given Float, so 4f becomes 4.dp.
            fun given(bit: Int) = default and (1 shl bit) == 0
            // The suppressions on this function let it reach the internal FilledCardTokens object.
            val tokens = androidx.compose.material3.tokens.FilledCardTokens
            // The positional order is default, pressed, focused, hovered, dragged, disabled, and
            // only the first value can differ from the tokens.
            return CardElevation(
                if (given(0)) Dp(defaultElevation) else tokens.ContainerElevation,
                tokens.PressedContainerElevation,
                tokens.FocusContainerElevation,
                tokens.HoverContainerElevation,
                tokens.DraggedContainerElevation,
                tokens.DisabledContainerElevation,
            )
        }
    }
}
