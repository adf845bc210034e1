package com.app.mlounge.data.local.prefs

import androidx.datastore.core.PreferenceValueCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * PreferenceValueCollector.emit in the form the StateEmitContinuation classes call it: with the caller's continuation,
 * returning COROUTINE_SUSPENDED when the downstream collector suspends.
 */
fun PreferenceValueCollector.emit(value: Any?, continuation: Continuation<Any?>): Any? =
    (suspend { emit(value) } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)
