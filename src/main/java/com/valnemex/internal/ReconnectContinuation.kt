package com.valnemex.internal

/**
 * Calls [ReconnectPolicy.reconnect], a suspend function, and returns its result.
 */
private class ReconnectContinuation(private val owner: ReconnectPolicy) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Always passes null as the argument and returns the result unchanged.
        return owner.reconnect(null)
    }
}
