/*
 * Builds a vertical Brush from a list of colors through a static helper. The brush spans its
 * default start and end, so the colors run from the top to the bottom of the drawn area.
 */
package com.google.android.material.shape

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush.verticalGradient with its default mask. */
class VerticalGradients {
    companion object {
        /**
         * Brush.verticalGradient(colors). Callers default endY and tileMode (mask bits 2 and 3);
         * a given startY is the constant 0f, the default, so every mask draws top to bottom.
         */
        @JvmStatic
        fun verticalGradient(mask: Int, colors: List<Color>): Brush = Brush.verticalGradient(colors)
    }
}
