package com.valnemex.internal

// Switches the holder's connection to WebSocket (kind 0) or QUIC (any other kind).
class CoroutineStep(
    val receiver: StateHolder,
    val kind: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (this.kind) {
            0 -> receiver.connectionManager.switchTransport(TransportType.WS)
            else -> receiver.connectionManager.switchTransport(TransportType.QUIC)
        }
        // Unit is returned for either transport, and the result of switchTransport is dropped.
        return Unit
    }
}
