package com.valnemex.internal


/**
 * Calls [TunnelHost.drain], a suspend function, and returns its result.
 */
private class DrainContinuation(private val host: TunnelHost) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Exceptions from drain propagate to the caller; the result is returned unchanged.
        return host.drain()
    }
}
