/*
 * Carries a suspended downstream.emit call. Each resumption saves the result, sets the resumed
 * flag in state and re-enters emit with null and this continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.app.mlounge.data.local.prefs

import androidx.datastore.core.PreferenceValueCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateEmitContinuationB(
    val downstream: PreferenceValueCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Holds the value this continuation was last resumed with, for emit to read.
     */
    var result: Result<Any?>? = null
    var state = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // The sign bit marks the call as a resumption.
        this.state = this.state or Integer.MIN_VALUE
        return downstream.emit(null, this)
    }
}
