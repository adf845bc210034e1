/*
 * Forwards a Drawable's callback calls to a DrawableAsPainter. Invalidations bump the painter's
 * tick and re-read the Drawable's intrinsic size, so an animated or resized Drawable triggers a
 * redraw and a new intrinsicSize. Scheduling requests go to the shared main-thread Handler.
 */
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.Size

class DrawableInvalidationCallback(val painter: DrawableAsPainter) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        // Bump the invalidation counter so that the painter gets redrawn
        painter.drawInvalidateTick.value = painter.drawInvalidateTick.value + 1
        val drawable = painter.drawable
        // A negative intrinsic width or height means the Drawable has no intrinsic size.
        val size = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            // An unspecified size
            Size.Unspecified
        }
        // Rewriting the size on each invalidation lets a Drawable whose intrinsic dimensions
        // changed report the new size to layout.
        painter.drawableIntrinsicSize.value = size
    }

    /**
     * Scheduling and unscheduling share the Handler from MainHandler.handler, so a posted Runnable
     * can later be removed.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        (MainHandler.handler.value as Handler).postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        (MainHandler.handler.value as Handler).removeCallbacks(what)
    }
}
