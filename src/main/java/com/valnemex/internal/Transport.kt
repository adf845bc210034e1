/*
 * Declares the transport abstraction a session switches between by TransportType. connect returns
 * a Result carrying ConnectionInfo, received bytes arrive on a channel, and handlers registered
 * with setOnCancel and setOnComplete receive a hasError flag. TcpConnector is the receiving side
 * that a TCP read loop feeds chunk by chunk, ending with a single onReadEnd call.
 */
package com.valnemex.internal

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/** The transports a session can switch between. */
enum class TransportType {
    WS,
    QUIC,
}

/** What a successful [Transport.connect] reports: the peer's address, its endpoint and the connect time. */
class ConnectionInfo(val address: ByteArray, val ip: IpAddress, val port: Int, val connectTimeMs: Int)

/** A connect that could not be made. */
class ConnectTimeout : Exception("Connect timed out")

/** A host that could not be resolved. */
class HostResolutionException(val host: String) : Exception("Unable to resolve host $host")

/** A datagram or stream connection; received bytes arrive on [channel]. */
interface Transport {
    val channel: Channel<ByteArray>

    suspend fun send(bytes: ByteArray?)

    suspend fun connect(host: String, port: Int, family: AddressFamily): Result<ConnectionInfo>

    fun setOnCancel(handler: suspend (hasError: Boolean) -> Unit)

    fun setOnComplete(handler: suspend (hasError: Boolean) -> Unit)

    /**
     * Takes a nullable cause, so a transport can be failed without an error.
     */
    fun fail(t: Throwable?)
}

/** Points at the transport a step works on. */
interface TransportRef {
    val transport: Transport
}

/** The receiving side of a TCP transport that its read loop feeds. */
interface TcpConnector {
    val inbox: SendChannel<ByteArray>

    /** Called with each chunk read. */
    suspend fun onRead(bytes: ByteArray)

    /** Called once when reading ends: true at the end of the stream, false otherwise. */
    suspend fun onReadEnd(endOfStream: Boolean)

    /** Closes the connection with [cause], or with none. */
    fun fail(cause: Throwable?)
}
