/*
 * Lets Reconnector.reconnect pause and continue later. It borrows the caller's completion context,
 * keeps a label and fields for state, and on resume stores the result and calls reconnect again
 * with itself.
 */
package com.valnemex.internal

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Continuation that resumes Reconnector.reconnect.
class SuspendContinuation(
    @JvmField val outer: Reconnector,
    private val completion: Continuation<Any?>
) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion.context

    @JvmField
    var receiver: Reconnector? = null
    @JvmField
    var ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val reconnectResult = Reconnector.reconnect(outer, this)
        if (reconnectResult === COROUTINE_SUSPENDED) {
            return reconnectResult
        }
        return Result.success(reconnectResult)
    }

    /** Hands the finished attempt's result on to the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val outcome = invokeSuspend(result)
        // COROUTINE_SUSPENDED means reconnect paused again and will resume this object later, so
        // completion is resumed only with a finished Result.
        if (outcome !== COROUTINE_SUSPENDED) completion.resumeWith(outcome as Result<Any?>)
    }
}
