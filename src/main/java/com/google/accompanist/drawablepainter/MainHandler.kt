/*
 * Exposes one lazily built main-looper Handler. LazyThreadSafetyMode.NONE means the first access
 * takes no lock.
 */
package com.google.accompanist.drawablepainter

/**
 * Holds the main-thread Handler that the Drawable callback [DrawableInvalidationCallback] schedules
 * on; [MainHandlerInitializer] makes it on first use.
 */
object MainHandler {
    @JvmField
    val handler: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, MainHandlerInitializer.INSTANCE)
}
