// Stand-in, not the real service: part of the local stub server (see StubServer.kt). Real-Debrid's
// device sign-in (a code is approved after its first poll), account, and torrents that become
// links to files this server serves, from stubs/data/debrid.json.
package com.app.mlounge.stub

import java.util.UUID
import java.util.WeakHashMap

/** The torrents the three debrid stand-ins know (stubs/data/debrid.json) and the files they serve. */
object DebridData {
    class TorrentFile(val path: String, val bytes: Long) {
        val name: String get() = path.substringAfterLast('/')
    }
    class Torrent(val hash: String, val name: String, val cached: Boolean, val files: List<TorrentFile>)
    class Data(
        val torrents: List<Torrent>,
        val realDebridUser: Map<String, Any?>,
        val premiumizeKeys: List<String>,
        val torboxKeys: List<String>,
    )

    fun load(server: StubServer): Data = server.data("debrid.json", Data::class.java)

    /** The torrent named by a bare info-hash or by a magnet URI's btih, in any case. */
    fun torrent(server: StubServer, magnetOrHash: String?): Torrent? {
        val hash = magnetOrHash?.substringAfter("btih:")?.substringBefore('&')?.lowercase() ?: return null
        return load(server).torrents.firstOrNull { it.hash.lowercase() == hash }
    }

    /** A link on [host] that [serveFile] answers with the file's bytes. */
    fun fileUrl(server: StubServer, host: String, torrent: Torrent, index: Int): String =
        "${server.baseUrl}$host/dl/${torrent.hash}/$index/${torrent.files[index].name}"

    /** GET /dl/HASH/INDEX/NAME: as many bytes as the file's size, the same on every request. */
    fun serveFile(req: StubRequest, server: StubServer): StubResponse? {
        if (req.method != "GET" || !req.path.startsWith("/dl/")) return null
        val parts = req.path.removePrefix("/dl/").split('/')
        val torrent = torrent(server, parts[0]) ?: return server.notFound()
        val file = torrent.files.getOrNull(parts.getOrNull(1)?.toIntOrNull() ?: -1) ?: return server.notFound()
        return server.bytes(MediaRoutes.romBytes(torrent.hash + file.path, file.bytes.toInt()))
    }
}

object RealDebridRoutes : StubRoutes {
    private class DeviceCode(val userCode: String, var polls: Int = 0, var clientId: String? = null, var secret: String? = null)
    private class RdTorrent(val torrent: DebridData.Torrent, var selected: Set<Int>? = null)
    private class State {
        val codes = HashMap<String, DeviceCode>()
        val tokens = HashSet<String>()
        /** Refresh token -> the client id it was issued to. */
        val refreshTokens = HashMap<String, String>()
        val torrents = HashMap<String, RdTorrent>()
    }
    private val states = WeakHashMap<StubServer, State>()

    override fun handle(req: StubRequest, server: StubServer): StubResponse? {
        if (req.host != "api.real-debrid.com") return null
        val state = synchronized(states) { states.getOrPut(server) { State() } }
        synchronized(state) { return route(req, server, state) }
    }

