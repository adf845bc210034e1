package com.valnemex.internal

/**
 * Calls [Resolver.handleResponse], a suspend function, and returns its result.
 */
private class ResponseContinuation(private val resolver: Resolver) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Always passes null as the argument and returns the result unchanged.
        return resolver.handleResponse(null)
    }
}
