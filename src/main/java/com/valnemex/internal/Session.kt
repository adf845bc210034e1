/*
 * Declares the interfaces a session is assembled from: a SessionManager that owns transports by id
 * along with a send mutex and a status flow, holders of state and scopes, a StreamPipe and a
 * TunnelHost that move decoded packets, and reconnect hooks. Reconnector's companion drives a
 * reconnect through a SuspendContinuation frame. SessionTask and SuspendAction are suspend lambdas
 * that a scope can launch, and the first of them runs a WebSocketSession's loop.
 */
package com.valnemex.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Owns the transports of a session and the scope they run in. */
interface SessionManager {
    val sendMutex: Mutex
    val transportsById: MutableMap<String, Transport>
    val sessionScope: CoroutineScope

    /** Emits whether the session is connected. */
    val statusFlow: Flow<Boolean>

    suspend fun onRequest(message: Descriptor)

    suspend fun closeTransport(transport: Transport)

    suspend fun switchTransport(type: TransportType)
}

/** Holds a session's connection manager, its connection status and the step it runs next. */
interface StateHolder {
    val connectionManager: SessionManager
    var connected: Boolean
    val step: CoroutineStep?
}

/** Owns a scope that can be cancelled as a whole. */
interface ScopeOwner {
    val scope: CoroutineScope
}

/** Moves data between a transport and a stream. */
interface StreamPipe {
    val instanceId: Int
    val inbox: ReceiveChannel<Any?>
    val dispatcher: CoroutineContext
    val mp4Reader: StreamSource

    suspend fun writeBytes(data: Any?)

    fun close()

    /** The stream a pipe reads from. */
    interface StreamSource {
        val stream: Any
    }
}

/** A tunnel's packet side: the decoder, the pipe and the log it uses and the packets it yields. */
interface TunnelHost {
    val decoder: PacketDecoder
    val pipe: StreamPipe
    val log: LogContext
    val packets: Channel<Packet>

    suspend fun load(): Any?

    suspend fun refresh(): Any?

    suspend fun drain(): Any?
}

/** Reconnects a policy's transport. */
interface ReconnectPolicy {
    suspend fun reconnect(reason: Any?): Any?
}

/** Reconnects a session; [SuspendContinuation] resumes it. */
interface Reconnector {
    suspend fun reconnect(): Any?

    companion object {
        /**
         * Runs [Reconnector.reconnect] for [continuation]. When a [SuspendContinuation] re-enters
         * with its sign bit set, the attempt has finished and its stored result is handed back.
         */
        @Suppress("UNCHECKED_CAST")
        fun reconnect(reconnector: Reconnector, continuation: Continuation<Any?>): Any? {
            // A label of 0x80000001 has the sign bit set, so this branch clears it to 1 and
            // returns the stored result instead of starting another attempt.
            if (continuation is SuspendContinuation && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label = continuation.label and Int.MAX_VALUE
                // getOrThrow rethrows a stored failure, so the caller sees the reconnect's
                // exception rather than a Result.
                return (continuation.result as Result<Any?>).getOrThrow()
            }
            // Every call that gets here, including one whose frame lacks the sign bit, builds a
            // new frame around the caller's continuation and records the reconnector on it.
            val frame = SuspendContinuation(reconnector, continuation)
            frame.receiver = reconnector
            // startCoroutineUninterceptedOrReturn runs the lambda on the current thread with frame
            // as its completion. It returns the reconnect's result when the lambda finishes
            // without suspending, or COROUTINE_SUSPENDED otherwise, which the caller must pass up.
            return suspend { reconnector.reconnect() }.startCoroutineUninterceptedOrReturn(frame)
        }
    }
}

/** Waits for an API call's response. */
internal interface CallAwaiter {
    suspend fun await(): TheoremAPIResponse
}

/** The response of an API call. */
class TheoremAPIResponse

/** A session on a WebSocket: the socket it uses now and the scope its loop runs in. */
abstract class WebSocketSession : okhttp3.WebSocketListener(), ScopeOwner {
    abstract val activeSocket: okhttp3.WebSocket?
    abstract override var scope: CoroutineScope
    abstract val parentScope: CoroutineScope

    /** The session's receive loop. */
    abstract suspend fun runLoop()
}

/**
 * One suspend lambda class for several bodies, picked by (arity, completion, class id). Only id 1
 * has a body here: the loop of a [WebSocketSession].
 */
class SessionTask(
    private val session: WebSocketSession,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other id completes at once with Unit and never touches the session.
        if (id == 1) session.runLoop()
    }
}

/**
 * One suspend lambda class for several bodies, picked by (arity, completion, class id). The one it
 * is used with (id 7) has no body here, so it completes with Unit.
 */
class SuspendAction(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