    private fun route(req: StubRequest, server: StubServer, state: State): StubResponse {
        DebridData.serveFile(req, server)?.let { return it }
        when (req.path) {
            "/oauth/v2/device/code" -> {
                val code = UUID.randomUUID().toString()
                val userCode = code.take(8).uppercase()
                state.codes[code] = DeviceCode(userCode)
                return server.json(mapOf("device_code" to code, "user_code" to userCode, "interval" to 5,
                    "expires_in" to 600, "verification_url" to "https://real-debrid.com/device"))
            }
            "/oauth/v2/device/credentials" -> {
                val code = state.codes[req.query["code"]] ?: return error(server, 403, "unknown_device_code")
                if (code.polls++ == 0) return error(server, 403, "authorization_pending")
                if (code.clientId == null) {
                    code.clientId = "rd-client-" + UUID.randomUUID().toString().take(8)
                    code.secret = UUID.randomUUID().toString()
                }
                return server.json(mapOf("client_id" to code.clientId, "client_secret" to code.secret))
            }
            "/oauth/v2/token" -> {
                // grant_type is never read; Real-Debrid's token call takes it along with code,
                // client_id and client_secret.
                val form = req.form
                val byDevice = state.codes[form["code"]]?.takeIf { it.clientId == form["client_id"] && it.secret == form["client_secret"] }
                val byRefresh = state.refreshTokens[form["code"]]?.takeIf { it == form["client_id"] }
                if (byDevice == null && byRefresh == null) return error(server, 400, "invalid_grant")
                state.refreshTokens.remove(form["code"])
                val token = UUID.randomUUID().toString()
                val refresh = UUID.randomUUID().toString()
                // Tokens stay valid for the server's whole life, though the reply says 3600
                // seconds; Real-Debrid's expire.
                state.tokens += token
                state.refreshTokens[refresh] = form["client_id"]!!
                return server.json(mapOf("access_token" to token, "expires_in" to 3600, "token_type" to "Bearer", "refresh_token" to refresh))
            }
        }
        if (!req.path.startsWith("/rest/1.0/")) return server.notFound()
        if (req.header("Authorization")?.removePrefix("Bearer ") !in state.tokens) return error(server, 401, "bad_token")
        val path = req.path.removePrefix("/rest/1.0")
        return when {
            path == "/user" -> server.json(DebridData.load(server).realDebridUser)
            path == "/torrents/addMagnet" -> {
                val torrent = DebridData.torrent(server, req.form["magnet"]) ?: return error(server, 400, "magnet_error")
                val id = "RD" + (state.torrents.size + 1)
                state.torrents[id] = RdTorrent(torrent)
                StubResponse(201, server.gson.toJson(mapOf("id" to id, "uri" to "https://api.real-debrid.com/rest/1.0/torrents/info/$id")).toByteArray())
            }
            path.startsWith("/torrents/info/") -> {
                val id = path.substringAfterLast('/')
                val rd = state.torrents[id] ?: return error(server, 404, "unknown_ressource")
                // Status becomes downloaded as soon as files are selected, whatever Torrent.cached
                // says; on Real-Debrid a torrent that is not cached downloads first.
                val selected = rd.selected
                server.json(mapOf(
                    "id" to id, "hash" to rd.torrent.hash, "filename" to rd.torrent.name,
                    "status" to if (selected == null) "waiting_files_selection" else "downloaded",
                    "files" to rd.torrent.files.mapIndexed { i, f ->
                        mapOf("id" to i + 1, "path" to "/" + f.path, "bytes" to f.bytes, "selected" to if (selected?.contains(i + 1) == true) 1 else 0)
                    },
                    "links" to selected.orEmpty().sorted().map { "https://real-debrid.com/d/$id/$it" },
                ))
            }
            path.startsWith("/torrents/selectFiles/") -> {
                val rd = state.torrents[path.substringAfterLast('/')] ?: return error(server, 404, "unknown_ressource")
                val files = req.form["files"] ?: return error(server, 400, "parameter_missing")
                rd.selected = if (files == "all") rd.torrent.files.indices.map { it + 1 }.toSet()
                else files.split(',').mapNotNull { it.trim().toIntOrNull() }.filter { it in 1..rd.torrent.files.size }.toSet()
                StubResponse(204, ByteArray(0))
            }
            path == "/unrestrict/link" -> {
                val parts = req.form["link"]?.substringAfter("/d/", "")?.split('/') ?: emptyList()
                val rd = state.torrents[parts.getOrNull(0)] ?: return error(server, 404, "unknown_ressource")
                val index = (parts.getOrNull(1)?.toIntOrNull() ?: 0) - 1
                val file = rd.torrent.files.getOrNull(index) ?: return error(server, 404, "unknown_ressource")
                server.json(mapOf("id" to parts.joinToString(""), "filename" to file.name, "filesize" to file.bytes,
                    "host" to "real-debrid.com", "download" to DebridData.fileUrl(server, req.host, rd.torrent, index)))
            }
            else -> server.notFound()
        }
    }

    private fun error(server: StubServer, status: Int, error: String) = server.json(mapOf("error" to error), status)
}
