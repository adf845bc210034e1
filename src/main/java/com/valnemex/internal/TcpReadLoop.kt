package com.valnemex.internal

import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.ClosedReceiveChannelException

/**
 * Read loop for a TCP transport.
 *
 * Reads [socket] into a ByteArray and forwards each chunk through [connector] until the
 * scope is no longer active or the peer closes the connection. [withTls] is captured
 * but not used by the loop.
 */
@Suppress("UNUSED_PARAMETER")
private suspend fun CoroutineScope.tcpReadLoop(
    connector: TcpConnector,
    socket: Socket,
    withTls: TcpConnector
) {
    // End of stream calls onReadEnd(true); an exception or an inactive scope calls onReadEnd(false).
    try {
        val inStream = socket.inputStream
        val buffer = ByteArray(4096)
        while (isActive) {
            val read = inStream.read(buffer)
            if (read == -1) {
                connector.fail(ClosedReceiveChannelException("Tcp connection is over"))
                connector.onReadEnd(true)
                return
            }
            // Copy only the bytes read, so reusing the buffer on the next read leaves chunks
            // already sent unchanged.
            val bytes = buffer.copyOf(read)
            connector.inbox.send(bytes)
            connector.onRead(bytes)
        }
    } catch (e: Throwable) {
        connector.fail(e)
        connector.onReadEnd(false)
        return
    }
    // Reached only when the scope stops being active, so fail gets null.
    connector.fail(null)
    connector.onReadEnd(false)
}
