package com.google.accompanist.drawablepainter

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.m

class c(i: Int) : m(i), kotlin.jvm.functions.a {

    /**
     * Every call creates a new Handler bound to the main looper.
     */
    override fun invoke(): Any = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val p = c(0)
    }
}
