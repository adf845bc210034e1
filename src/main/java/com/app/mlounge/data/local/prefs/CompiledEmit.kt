package com.app.mlounge.data.local.prefs

import androidx.datastore.core.t
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * t.emit in the form the StateEmitContinuation classes call it: with the caller's continuation,
 * returning COROUTINE_SUSPENDED when the downstream collector suspends.
 */
fun t.emit(value: Any?, continuation: Continuation<Any?>): Any? =
    (suspend { emit(value) } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)
