package com.valnemex.internal


/**
 * Calls [TunnelHost.drain], a suspend function, and returns its result.
 */
private class DrainContinuation(private val dao: TunnelHost) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Exceptions from drain propagate to the caller; the result is returned unchanged.
        return dao.drain()
    }
}
