package com.google.accompanist.drawablepainter

/**
 * Holds the main-thread Handler that the Drawable callback [a] schedules on; [c] makes it on first
 * use.
 */
object d {
    @JvmField
    val a: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, c.p)
}
