// Stand-in, not the real service: part of the local stub server (see StubServer.kt).
// The subtitle search (sub.wyzie.io/search?id=&season=&episode=) and the SRT files it links to,
// from stubs/data/subtitles.json.
package com.app.mlounge.stub

object SubtitleRoutes : StubRoutes {
    class Subtitle(val tmdb_id: Int, val season: Int?, val episode: Int?, val lang: String, val label: String, val hearing_impaired: Boolean, val text: String)
    class Data(val subtitles: List<Subtitle>)

    override fun handle(req: StubRequest, server: StubServer): StubResponse? {
        if (req.host != "sub.wyzie.io") return null
        val all = server.data("subtitles.json", Data::class.java).subtitles
        return when {
            req.path == "/search" -> {
                val id = req.query["id"]?.toIntOrNull() ?: return server.json(mapOf("message" to "id is required"), 400)
                val season = req.query["season"]?.toIntOrNull()
                val episode = req.query["episode"]?.toIntOrNull()
                server.json(all.withIndex().filter { (_, s) -> s.tmdb_id == id && s.season == season && s.episode == episode }.map { (i, s) ->
                    mapOf(
                        "id" to "$i", "url" to server.link("sub.wyzie.io/c/$i.srt"), "flagUrl" to server.link("img.example/flags/${s.lang}.png"),
                        "lang" to s.lang, "label" to s.label, "hearing_impaired" to s.hearing_impaired, "display" to s.label,
                    )
                })
            }
            req.path.startsWith("/c/") -> all.getOrNull(req.path.removePrefix("/c/").removeSuffix(".srt").toIntOrNull() ?: -1)
                ?.let { server.text(it.text, type = "application/x-subrip") } ?: server.notFound()
            else -> null
        }
    }
}
