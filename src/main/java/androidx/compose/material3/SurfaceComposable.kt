/*
 * Forwards an untyped Surface call to material3's Surface inside the composer's compose block,
 * using the library default for each parameter whose bit is set in default. Colors go through
 * colorOf, elevations become Dp, and content is cast to a composable lambda.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.colorOf
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * material3's Surface (the one without onClick) as the callers reach it: 7 of its 8
 * parameters, border (bit 6) is never passed.
 */
@Suppress("UNCHECKED_CAST")
class SurfaceComposable {
    companion object {
        @JvmStatic
        fun Surface(
            modifier: Modifier?, shape: Shape?, color: Any, contentColor: Any, tonalElevation: Float,
            shadowElevation: Float, content: Any, composer: Composer, changed: Int, default: Int,
        ) = composer.compose {
            fun given(bit: Int) = default and (1 shl bit) == 0
            // Resolved first because the contentColor default is derived from it. With bits 2 and
            // 3 both set, the surface takes colorScheme.surface and its content takes
            // contentColorFor of that same color.
            val surfaceColor = if (given(2)) colorOf(color) else MaterialTheme.colorScheme.surface
            Surface(
                if (given(0)) modifier!! else Modifier,
                if (given(1)) shape!! else RectangleShape,
                surfaceColor,
                if (given(3)) colorOf(contentColor) else contentColorFor(surfaceColor),
                if (given(4)) Dp(tonalElevation) else Dp(0f),
                if (given(5)) Dp(shadowElevation) else Dp(0f),
                border = null,
                content = content as @Composable () -> Unit,
            )
        }
    }
}
