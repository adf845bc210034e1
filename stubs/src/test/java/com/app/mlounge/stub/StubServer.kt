// Stand-in, not the real services: one small local HTTP server that answers the calls the app makes to
// its outside servers (TMDB, the backend, Real-Debrid, Premiumize, TorBox, Trakt, the subtitle search,
// the update server, the stream proxy), computing each answer from the data set in its data folder.
// The app reaches it through its base-URL setting: a real base URL https://HOST/PATH becomes
// <stub base>HOST/PATH, so the first path segment names the service the call was meant for.
package com.app.mlounge.stub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubRequest(
    val method: String,
    /** The host the app meant to call, e.g. "api.themoviedb.org". */
    val host: String,
    /** The path on that host, starting with "/". */
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    val bodyText: String get() = String(body, Charsets.UTF_8)
    /** Form fields of an application/x-www-form-urlencoded body. */
    val form: Map<String, String> get() = parseQuery(bodyText)
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
}

class StubResponse(val status: Int, val body: ByteArray, val contentType: String = "application/json")

/** One service's endpoints; answers null for a request that is not its own. */
interface StubRoutes {
    fun handle(req: StubRequest, server: StubServer): StubResponse?
}

class StubServer(val dataDir: File = File(System.getProperty("stub.data") ?: "stubs/data")) {
    val gson = Gson()
    private var http: HttpServer? = null
    val routes: List<StubRoutes> = listOf(
        TmdbRoutes, BackendRoutes, SubtitleRoutes, UpdateRoutes, MediaRoutes,
        RealDebridRoutes, PremiumizeRoutes, TorBoxRoutes, TraktRoutes,
    )

    /** Every request served, in order (tests read what the app sent). */
    val requests: MutableList<StubRequest> = java.util.Collections.synchronizedList(mutableListOf())

    val port: Int get() = http!!.address.port
    /** What the app's base-URL setting is set to: every call goes to baseUrl + HOST/PATH. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(port: Int = 0): StubServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex -> serve(ex) }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    fun data(name: String): String = File(dataDir, name).readText()
    fun <T> data(name: String, type: Class<T>): T = gson.fromJson(data(name), type)
    fun json(value: Any?, status: Int = 200) = StubResponse(status, gson.toJson(value).toByteArray())
    fun text(value: String, status: Int = 200, type: String = "text/plain") = StubResponse(status, value.toByteArray(), type)
    fun notFound() = json(mapOf("error" to "not found"), 404)
    fun bytes(value: ByteArray, type: String = "application/octet-stream") = StubResponse(200, value, type)
    /** An absolute URL of this server for a file the app will fetch directly (media, images). */
    fun link(hostAndPath: String): String = baseUrl + hostAndPath.trimStart('/')

    /** One page (1-based) of [items] in TMDB's shape: page, results, total_pages, total_results. */
    fun <T> page(items: List<T>, page: Int, size: Int): Map<String, Any?> = mapOf(
        "page" to page,
        "results" to items.drop((page - 1).coerceAtLeast(0) * size).take(size),
        "total_pages" to (items.size + size - 1) / size,
        "total_results" to items.size,
    )

    private fun serve(ex: HttpExchange) {
        val response = try {
            val raw = ex.requestURI.rawPath.trimStart('/')
            val host = raw.substringBefore('/')
            val req = StubRequest(
                ex.requestMethod, host, "/" + URLDecoder.decode(raw.substringAfter('/', ""), "UTF-8"),
                parseQuery(ex.requestURI.rawQuery ?: ""),
                ex.requestHeaders.mapValues { it.value.firstOrNull() ?: "" },
                ex.requestBody.readBytes(),
            )
            requests += req
            routes.firstNotNullOfOrNull { it.handle(req, this) } ?: notFound()
        } catch (e: Exception) {
            json(mapOf("error" to e.toString()), 500)
        }
        ex.responseHeaders.add("Content-Type", response.contentType)
        ex.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
        ex.responseBody.use { it.write(response.body) }
    }

    companion object {
        /** Runs the stub server alone: `java ... com.app.mlounge.stub.StubServer [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer().start(args.firstOrNull()?.toInt() ?: 8089)
            println("stub server at ${server.baseUrl}")
        }
    }
}

fun parseQuery(q: String): Map<String, String> = q.split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}
