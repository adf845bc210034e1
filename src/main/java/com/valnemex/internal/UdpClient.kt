/*
 * Implements a UDP transport. connect resolves the host, opens and connects a DatagramSocket while
 * timing that step, then starts a UdpReceiveLoop in the caller's coroutine context. send writes to
 * the socket's connected address and port, and received data is exposed through an unbounded
 * channel. fail closes both the channel and the socket; after that, send does nothing. A send
 * error calls fail and then the completion handler with true.
 */
package com.valnemex.internal

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import kotlin.coroutines.coroutineContext
import kotlin.time.measureTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class UdpClient(private val resolver: HostResolver, internal val logger: Logger): Transport {
    internal var socket: DatagramSocket? = null
    /**
     * With unlimited capacity, sending into the channel never suspends while it is open.
     */
    internal val queue = Channel<ByteArray>(Channel.UNLIMITED)
    override val channel = queue
    internal var cancelHandler: suspend (hasError: Boolean) -> Unit = {}
    internal var completeHandler: suspend (hasError: Boolean) -> Unit = {}

    override suspend fun send(bytes: ByteArray?) {
        try {
            // With no bytes, or no socket (never connected, or after fail), nothing is sent and no
            // error is raised.
            if (bytes != null) socket?.let { current ->
                socket?.send(DatagramPacket(bytes, bytes.size, current.inetAddress, current.port))
            }
        } catch (t: Throwable) {
            fail(t)
            completeHandler(true)
        }
    }

    override suspend fun connect(host: String, port: Int, family: AddressFamily): Result<ConnectionInfo> {
        return try {
            // If resolution returns null, connect fails with HostResolutionException before any
            // socket is created.
            val (inetAddress, endpoint) = resolver.resolve(host, family.code) ?: return Result.failure(HostResolutionException(host))
            val socketAddress = InetSocketAddress(inetAddress, port)
            val connectionTime = measureTime {
                // The socket is stored before connect is attempted, so it stays set if connecting
                // throws; any connect error is returned as ConnectTimeout.
                val result = runCatching { DatagramSocket().also { socket = it }.connect(socketAddress) }
                if (result.isFailure) {
                    return Result.failure(ConnectTimeout())
                }
            }.inWholeMilliseconds.toInt()
            // Receiving runs in the caller's context until the socket is closed
            CoroutineScope(coroutineContext).launch {
                UdpReceiveLoop(this@UdpClient, inetAddress, port, this@UdpClient).run(this)
            }
            Result.success(ConnectionInfo(inetAddress.address, endpoint.ip, endpoint.port, connectionTime))
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override fun setOnCancel(handler: suspend (hasError: Boolean) -> Unit) {
        cancelHandler = handler
    }

    override fun setOnComplete(handler: suspend (hasError: Boolean) -> Unit) {
        completeHandler = handler
    }

    override fun fail(t: Throwable?) {
        // Closing with t hands that cause to receivers, while null closes the channel normally.
        queue.close(t)
        runCatching { socket?.close() }
        socket = null
    }
}
