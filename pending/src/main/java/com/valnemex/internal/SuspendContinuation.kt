package com.valnemex.internal

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes Reconnector.reconnect.
class SuspendContinuation(
    @JvmField val outer: Reconnector,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var receiver: Reconnector? = null
    @JvmField
    var ref: kotlin.jvm.internal.u? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    /**
     * The result is stored and label gets its sign bit set before reconnect is re-entered with
     * this continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val reconnectResult = Reconnector.reconnect(outer, this)
        // A suspension marker is passed up unchanged, and any other value is wrapped as a success.
        if (reconnectResult === COROUTINE_SUSPENDED) {
            return reconnectResult
        }
        return Result.success(reconnectResult)
    }
}
