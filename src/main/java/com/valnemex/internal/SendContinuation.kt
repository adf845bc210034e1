package com.valnemex.internal

/**
 * Calls [UdpClient.send], a suspend function, and returns its result.
 */
private class SendContinuation(private val owner: UdpClient) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Always passes null as the argument and returns the result unchanged.
        return owner.send(null)
    }
}
