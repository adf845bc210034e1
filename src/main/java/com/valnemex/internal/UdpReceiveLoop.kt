/*
 * Receives datagrams on the owner's socket while the scope is active, copying each payload out of
 * one shared 4096-byte buffer into the owner's queue. Any throwable stops the loop and is logged,
 * passed to owner.fail, then to owner.completeHandler(false).
 */
package com.valnemex.internal

import java.net.DatagramPacket
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class UdpReceiveLoop(
    private val owner: UdpClient,
    private val address: InetAddress,
    private val port: Int,
    private val sink: UdpClient,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // Nothing to receive from when the socket is not open
            val socket = owner.socket ?: return
            val buffer = ByteArray(4096)
            val packet = DatagramPacket(buffer, buffer.size, address, port)
            while (scope.isActive) {
                socket.receive(packet)

                // sliceArray makes a new array, so the queued payload is not overwritten when the
                // next receive reuses the buffer.
                val received = buffer.sliceArray(packet.offset until packet.offset + packet.length)
                owner.logger.log(ErrorCode.Error, "UDP received:\n$received")
                owner.queue.send(received)
                owner.cancelHandler(false)
            }
        } catch (error: Throwable) {
            owner.logger.log(ErrorCode.Error, error.message.orEmpty())
            owner.fail(error)
            owner.completeHandler(false)
        }
    }
}
