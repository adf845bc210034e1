/*
 * Declares the packet model: marker interfaces for the payload kinds, a Packet that pairs a
 * mutable stream id with an untyped payload, and a PacketDecoder that yields null for bytes that
 * are no packet. It also declares the Resolver, which matches responses to entries in its pending
 * map keyed by MessageId.
 */
package com.valnemex.internal

/** A message a session hands to [SessionManager.onRequest]. */
interface Descriptor

/** Payload of a request packet. */
interface RequestPayload

/** Payload of a response packet. */
interface ResponsePayload

/** Payload of a keep-alive packet. */
interface KeepAlive

/** A decoded packet: the stream it belongs to and its payload. */
class Packet(var streamId: Int, val payload: Any)

/** Decodes received bytes; null when they are no packet. */
interface PacketDecoder {
    fun decode(raw: ByteArray): Packet?
}

/** Answers request packets and completes the pending requests that responses answer. */
internal interface Resolver {
    val pending: MutableMap<MessageId, Any?>

    suspend fun handleRequest(packet: Packet): Result<Unit>

    suspend fun handleResponse(packet: Packet?): Result<Unit>
}
