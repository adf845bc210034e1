/*
 * Holds one storeControlsOpacity call across its suspended DataStore edit, wrapping the caller's
 * continuation. The 0f passed on re-entry is never stored, since the marked state sends the call
 * straight to the result check. invokeSuspend's parameter shadows the result field, hence the
 * explicit this.result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.app.mlounge.data.local.prefs

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption point for store.storeControlsOpacity. Each resume stores the result and calls storeControlsOpacity again with
 * this continuation.
 */
class OpacitySetterContinuation(
    val store: PreferencesStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedStore: PreferencesStore? = null
    var value = 0f
    var result: Result<Any?>? = null
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption.
        this.state = this.state or Integer.MIN_VALUE
        return store.storeControlsOpacity(0f, this)
    }
}
