/*
 * Lets a Compose layout draw an Android Drawable. DrawableAsPainter adapts the Drawable to the
 * Painter API. DrawableInvalidationCallback, attached in onRemembered, turns the Drawable's
 * invalidations into changes of two state values that the painter reads. Each invalidation
 * increments drawInvalidateTick, which onDraw reads so Compose redraws, and refreshes
 * drawableIntrinsicSize, which backs intrinsicSize. Until onRemembered runs the Drawable has no
 * callback, so it cannot request redraws. onForgotten, or onAbandoned through it, stops the
 * Drawable and detaches the callback again.
 */
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.math.roundToInt

class DrawableAsPainter(
    val drawable: Drawable
) : androidx.compose.ui.graphics.painter.Painter(), RememberObserver {
    // Invalidation counter; reading it while drawing makes the painter redraw on change
    val drawInvalidateTick: MutableState<Int> = androidx.compose.runtime.mutableStateOf(0, structuralEqualityPolicy())
    /**
     * The size is copied only when both intrinsic dimensions are zero or more; a Drawable that
     * reports -1 for either gets Size.Unspecified, which leaves sizing to the layout.
     */
    val drawableIntrinsicSize: MutableState<Size> = androidx.compose.runtime.mutableStateOf(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            } else {
                // An unspecified size
                Size.Unspecified
            },
        structuralEqualityPolicy(),
    )
    /**
     * Lazy, so the callback object is created on the first onRemembered and the same instance is
     * reused on every later remember.
     */
    val callback: Lazy<Drawable.Callback> = lazy { com.google.accompanist.drawablepainter.DrawableInvalidationCallback(this) }

    init {
        // Update the Drawable's bounds
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * The callback is set before setVisible and start, so invalidations they trigger already reach
     * this painter.
     */
    override fun onRemembered() {
        drawable.callback = callback.value
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onAbandoned() {
        onForgotten()
    }

    /**
     * Stopping and clearing the callback means the Drawable no longer invalidates this painter;
     * onAbandoned() shares this path.
     */
    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    /**
     * Example: alpha 0.5 gives 127.5, which rounds to 128; an alpha slightly above 1 still clamps
     * to 255.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        // Scaled by 255 and kept within 0..255, the range Drawable alpha accepts.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    /**
     * A null filter clears any filter already set.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Maps the Compose enum by ordinal, 0 to LTR and 1 to RTL, and returns the Drawable's own
        // answer on whether the change needs a redraw.
        return drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> android.util.LayoutDirection.LTR
                1 -> android.util.LayoutDirection.RTL
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }

    override val intrinsicSize: Size get() = drawableIntrinsicSize.value

    override fun DrawScope.onDraw() {
        val drawScope = this
        // canvas is the Compose wrapper, and nativeCanvas below gives the Android Canvas that
        // Drawable.draw requires.
        val canvas: Canvas = drawScope.drawContext.canvas
        // Read the invalidation counter so that this draw observes it
        drawInvalidateTick.value
        // Bounds are reset from the draw scope on every draw, overriding the intrinsic bounds set
        // in init.
        drawable.setBounds(
            0,
            0,
            drawScope.size.width.roundToInt(),
            drawScope.size.height.roundToInt(),
        )
        // save() and restore() are paired in try/finally so the canvas is restored even if draw throws.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}
