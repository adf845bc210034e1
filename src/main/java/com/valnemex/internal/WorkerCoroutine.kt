/*
 * Two suspend extensions: one drains the inbox into the pipe until cancelled or closed, the other
 * fails each transport and cancels the session.
 */
package com.valnemex.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun StreamPipe.runPump(scope: CoroutineScope) {
    try {
        var received: Any? = null
        while (scope.isActive && !inbox.isClosedForReceive) {
            received = inbox.receive()
            // Each write runs on the pipe's dispatcher.
            withContext(dispatcher) { writeBytes(received) }
        }
    } catch (t: Throwable) {
        // Any failure ends the pump; the pipe is closed below
    } finally {
        close()
    }
}

internal suspend fun SessionManager.closeAllTransports() {
    sendMutex.withLock {
        transportsById.forEach { (id, transport) ->
            // Detach the callbacks before failing the transport
            transport.setOnComplete { _ -> }
            transport.setOnCancel { _ -> }
            transport.fail(null)
            onRequest(CloseMessage(closeId = id))
        }
        // Cleared only after the loop, so the map is not modified while being iterated.
        transportsById.clear()
    }
    // Runs outside the lock, after each transport has been failed and announced closed.
    sessionScope.cancel()
}
