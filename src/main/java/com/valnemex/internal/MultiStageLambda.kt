package com.valnemex.internal

import net.luminis.quic.QuicStream

/**
 * Suspend lambda shared by several pipelines, selected by [stage].
 *
 * ─ Stage 0: calls [SessionManager.closeTransport] with the captured transport.
 * ─ Stage 1: reads from a QUIC stream into the captured buffer.
 * ─ Stage 2: decodes a received packet and forwards it to the packet Channel.
 * ─ Any other stage: hands an incoming packet to [Resolver] by its payload type.
 *
 * @param stage The switch key.
 * @param capturedA The first captured object.
 * @param capturedB The second captured object.
 */
private class MultiStageLambda(
    private val stage: Int,
    private val capturedA: Any?,
    private val capturedB: Any?
) : suspend (Any?) -> Any? {
    override suspend operator fun invoke(incoming: Any?): Any? {
        // Each stage casts its captured objects, so pairing a stage with the wrong captures throws
        // ClassCastException.
        return when (stage) {
            0 -> {
                (capturedA as SessionManager).closeTransport((capturedB as TransportRef).transport)
                // Stage 0 ignores incoming and yields Unit.
                Unit
            }
            1 -> {
                // Stage 1 ignores incoming and returns the value of read as is.
                val buffer = capturedB as ByteArray
                ((capturedA as StreamPipe).mp4Reader.stream as QuicStream).inputStream.read(buffer)
            }
            2 -> {
                val raw = incoming as ByteArray
                val host = capturedB as TunnelHost
                // A packet that decodes to null is dropped and nothing is sent.
                val packet = host.decoder.decode(raw) ?: return Unit
                // The stream id is replaced with the pipe's instanceId before forwarding.
                packet.streamId = host.pipe.instanceId
                // Keep-alive packets are logged only when Logger.enabled, but are still forwarded.
                if (packet.payload is KeepAlive) {
                    if (Logger.enabled) {
                        host.log.logger.log(ErrorCode.Info, "I'm alive...")
                    }
                }

                // send may suspend until the channel accepts the packet.
                host.packets.send(packet)
                Unit
            }
            else -> {
                val packet = incoming as Packet
                val resolver = capturedB as Resolver
                // Payloads of any other type yield success without being handled.
                when (packet.payload) {
                    is RequestPayload -> resolver.handleRequest(packet)
                    is ResponsePayload -> resolver.handleResponse(packet)
                    else -> Result.success(Unit)
                }
            }
        }
    }
}
