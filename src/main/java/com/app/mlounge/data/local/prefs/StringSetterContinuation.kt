@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package com.app.mlounge.data.local.prefs

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption point for store.setString. Each resume stores the result and calls setString again
 * with this continuation as its completion.
 */
class StringSetterContinuation(
    val store: PreferencesStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedStore: PreferencesStore? = null
    var key: String? = null
    var result: Result<Any?>? = null
    var state = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // The sign bit marks the call as a resumption.
        this.state = this.state or Integer.MIN_VALUE
        return store.setString(null, this)
    }
}
