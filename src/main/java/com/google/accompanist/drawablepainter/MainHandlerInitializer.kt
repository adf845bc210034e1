/*
 * Function object that MainHandler's lazy calls to build the Handler. INSTANCE is the single
 * shared initializer, so the lazy creates the Handler only on its first access.
 */
package com.google.accompanist.drawablepainter

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

class MainHandlerInitializer(i: Int) : Lambda<Any>(i), Function0<Any> {

    /**
     * Every call creates a new Handler bound to the main looper.
     */
    override fun invoke(): Any = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val INSTANCE = MainHandlerInitializer(0)
    }
}
