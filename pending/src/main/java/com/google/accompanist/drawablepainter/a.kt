package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.f

class a(val e: b) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        // Bump the invalidation counter so that the painter gets redrawn
        e.u.setValue((e.u.getValue() as Number).toInt() + 1)
        val drawable = e.t
        // A negative intrinsic width or height means the Drawable has no intrinsic size.
        val size = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            android.support.v4.media.session.c.h(drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else {
            // Packed value of an unspecified size
            9205357640488583168L
        }
        e.v.setValue(f(size))
    }

    /**
     * Scheduling and unscheduling share the Handler from d.a, so a posted Runnable can later be
     * removed.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        ((d.a as kotlin.e).getValue() as Handler).postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        ((d.a as kotlin.e).getValue() as Handler).removeCallbacks(what)
    }
}
