// Stand-in, not the real service: part of the local stub server (see StubServer.kt).
// The update server: app.example/v/version.json ({Version, Changelog, UpdateURL}) from
// stubs/data/update.json, and the package file that UpdateURL names.
package com.app.mlounge.stub

/**
 * Answers only app.example requests and rereads update.json on each one; any other host or path
 * gets null.
 */
object UpdateRoutes : StubRoutes {
    class Update(val Version: Int, val Changelog: String, val file: String, val size: Int)

    override fun handle(req: StubRequest, server: StubServer): StubResponse? {
        if (req.host != "app.example") return null
        val u = server.data("update.json", Update::class.java)
        return when (req.path) {
            "/v/version.json" -> server.json(mapOf("Version" to u.Version, "Changelog" to u.Changelog, "UpdateURL" to server.link("app.example/v/${u.file}")))
            "/v/${u.file}" -> server.bytes(MediaRoutes.romBytes(u.file, u.size), "application/vnd.android.package-archive")
            else -> null
        }
    }
}
