// Stand-in, not the real service: part of the local stub server (see StubServer.kt). TorBox's
// API-key account check (keys from stubs/data/debrid.json) and torrents that become links to files
// this server serves.
package com.app.mlounge.stub

import java.util.WeakHashMap

object TorBoxRoutes : StubRoutes {
    private class TbTorrent(val id: Int, val owner: String, val torrent: DebridData.Torrent)
    private val states = WeakHashMap<StubServer, MutableList<TbTorrent>>()

    override fun handle(req: StubRequest, server: StubServer): StubResponse? {
        if (req.host != "api.torbox.app") return null
        DebridData.serveFile(req, server)?.let { return it }
        val data = DebridData.load(server)
        // requestdl takes the key as a query parameter, every other call as a Bearer header.
        val key = req.query["token"] ?: req.header("Authorization")?.removePrefix("Bearer ")
        if (key !in data.torboxKeys) return error(server, 403, "BAD_TOKEN", "The key is not valid.")
        val torrents = synchronized(states) { states.getOrPut(server) { mutableListOf() } }
        synchronized(torrents) {
            val mine = torrents.filter { it.owner == key }
            return when (req.path.removePrefix("/v1/api")) {
                "/user/me" -> ok(server, mapOf("id" to 7000 + data.torboxKeys.indexOf(key), "email" to "torbox@example.com",
                    "plan" to 2, "premium_expires_at" to "2030-01-01T00:00:00Z"))
                "/torrents/createtorrent" -> {
                    val magnet = Regex("name=\"magnet\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").find(req.bodyText)?.groupValues?.get(1)
                    val torrent = DebridData.torrent(server, magnet) ?: return error(server, 400, "INVALID_MAGNET", "Unknown magnet.")
                    val added = mine.firstOrNull { it.torrent.hash == torrent.hash }
                        ?: TbTorrent(torrents.size + 1, key!!, torrent).also { torrents += it }
                    ok(server, mapOf("torrent_id" to added.id, "name" to torrent.name, "hash" to torrent.hash))
                }
                "/torrents/mylist" -> {
                    val id = req.query["id"]?.toIntOrNull()
                    if (id == null) ok(server, mine.map { item(it) })
                    else ok(server, item(mine.firstOrNull { it.id == id } ?: return error(server, 404, "NOT_FOUND", "No such torrent.")))
                }
                "/torrents/requestdl" -> {
                    val tb = mine.firstOrNull { it.id == req.query["torrent_id"]?.toIntOrNull() }
                        ?: return error(server, 404, "NOT_FOUND", "No such torrent.")
                    val index = req.query["file_id"]?.toIntOrNull()?.takeIf { it in tb.torrent.files.indices }
                        ?: return error(server, 404, "NOT_FOUND", "No such file.")
                    // A link is given at once for any file, whatever Torrent.cached says; TorBox
                    // gives none until a torrent it must fetch has finished downloading.
                    ok(server, DebridData.fileUrl(server, req.host, tb.torrent, index))
                }
                else -> server.notFound()
            }
        }
    }

    private fun item(tb: TbTorrent) = mapOf("id" to tb.id, "hash" to tb.torrent.hash, "name" to tb.torrent.name,
        "files" to tb.torrent.files.mapIndexed { i, f -> mapOf("id" to i, "name" to f.path, "short_name" to f.name, "size" to f.bytes) })

    private fun ok(server: StubServer, data: Any?) = server.json(mapOf("success" to true, "detail" to "", "data" to data))

    private fun error(server: StubServer, status: Int, error: String, detail: String) =
        server.json(mapOf("success" to false, "error" to error, "detail" to detail, "data" to null), status)
}
