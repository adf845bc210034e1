/*
 * Wraps the caller's continuation while storeAutoSaveProgress waits on its DataStore edit. The
 * re-entry it makes only reads the stored result, so its false argument never reaches the edit.
 * Whatever invokeSuspend returns or throws is passed by ContinuationImpl to the wrapped
 * continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.app.mlounge.data.local.prefs

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption point for store.storeAutoSaveProgress. Each resume stores the result and calls
 * storeAutoSaveProgress again with this continuation.
 */
class AutoSaveSetterContinuation(
    val store: PreferencesStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedStore: PreferencesStore? = null
    var flag = false
    var result: Result<Any?>? = null
    var state = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // The sign bit marks the call as a resumption.
        this.state = this.state or Integer.MIN_VALUE
        return store.storeAutoSaveProgress(false, this)
    }
}
