/*
 * Static padding, aspect-ratio and spacer helpers that take dp sizes as plain numbers. The masked
 * padding forms check one bit per side: a clear bit keeps the given value, and a set bit uses 0
 * dp. The form with no end value sets the end bit itself and forwards to the full four-side form.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * PaddingKt, SpacerKt and AspectRatioKt as the callers reach them: dp arrive as Float, and the
 * `$default` forms end in the mask of the parameters left to their defaults (0.dp).
 */
class PaddingModifiers {
    /**
     * Each helper forces the receiver with !!, so a null modifier throws NullPointerException.
     */
    companion object {
        /** Spacer(modifier). */
        @JvmStatic
        fun Spacer(composer: Composer, modifier: Modifier?) = composer.compose { Spacer(modifier!!) }

        @JvmStatic
        fun aspectRatio(modifier: Modifier?, ratio: Float) = modifier!!.aspectRatio(ratio)

        @JvmStatic
        fun padding(modifier: Modifier?, all: Float) = modifier!!.padding(all.dp)

        /**
         * An Int padding is widened to Float first, so padding(m, 8) equals padding(m, 8f).
         */
        @JvmStatic
        fun padding(modifier: Modifier?, all: Int) = padding(modifier!!, all.toFloat())

        @JvmStatic
        fun padding(modifier: Modifier?, horizontal: Float, vertical: Float) = modifier!!.padding(horizontal.dp, vertical.dp)

        /** padding(horizontal, vertical) with mask bits 1 = horizontal, 2 = vertical. */
        @JvmStatic
        fun paddingMasked(modifier: Modifier?, horizontal: Float, vertical: Float, default: Int) =
            modifier!!.padding(given(default, 0, horizontal).dp, given(default, 1, vertical).dp)

        /** padding(start, top, end, bottom) where end never arrives (mask bit 4). */
        @JvmStatic
        fun paddingMasked(modifier: Modifier?, start: Float, top: Float, bottom: Float, default: Int) =
            paddingMasked(modifier!!, start, top, 0f, bottom, default or 4)

        /** padding(start, top, end, bottom) with mask bits 1, 2, 4, 8 in that order. */
        @JvmStatic
        fun paddingMasked(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, default: Int) =
            modifier!!.padding(
                given(default, 0, start).dp, given(default, 1, top).dp,
                given(default, 2, end).dp, given(default, 3, bottom).dp,
            )

        /**
         * Returns [value] when the bit is clear and 0 otherwise. Example: paddingMasked(m, 4f, 8f,
         * 12f, 16f, 0b1010) keeps start 4 and end 12 but zeroes top and bottom, because bits 1 and
         * 3 are set.
         */
        private fun given(default: Int, bit: Int, value: Float) = if (default and (1 shl bit) == 0) value else 0f
    }
}
