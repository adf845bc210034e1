// Stand-in, not the real service: part of the local stub server (see StubServer.kt). Premiumize's
// API-key account check and torrents that become links to files this server serves: cached ones
// through directdl, others through a transfer that finishes at once into a folder.
package com.app.mlounge.stub

import java.util.WeakHashMap

object PremiumizeRoutes : StubRoutes {
    private class Transfer(val id: String, val torrent: DebridData.Torrent)
    private val states = WeakHashMap<StubServer, MutableList<Transfer>>()

    override fun handle(req: StubRequest, server: StubServer): StubResponse? {
        if (req.host != "www.premiumize.me") return null
        DebridData.serveFile(req, server)?.let { return it }
        if (!req.path.startsWith("/api/")) return server.notFound()
        val data = DebridData.load(server)
        if (req.query["apikey"] !in data.premiumizeKeys) return error(server, "Not logged in.")
        val transfers = synchronized(states) { states.getOrPut(server) { mutableListOf() } }
        synchronized(transfers) {
            // Under /account/info, every accepted key gets the same premium_until and usage
            // figures, whereas Premiumize reports each account's own.
            return when (req.path.removePrefix("/api")) {
                "/account/info" -> server.json(mapOf("status" to "success", "customer_id" to "pm-" + req.query["apikey"]!!.hashCode().toUInt(),
                    "premium_until" to 1893456000L, "limit_used" to 0.1, "space_used" to 0.0))
                "/transfer/directdl" -> {
                    val torrent = DebridData.torrent(server, req.form["src"]) ?: return error(server, "Unknown source.")
                    if (!torrent.cached) return error(server, "content not in cache")
                    server.json(mapOf("status" to "success", "content" to torrent.files.indices.map { i ->
                        val link = DebridData.fileUrl(server, req.host, torrent, i)
                        mapOf("path" to torrent.files[i].path, "size" to torrent.files[i].bytes, "link" to link, "stream_link" to link)
                    }))
                }
                "/transfer/create" -> {
                    val torrent = DebridData.torrent(server, req.form["src"]) ?: return error(server, "Unknown source.")
                    val transfer = Transfer("tr" + (transfers.size + 1), torrent).also { transfers += it }
                    server.json(mapOf("status" to "success", "id" to transfer.id, "name" to torrent.name, "type" to "torrent"))
                }
                "/transfer/list" -> server.json(mapOf("status" to "success", "transfers" to transfers.map {
                    mapOf("id" to it.id, "name" to it.torrent.name, "status" to "finished", "progress" to 1.0,
                        "folder_id" to "folder-" + it.id, "src" to "magnet:?xt=urn:btih:" + it.torrent.hash)
                }))
                "/folder/list" -> {
                    val id = req.query["id"]
                    if (id == null) {
                        server.json(mapOf("status" to "success", "content" to transfers.map {
                            mapOf("id" to "folder-" + it.id, "name" to it.torrent.name, "type" to "folder")
                        }))
                    } else {
                        val transfer = transfers.firstOrNull { "folder-" + it.id == id } ?: return error(server, "Folder not found.")
                        server.json(mapOf("status" to "success", "content" to transfer.torrent.files.indices.map { i ->
                            val file = transfer.torrent.files[i]
                            val link = DebridData.fileUrl(server, req.host, transfer.torrent, i)
                            mapOf("id" to "${transfer.id}-$i", "name" to file.name, "type" to "file", "size" to file.bytes,
                                "link" to link, "stream_link" to link)
                        }))
                    }
                }
                else -> server.notFound()
            }
        }
    }

    private fun error(server: StubServer, message: String) = server.json(mapOf("status" to "error", "message" to message))
}
