package com.google.accompanist.drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.A0
import androidx.compose.runtime.X
import androidx.compose.runtime.j0
import androidx.compose.ui.geometry.f
import androidx.compose.ui.graphics.l
import androidx.compose.ui.graphics.q
import androidx.compose.ui.node.C
import androidx.compose.ui.unit.k
import androidx.datastore.preferences.core.g
import kotlin.m

class b(
    val t: Drawable
) : androidx.compose.ui.graphics.painter.b(), A0 {
    // Invalidation counter; reading it while drawing makes the painter redraw on change
    val u: j0 = androidx.compose.runtime.d.H(0, X.t)
    val v: j0 = androidx.compose.runtime.d.H(
        androidx.compose.ui.geometry.f(
            if (t.intrinsicWidth >= 0 && t.intrinsicHeight >= 0) {
                android.support.v4.media.session.c.h(t.intrinsicWidth, t.intrinsicHeight)
            } else {
                // Packed value of an unspecified size
                9205357640488583168L
            },
        ),
        X.t,
    )
    val w: m = g.J { com.google.accompanist.drawablepainter.a(this) }

    init {
        // Update the Drawable's bounds
        if (t.intrinsicWidth >= 0 && t.intrinsicHeight >= 0) {
            t.setBounds(0, 0, t.intrinsicWidth, t.intrinsicHeight)
        }
    }

    /**
     * The callback is set before setVisible and start, so invalidations they trigger already reach
     * this painter.
     */
    override fun a() {
        t.callback = w.getValue() as Drawable.Callback
        t.setVisible(true, true)
        if (t is Animatable) t.start()
    }

    override fun b() {
        c()
    }

    /**
     * Stopping and clearing the callback means the Drawable no longer invalidates this painter;
     * b() shares this path.
     */
    override fun c() {
        if (t is Animatable) t.stop()
        t.setVisible(false, false)
        t.callback = null
    }

    override fun d(alpha: Float): Boolean {
        // Scaled by 255 and kept within 0..255, the range Drawable alpha accepts.
        t.alpha = com.google.android.material.sidesheet.a.B(kotlin.math.a.A(alpha * 255), 0, 255)
        return true
    }

    /**
     * A null filter clears any filter already set.
     */
    override fun e(colorFilter: l?): Boolean {
        t.colorFilter = colorFilter?.a_2
        return true
    }

    override fun f(layoutDirection: k) {
        t.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> android.util.LayoutDirection.LTR
                1 -> android.util.LayoutDirection.RTL
                else -> throw androidx.compose.ui.res.e()
            },
        )
    }

    override fun h(): Long = (v.getValue() as f).a

    override fun i(contentDrawScope: C) {
        val drawScope = contentDrawScope.e
        val canvas: q = drawScope.p.y()
        // Read the invalidation counter so that this draw observes it
        (u.getValue() as Number).toInt()
        // Bounds are reset from the draw scope on every draw, overriding the intrinsic bounds set
        // in init.
        t.setBounds(
            0,
            0,
            kotlin.math.a.A(f.d(drawScope.d())),
            kotlin.math.a.A(f.b(drawScope.d())),
        )
        // o() and l() are paired in try/finally so the canvas is restored even if draw throws.
        try {
            canvas.o()
            t.draw(androidx.compose.ui.graphics.d.a(canvas))
        } finally {
            canvas.l()
        }
    }
}
