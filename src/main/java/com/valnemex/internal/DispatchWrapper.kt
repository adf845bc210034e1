/*
 * Combines several library callback roles in one object whose behaviour depends on kind and on
 * what source and target hold. Retrofit results go to target either on source's callback executor
 * or, through the okhttp3 callback, after the source call parses them. convert reads a Gson value
 * from a body, and adapt wraps a call around an executor. For kind 8, onResponse checks the
 * upgrade, negotiates permessage-deflate, restarts the WebSocketSession's scope and starts reading
 * frames. addRequest enqueues a Volley request, and onApplyWindowInsets fits a bottom sheet view
 * to system insets.
 */
package com.valnemex.internal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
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
import okhttp3.internal.closeQuietly
import okhttp3.internal.delimiterOffset
import okhttp3.internal.trimSubstring
import okhttp3.internal.ws.RealWebSocket

/**
 * Each kind uses source and target as different objects, so every cast below holds only for the
 * kinds that reach it. Kind 8 drives the RealWebSocket handshake, and unmatched kinds take
 * the retrofit2 callback path.
 */
class DispatchWrapper : androidx.core.view.OnApplyWindowInsetsListener, okhttp3.Callback, retrofit2.CallAdapter<Any?, Any?>, retrofit2.Callback<Any?>,
    retrofit2.Converter<Any?, Any?> {
    /**
     * Only toString, the okhttp onFailure and the okhttp onResponse branch on kind, and the
     * constructor creates lists for kind 6; all other methods ignore it.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable because addRequest fills it with a new RequestQueue the first time it finds it null.
     */
    @JvmField
    var source: Any? = null
    @JvmField
    var target: Any? = null

    /**
     * Stores both objects without checks, so a wrong type shows up only as a ClassCastException
     * when a method casts it.
     */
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
     * Only kind 6 gets non-null source and target here, as two new empty lists. Every other kind
     * leaves both null until they are assigned.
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
     * The passed call is not used. The outcome is posted to the executor found on source under
     * callbackExecutor, and source's cancel state is checked inside that task. A call cancelled
     * after the response arrived therefore reports IOException("Canceled") to target instead of
     * the response.
     */
    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        (LibraryAccess.get(source!!, "callbackExecutor") as Executor).execute {
            val outer = source as retrofit2.Call<Any?>
            if (outer.isCanceled) (target as retrofit2.Callback<Any?>).onFailure(outer, IOException("Canceled"))
            else (target as retrofit2.Callback<Any?>).onResponse(outer, response)
        }
    }

    /**
     * For this role target must hold a java.lang.reflect.Type.
     */
    override fun responseType(): Type {
        return target as Type
    }

    /**
     * For kind 8 the network failure ends the handshake through failWebSocket. Otherwise target's
     * onFailure gets the error, with source as the call. Anything that callback throws is only
     * printed unless LibraryAccess.throwIfFatal rethrows it, so it does not propagate back into
     * okhttp.
     */
    override fun onFailure(call: okhttp3.Call, e: IOException) {
        when (kind) {
            8 -> {
                (target as RealWebSocket).failWebSocket(e, null)
            }
            else -> {
                try {
                    (target as retrofit2.Callback<Any?>).onFailure(source as retrofit2.Call<Any?>, e)
                } catch (inner: Throwable) {
                    LibraryAccess.throwIfFatal(inner)
                    inner.printStackTrace()
                }
            }
        }
    }

    /**
     * Same executor hand-off as the retrofit onResponse, but without a cancel check, and source is
     * passed as the call instead of the argument.
     */
    override fun onFailure(call: retrofit2.Call<Any?>, e: Throwable) {
        (LibraryAccess.get(source!!, "callbackExecutor") as Executor).execute {
            (target as retrofit2.Callback<Any?>).onFailure(source as retrofit2.Call<Any?>, e)
        }
    }

    /**
     * source must be the TypeAdapter and target the Gson that builds the JsonReader, so reader
     * settings such as leniency come from that Gson.
     */
    override fun convert(input: Any?): Any? {
        val body = input as okhttp3.ResponseBody
        // The reader is cached on the body, so a second call reuses it instead of decoding the
        // source again. A missing or unknown charset, or no content type at all, falls back to
        // UTF-8.
        val reader = body.charStream()
        val gson = target as Gson
        val jsonReader = gson.newJsonReader(reader)
        try {
            val value = (source as TypeAdapter<*>).read(jsonReader)
            // A second top-level value after the first one is rejected instead of being silently
            // ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return value
        } finally {
            // Closing in finally releases the body whether the read succeeds, throws, or fails the
            // trailing-data check.
            body.close()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 5 joins the version's toString and the list's toString with a bar, e.g. a
            // version v and entries a, b give "v|[a, b]".
            5 -> {
                val list = source as ArrayList<*>
                String.format("%s|%s", target as net.luminis.quic.impl.Version, list)
            }
            else -> super.toString()
        }
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        when (kind) {
            8 -> {
                // The exchange is fetched before the try so the catch can still mark the upgrade
                // as failed. It may be null.
                val exchange = LibraryAccess.call(response, "exchange") as okhttp3.internal.connection.Exchange?
                val streams = try {
                    // okhttp's checkUpgradeSuccess throws IOException when the 101 upgrade
                    // response is rejected, which sends control to the catch below.
                    LibraryAccess.call(target!!, "checkUpgradeSuccess\$okhttp", response, exchange)
                    exchange!!.newWebSocketStreams()
                } catch (e: IOException) {
                    (target as RealWebSocket).failWebSocket(e, null)
                    // After failing the socket, the response is closed and the exchange told the
                    // upgrade failed before returning.
                    response.closeQuietly()
                    if (exchange != null) {
                        exchange.webSocketUpgradeFailed()
                    }
                    return
                }

                // Parse the negotiated permessage-deflate parameters.
                val headers = response.headers
                val size = headers.size
                var perMessageDeflate = false
                var clientNoContextTakeover = false
                var serverNoContextTakeover = false
                var unexpectedValues = false
                var clientMaxWindowBits: Int? = null
                var serverMaxWindowBits: Int? = null
                // Every Sec-WebSocket-Extensions header is scanned, with names compared
                // case-insensitively. perMessageDeflate stays set across headers, so a second
                // permessage-deflate anywhere counts as unexpected.
                for (i in 0 until size) {
                    if (!headers.name(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                        continue
                    }
                    val header = headers.value(i)
                    var pos = 0
                    while (pos < header.length) {
                        // extensionEnd is the next comma or the header's end, and the token stops
                        // at the first semicolon before it. For "permessage-deflate;
                        // server_max_window_bits=10" the token is "permessage-deflate" and pos
                        // moves to just past the semicolon.
                        val extensionEnd = header.delimiterOffset(',', pos)
                        val extensionTokenEnd = header.delimiterOffset(';', pos, extensionEnd)
                        val extensionToken = header.trimSubstring(pos, extensionTokenEnd)
                        pos = extensionTokenEnd + 1
                        if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
                            if (perMessageDeflate) {
                                unexpectedValues = true
                            }
                            while (pos < extensionEnd) {
                                val parameterEnd = header.delimiterOffset(';', pos, extensionEnd)
                                val equals = header.delimiterOffset('=', pos, parameterEnd)
                                val name = header.trimSubstring(pos, equals)
                                // A parameter without '=' gets a null value. Otherwise the value
                                // is trimmed and one pair of surrounding double quotes is removed,
                                // so server_max_window_bits="10" reads as 10.
                                val value: String? = if (equals < parameterEnd) {
                                    var unquoted = header.trimSubstring(equals + 1, parameterEnd)
                                    if (unquoted.length >= 2 && unquoted.startsWith("\"") && unquoted.endsWith("\"")) {
                                        unquoted = unquoted.substring(1, unquoted.length - 1)
                                    }
                                    unquoted
                                } else {
                                    null
                                }
                                pos = parameterEnd + 1
                                when {
                                    // For both window-bits parameters, a repeat, a missing value
                                    // or a non-number marks the response unexpected. For example,
                                    // client_max_window_bits=abc leaves the value null and sets
                                    // unexpectedValues.
                                    name.equals("client_max_window_bits", ignoreCase = true) -> {
                                        if (clientMaxWindowBits != null) {
                                            unexpectedValues = true
                                        }
                                        clientMaxWindowBits = value?.toIntOrNull()
                                        if (clientMaxWindowBits == null) {
                                            unexpectedValues = true
                                        }
                                    }
                                    // The no-context-takeover flags take no value. A value or a
                                    // second occurrence marks the response unexpected, but the
                                    // flag is still set.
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
                            // Set only after the parameters are read, so the duplicate check above
                            // fires only for a later permessage-deflate token.
                            perMessageDeflate = true
                        } else {
                            // Any extension token other than permessage-deflate is unexpected.
                            unexpectedValues = true
                        }
                    }
                }
                // The parsed result is stored on target under extensions before the close check,
                // so it is kept even when the socket is then closed.
                LibraryAccess.set(target!!, "extensions", okhttp3.internal.ws.WebSocketExtensions(
                    perMessageDeflate,
                    clientMaxWindowBits,
                    clientNoContextTakeover,
                    serverMaxWindowBits,
                    serverNoContextTakeover,
                    unexpectedValues
                ))
                // The socket closes when there is any client_max_window_bits, any unexpected
                // value, or a server window outside 8..15. For example, server_max_window_bits=16
                // closes it while 15 passes.
                if (unexpectedValues || clientMaxWindowBits != null ||
                    (serverMaxWindowBits != null && serverMaxWindowBits !in 8..15)
                ) {
                    val webSocket = target as RealWebSocket
                    // Under the socket's lock, queued messages and closes are dropped first, so
                    // the 1010 close is queued with nothing ahead of it.
                    synchronized(webSocket) {
                        (LibraryAccess.get(webSocket, "messageAndCloseQueue") as java.util.ArrayDeque<*>).clear()
                        webSocket.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
                    }
                }

                // Naming, the listener cast, the scope restart and loopReader share this one try,
                // so an exception from any of them goes to failWebSocket. loopReader keeps this
                // callback thread reading frames until the socket stops.
                try {
                    // The name joins okHttpName, read from okhttp3.internal.Util, with the request
                    // URL in source, redacted to scheme, host and port followed by "/...".
                    val name = "${LibraryAccess.get(Class.forName("okhttp3.internal.Util"), "okHttpName")} WebSocket ${(source as okhttp3.Request).url.redact()}"
                    (target as RealWebSocket).initReaderAndWriter(name, streams)
                    val webSocket = target as RealWebSocket
                    // The socket's listener must be a WebSocketSession. If it is not, the
                    // ClassCastException is caught below and fails the socket.
                    val session = LibraryAccess.get(webSocket, "listener") as WebSocketSession
                    // When the session's active socket is a different one, this socket's call is
                    // cancelled.
                    if (session.activeSocket != webSocket) {
                        webSocket.cancel()
                    }
                    // Restart the session's scope and launch its loop.
                    session.scope.cancel()
                    // A fresh Job under parentScope replaces the cancelled scope, and the task
                    // launched next runs in this new scope.
                    session.scope = session.parentScope + Job()
                    session.scope.launch(block = SessionTask(session, null, 1))
                    (target as RealWebSocket).loopReader()
                } catch (e: Exception) {
                    (target as RealWebSocket).failWebSocket(e, null)
                }
            }
            else -> {
                // For the other kinds, source is the retrofit call and target its callback. The
                // call's parseResponse turns the raw okhttp response into a retrofit Response.
                val callback = target as retrofit2.Callback<Any?>
                val retrofitCall = source as retrofit2.Call<Any?>
                lateinit var parsed: retrofit2.Response<Any?>
                try {
                    parsed = LibraryAccess.call(retrofitCall, "parseResponse", response) as retrofit2.Response<Any?>
                } catch (t: Throwable) {
                    LibraryAccess.throwIfFatal(t)
                    // A parse error goes to onFailure instead, and the return then skips
                    // onResponse. An error from onFailure itself is only printed unless
                    // throwIfFatal rethrows it.
                    try {
                        callback.onFailure(retrofitCall, t)
                    } catch (inner: Throwable) {
                        LibraryAccess.throwIfFatal(inner)
                        inner.printStackTrace()
                    }
                    return
                }

                // Errors from onResponse are handled the same way, so after a successful parse the
                // callback is never also sent to onFailure.
                try {
                    callback.onResponse(retrofitCall, parsed)
                } catch (t: Throwable) {
                    LibraryAccess.throwIfFatal(t)
                    t.printStackTrace()
                }
            }
        }
    }

    override fun adapt(call: retrofit2.Call<Any?>): Any? {
        // The call is wrapped in an executor-backed ExecutorCallbackCall only when an executor is set.
        // Otherwise it is returned unchanged.
        val executor = source as Executor?
        return if (executor != null) LibraryAccess.construct("retrofit2.DefaultCallAdapterFactory\$ExecutorCallbackCall", executor, call) else call
    }

    /**
     * The queue is created once, from target's context, and then reused from source. The request
     * is attached, added to the tracked set, numbered, marked and announced before it is
     * dispatched.
     */
    fun addRequest(request: com.android.volley.Request<*>) {
        if (source == null) {
            // The application context is used so the long-lived queue does not hold the passed
            // context itself.
            source = com.android.volley.toolbox.Volley.newRequestQueue((target as Context).applicationContext)
        }
        val queue = source as com.android.volley.RequestQueue
        request.setRequestQueue(queue)
        // The tracked set also serves as its own lock, so concurrent adds here do not interleave.
        synchronized(LibraryAccess.get(queue, "mCurrentRequests")!!) {
            (LibraryAccess.get(queue, "mCurrentRequests") as MutableSet<Any?>).add(request)
        }
        // Each request gets a fresh sequence number from the queue before it is dispatched.
        request.setSequence(queue.sequenceNumber)
        request.addMarker("add-to-queue")
        LibraryAccess.call(queue, "sendRequestEvent", request, 0)
        // The request goes to the network when it must not be cached and to the cache queue when it may.
        if (!request.shouldCache()) {
            LibraryAccess.call(queue, "sendRequestOverNetwork", request)
        } else {
            (LibraryAccess.get(queue, "mCacheQueue") as java.util.concurrent.BlockingQueue<Any?>).add(request)
        }
    }

    // androidx.core.view.OnApplyWindowInsetsListener interface
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // source holds the view's padding as captured earlier. target is the Material listener
        // whose BottomSheetBehavior has the inset values written into its fields by name.
        val padding = source as ViewUtils.RelativePadding
        val paddingStart = padding.start
        val listener = target as ViewUtils.OnApplyWindowInsetsListener
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val gestureInsets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
        val behavior = LibraryAccess.get(listener, "this\$0") as BottomSheetBehavior<*>
        LibraryAccess.set(behavior, "insetTop", systemInsets.top)
        // In RTL the start side is the right, so start and end swap when mapped below. With start
        // 8, end 16 and left inset 24, left padding becomes 16+24=40 in RTL and 8+24=32 in LTR.
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

        // Each side keeps the view's current padding unless the behavior's matching flag asks to
        // fit that side to insets. Top padding is never changed here.
        var initialPaddingBottom = view.paddingBottom
        var initialPaddingLeft = view.paddingLeft
        var initialPaddingRight = view.paddingRight

        val fitToBottom = LibraryAccess.get(behavior, "paddingBottomSystemWindowInsets") as Boolean
        if (fitToBottom) {
            // Bottom uses systemWindowInsets rather than the systemBars insets used for the other
            // sides. A captured bottom of 12 with an inset of 48 gives padding 60.
            val bottomInset = insets.systemWindowInsets.bottom
            LibraryAccess.set(behavior, "insetBottom", bottomInset)
            initialPaddingBottom = padding.bottom + bottomInset
        }
        val paddingEnd = padding.end
        if (LibraryAccess.get(behavior, "paddingLeftSystemWindowInsets") as Boolean) {
            initialPaddingLeft = (if (isRtl) paddingEnd else paddingStart) + systemInsets.left
        }
        if (LibraryAccess.get(behavior, "paddingRightSystemWindowInsets") as Boolean) {
            initialPaddingRight = (if (isRtl) paddingStart else paddingEnd) + systemInsets.right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var updateLayout = false
        // A margin changes only when its flag is on and the value differs. layoutParams is
        // reassigned once, only if something changed, which avoids needless layout requests.
        if (LibraryAccess.get(behavior, "marginLeftSystemWindowInsets") as Boolean && layoutParams.leftMargin != systemInsets.left) {
            layoutParams.leftMargin = systemInsets.left
            updateLayout = true
        }
        if (LibraryAccess.get(behavior, "marginRightSystemWindowInsets") as Boolean && layoutParams.rightMargin != systemInsets.right) {
            layoutParams.rightMargin = systemInsets.right
            updateLayout = true
        }
        if (LibraryAccess.get(behavior, "marginTopSystemWindowInsets") as Boolean && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top
            updateLayout = true
        }
        if (updateLayout) {
            view.layoutParams = layoutParams
        }
        view.setPadding(
            initialPaddingLeft,
            view.paddingTop,
            initialPaddingRight,
            initialPaddingBottom
        )
        // The gesture bottom inset is stored only when the listener was set up to handle gesture
        // insets.
        val fitGestures = LibraryAccess.get(listener, "val\$shouldHandleGestureInsets") as Boolean
        if (fitGestures) {
            LibraryAccess.set(behavior, "gestureInsetBottom", gestureInsets.bottom)
        }
        // updatePeekHeight runs only when bottom or gesture values may have changed.
        if (fitToBottom || fitGestures) {
            LibraryAccess.call(behavior, "updatePeekHeight", false)
        }
        // The insets are returned as received, so children still get them.
        return insets
    }
}
