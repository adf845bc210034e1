package com.valnemex.internal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.Executor
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Each kind uses source and target as different objects, so every cast below holds only for the
 * kinds that reach it. Kind 8 drives the okhttp3.internal.ws.f handshake, and unmatched kinds take
 * the retrofit2 callback path.
 */
class DispatchWrapper : androidx.core.view.n, okhttp3.e, retrofit2.f<Any?, Any?>, retrofit2.g<Any?>,
    retrofit2.m<Any?, Any?> {
    @JvmField
    val kind: Int
    @JvmField
    var source: Any? = null
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?, source: Any?) {
        this.kind = kind
        this.target = target
        this.source = source
    }

    // Same as the three-argument form, with the two objects given in the other order.
    constructor(kind: Int, source: Any?, target: Any?, marker: Boolean) {
        this.kind = kind
        this.source = source
        this.target = target
    }

    /**
     * Kind 6 starts with two empty lists. Every other kind leaves source and target null until
     * they are assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                source = ArrayList<Any?>()
                target = ArrayList<Any?>()
            }
            else -> {
            }
        }
    }

    /**
     * The response is handed to the executor on source, so the callback never runs on the thread
     * that received it.
     */
    override fun a(call: retrofit2.d<Any?>, response: retrofit2.O<Any?>) {
        (source as retrofit2.n<*>).e.execute(androidx.emoji2.text.l(this, target as retrofit2.g<*>, response, 3))
    }

    override fun b(): Type {
        return target as Type
    }

    override fun c(call: okhttp3.internal.connection.i, e: IOException) {
        when (kind) {
            8 -> {
                (target as okhttp3.internal.ws.f).c(e)
            }
            else -> {
                // A throwing callback is reported and printed rather than rethrown, so the failure
                // stops here.
                try {
                    (target as retrofit2.g<Any?>).d(source as retrofit2.y<Any?>, e)
                } catch (inner: Throwable) {
                    retrofit2.X.s(inner)
                    inner.printStackTrace()
                }
            }
        }
    }

    override fun d(call: retrofit2.d<Any?>, e: Throwable) {
        (source as retrofit2.n<*>).e.execute(androidx.emoji2.text.l(this, target as retrofit2.g<*>, e, 4))
    }

    override fun e(o: Any?): Any? {
        val body = o as okhttp3.E
        // The reader is cached on the body, so a second call reuses it instead of decoding the
        // source again.
        var reader = body.e
        if (reader == null) {
            val bodySource = body.w()
            val contentType = body.e()
            var charset: Charset?
            if (contentType != null) {
                charset = Charsets.UTF_8
                val c = contentType.c
                var charsetStr: String? = null
                // Content-type parameters are stored as flat name/value pairs, so names sit at
                // even indexes and each value follows its name.
                for (i in c.indices step 2) {
                    if (c[i].equals("charset", ignoreCase = true)) {
                        charsetStr = c[i + 1]
                        break
                    }
                }
                if (charsetStr != null) {
                    try {
                        charset = Charset.forName(charsetStr)
                    } catch (ignored: IllegalArgumentException) {
                        // Unknown charset: keep UTF-8.
                    }
                }
                // A missing or unknown charset, or no content type at all, falls back to UTF-8.
                if (charset == null) {
                    charset = Charsets.UTF_8
                }
            } else {
                charset = Charsets.UTF_8
            }
            reader = okhttp3.C(bodySource, charset)
            body.e = reader
        }
        val gson = target as Gson
        val jsonReader = gson.newJsonReader(reader)
        try {
            val value = (source as TypeAdapter<*>).read(jsonReader)
            // Content left after the first value fails the whole read instead of being silently
            // ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return value
        } finally {
            body.close()
        }
    }

    override fun toString(): String {
        return when (kind) {
            5 -> {
                val list = source as ArrayList<*>
                // Kind 5 prints as "<target>|<list>".
                String.format("%s|%s", target as net.luminis.quic.impl.n, list)
            }
            else -> super.toString()
        }
    }

    override fun f(call: okhttp3.internal.connection.i, response: okhttp3.B) {
        when (kind) {
            8 -> {
                val exchange = response.A
                val streams = try {
                    (target as okhttp3.internal.ws.f).a(response, exchange)
                    // If the handshake check or stream setup throws, the failure is reported, the
                    // response is closed and the exchange is aborted before returning.
                    exchange.d()
                } catch (e: IOException) {
                    (target as okhttp3.internal.ws.f).c(e)
                    okhttp3.internal.b.d(response)
                    if (exchange != null) {
                        exchange.a(true, true, null)
                    }
                    return
                }

                // Parse the negotiated permessage-deflate parameters.
                val headers = response.t
                val size = headers.size()
                var perMessageDeflate = false
                var clientNoContextTakeover = false
                var serverNoContextTakeover = false
                var unexpectedValues = false
                var clientMaxWindowBits: Int? = null
                var serverMaxWindowBits: Int? = null
                // Any other extension, unknown parameter, repeated parameter, non-numeric window
                // size, or flag carrying a value sets unexpectedValues.
                for (i in 0 until size) {
                    if (!headers.c(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                        continue
                    }
                    val header = headers.j(i)
                    var pos = 0
                    while (pos < header.length) {
                        // Extensions are separated by ',' and their parameters by ';'.
                        val extensionEnd = okhttp3.internal.b.h(header, ',', pos, 0, 4)
                        val extensionTokenEnd = okhttp3.internal.b.g(header, ';', pos, extensionEnd)
                        val extensionToken = okhttp3.internal.b.z(header, pos, extensionTokenEnd)
                        pos = extensionTokenEnd + 1
                        if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
                            if (perMessageDeflate) {
                                unexpectedValues = true
                            }
                            while (pos < extensionEnd) {
                                val parameterEnd = okhttp3.internal.b.g(header, ';', pos, extensionEnd)
                                val equals = okhttp3.internal.b.g(header, '=', pos, parameterEnd)
                                val name = okhttp3.internal.b.z(header, pos, equals)
                                val value: String? = if (equals < parameterEnd) {
                                    var unquoted = okhttp3.internal.b.z(header, equals + 1, parameterEnd)
                                    // One pair of surrounding quotes is stripped, so
                                    // client_max_window_bits="10" reads as 10.
                                    if (unquoted.length >= 2 && unquoted.startsWith("\"") && unquoted.endsWith("\"")) {
                                        unquoted = unquoted.substring(1, unquoted.length - 1)
                                    }
                                    unquoted
                                } else {
                                    null
                                }
                                pos = parameterEnd + 1
                                when {
                                    name.equals("client_max_window_bits", ignoreCase = true) -> {
                                        if (clientMaxWindowBits != null) {
                                            unexpectedValues = true
                                        }
                                        clientMaxWindowBits = value?.toIntOrNull()
                                        if (clientMaxWindowBits == null) {
                                            unexpectedValues = true
                                        }
                                    }
                                    name.equals("client_no_context_takeover", ignoreCase = true) -> {
                                        if (clientNoContextTakeover) {
                                            unexpectedValues = true
                                        }
                                        if (value != null) {
                                            unexpectedValues = true
                                        }
                                        clientNoContextTakeover = true
                                    }
                                    name.equals("server_max_window_bits", ignoreCase = true) -> {
                                        if (serverMaxWindowBits != null) {
                                            unexpectedValues = true
                                        }
                                        serverMaxWindowBits = value?.toIntOrNull()
                                        if (serverMaxWindowBits == null) {
                                            unexpectedValues = true
                                        }
                                    }
                                    name.equals("server_no_context_takeover", ignoreCase = true) -> {
                                        if (serverNoContextTakeover) {
                                            unexpectedValues = true
                                        }
                                        if (value != null) {
                                            unexpectedValues = true
                                        }
                                        serverNoContextTakeover = true
                                    }
                                    else -> unexpectedValues = true
                                }
                            }
                            perMessageDeflate = true
                        } else {
                            unexpectedValues = true
                        }
                    }
                }
                (target as okhttp3.internal.ws.f).d = okhttp3.internal.ws.g(
                    perMessageDeflate,
                    clientMaxWindowBits,
                    clientNoContextTakeover,
                    serverMaxWindowBits,
                    serverNoContextTakeover,
                    unexpectedValues
                )
                // The socket is closed with code 1010 on any unexpected value, on any
                // client_max_window_bits, or on a server_max_window_bits outside 8..15. For
                // example, server_max_window_bits=7 closes it.
                if (unexpectedValues || clientMaxWindowBits != null ||
                    (serverMaxWindowBits != null && serverMaxWindowBits !in 8..15)
                ) {
                    val webSocket = target as okhttp3.internal.ws.f
                    // The clear and the close run under the socket's lock, so no other holder of
                    // that lock interleaves between them.
                    synchronized(webSocket) {
                        webSocket.o.clear()
                        webSocket.b(1010, "unexpected Sec-WebSocket-Extensions in response header")
                    }
                }

                try {
                    val name = "${okhttp3.internal.b.g_2} WebSocket ${(source as okhttp3.w).a.g()}"
                    (target as okhttp3.internal.ws.f).d(name, streams)
                    val webSocket = target as okhttp3.internal.ws.f
                    val session = webSocket.a_2
                    // When the session's active socket is a different one, g on this socket is
                    // cancelled.
                    if (session.activeSocket != webSocket) {
                        webSocket.g!!.cancel()
                    }
                    // Restart the session's scope and launch its loop.
                    session.scope.cancel()
                    session.scope = session.parentScope + Job()
                    session.scope.launch(block = SessionTask(session, null, 1))
                    (target as okhttp3.internal.ws.f).e()
                } catch (e: Exception) {
                    (target as okhttp3.internal.ws.f).c(e)
                }
            }
            else -> {
                val callback = target as retrofit2.g<Any?>
                val retrofitCall = source as retrofit2.y<Any?>
                // This is lateinit because it is assigned inside the try, and it is read only when
                // parsing succeeded.
                lateinit var parsed: retrofit2.O<Any?>
                try {
                    parsed = retrofitCall.c(response)
                } catch (t: Throwable) {
                    // When parsing throws, only the failure callback runs, and the success
                    // callback is skipped.
                    retrofit2.X.s(t)
                    try {
                        callback.d(retrofitCall, t)
                    } catch (inner: Throwable) {
                        retrofit2.X.s(inner)
                        inner.printStackTrace()
                    }
                    return
                }

                // An exception thrown by the success callback is logged and never passed to the
                // failure callback.
                try {
                    callback.a(retrofitCall, parsed)
                } catch (t: Throwable) {
                    retrofit2.X.s(t)
                    t.printStackTrace()
                }
            }
        }
    }

    override fun g(y: retrofit2.y<Any?>): Any? {
        // The call is wrapped in an executor-backed retrofit2.n only when an executor is set.
        // Otherwise it is returned unchanged.
        val executor = source as Executor?
        return if (executor != null) retrofit2.n(executor, y) else y
    }

    fun addRequest(request: com.android.volley.toolbox.g) {
        // The queue is created on first use from the application context and then reused.
        if (source as com.android.volley.i? == null) {
            source = androidx.datastore.preferences.protobuf.d.C((target as Context).applicationContext)
        }
        val queue = source as com.android.volley.i
        request.v = queue
        synchronized(queue.b_2) {
            queue.b_2.add(request)
        }
        // Each request takes the next number from the queue's counter, so the first request gets
        // 1.
        request.u = queue.a.incrementAndGet()
        request.c("add-to-queue")
        queue.a()
        // The request goes to d when w is false and to c when it is true.
        if (!request.w) {
            queue.d.add(request)
        } else {
            queue.c.add(request)
        }
    }

    // androidx.core.view.n 接口
    override fun j(view: View, insets: androidx.core.view.m0): androidx.core.view.m0 {
        val padding = source as androidx.media3.exoplayer.video.d
        val paddingStart = padding.a
        val listener = target as androidx.compose.foundation.gestures.g0
        val compat = insets.a
        val systemInsets = compat.f(7)
        val insetScrim = compat.f(32)
        val behavior = listener.p as BottomSheetBehavior<*>
        behavior.w = systemInsets.b
        // A layout direction of 1 is right-to-left, where start and end padding swap sides.
        val isRtl = view.layoutDirection == 1

        var initialPaddingBottom = view.paddingBottom
        var initialPaddingLeft = view.paddingLeft
        var initialPaddingRight = view.paddingRight

        val fitToBottom = behavior.o
        if (fitToBottom) {
            val bottomInset = compat.j().d
            behavior.v = bottomInset
            initialPaddingBottom = padding.c + bottomInset
        }
        val paddingEnd = padding.b
        if (behavior.p) {
            // With start 16, end 8 and a left inset of 24, left padding is 16+24=40 in LTR and
            // 8+24=32 in RTL.
            initialPaddingLeft = (if (isRtl) paddingEnd else paddingStart) + systemInsets.a_2
        }
        if (behavior.q) {
            initialPaddingRight = (if (isRtl) paddingStart else paddingEnd) + systemInsets.c
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var updateLayout = false
        if (behavior.s && layoutParams.leftMargin != systemInsets.a_2) {
            layoutParams.leftMargin = systemInsets.a_2
            updateLayout = true
        }
        if (behavior.t && layoutParams.rightMargin != systemInsets.c) {
            layoutParams.rightMargin = systemInsets.c
            updateLayout = true
        }
        if (behavior.u && layoutParams.topMargin != systemInsets.b) {
            layoutParams.topMargin = systemInsets.b
            updateLayout = true
        }
        // The layout params are reassigned only when a margin actually changed, which avoids a
        // layout request otherwise.
        if (updateLayout) {
            view.layoutParams = layoutParams
        }
        // Top padding is left as it was.
        view.setPadding(
            initialPaddingLeft,
            view.paddingTop,
            initialPaddingRight,
            initialPaddingBottom
        )
        val fitGestures = listener.e
        if (fitGestures) {
            behavior.m = insetScrim.d
        }
        // I() runs only when bottom or gesture values may have changed.
        if (fitToBottom || fitGestures) {
            behavior.I()
        }
        // The insets are returned as received and are not consumed.
        return insets
    }
}
