/*
 * Adapts ImageVector.Builder to untyped callers. invoke reads the mask only for name and the tint
 * and mirror settings, bits 0, 5, 6 and 7. Widths and viewport sizes are always used as passed,
 * with the widths turned into dp. addPath passes on the nodes and one fill, leaves every other
 * path attribute at the library default, and returns the builder for chaining.
 */
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder as the callers reach it: `ImageVectorBuilder(...)` is the constructor with its mask last
 * (bits over name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
 * tintBlendMode, autoMirror), and `ImageVectorBuilder.addPath(builder, nodes, fill)` is addPath with the rest defaulted.
 */
class ImageVectorBuilder private constructor() {
    companion object {
        operator fun invoke(
            name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
            tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
        ) = ImageVector.Builder(
            if (given(default, 0)) name else "",
            defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
            if (given(default, 5)) Color(tintColor.toULong()) else Color.Unspecified,
            if (given(default, 6)) blendMode(tintBlendMode) else BlendMode.SrcIn,
            if (given(default, 7)) autoMirror else false,
        )

        @JvmStatic
        fun addPath(builder: ImageVector.Builder, nodes: List<*>, fill: Brush?): ImageVector.Builder {
            @Suppress("UNCHECKED_CAST")
            return builder.addPath(nodes as List<PathNode>, fill = fill)
        }

        /**
         * A set bit means default. For example, default = 0xE0 leaves tint Unspecified, blend
         * SrcIn and autoMirror false. blendMode below reaches BlendMode's box-impl by reflection
         * on each call.
         */
        private fun given(default: Int, bit: Int) = default and (1 shl bit) == 0

        /** A BlendMode from the int the callers pass (its constructor is internal, its box is not). */
        private fun blendMode(value: Int) =
            BlendMode::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value) as BlendMode
    }
}
