// Stand-in, not the real service: part of the local stub server (see StubServer.kt).
// The app's backend (ChqApi, backend.example/api): provider streams for a TMDB id, season and
// episode; anime search, detail, episodes, servers and sources; live TV groups and search; games
// list, search, detail and ROM bytes; adult categories, search, detail and resolve. Every answer is
// computed from stubs/data/{streams,anime,livetv,games,adult}.json; media links point at MediaRoutes.
package com.app.mlounge.stub

object BackendRoutes : StubRoutes {
    class Stream(
        val provider: String, val tmdb_id: String, val type: String, val season: Int?, val episode: Int?, val name: String,
        val quality: String?, val file: String?, val stream_type: String?, val size: String?, val info_hash: String?, val file_idx: Int?, val seeders: Int?,
        val headers: Map<String, String>?,
    )
    class Streams(val down_providers: List<String>, val streams: List<Stream>)
    class AnimeEpisode(val number: Int, val title: String?, val sub: List<String>?, val dub: List<String>?, val raw: List<String>?, val file: String)
    class Anime(val id: String, val name: String, val type: String, val genres: List<String>, val description: String?, val episodes: List<AnimeEpisode>)
    class AnimeData(val page_size: Int, val anime: List<Anime>)
    class Channel(val name: String, val provider: String, val group: String, val file: String)
    class Channels(val channels: List<Channel>)
    class Game(val platform: String, val slug: String, val name: String, val year: String?, val genre: String?, val description: String?, val rom_size: Int)
    class Games(val games: List<Game>)
    class Video(val id: String, val title: String, val keywords: String?, val category: String, val views: Long, val rate: String, val added: String, val length_min: String?, val sources: Map<String, String>)
    class Videos(val videos: List<Video>)

    override fun handle(req: StubRequest, server: StubServer): StubResponse? {
        if (req.host != "backend.example" || !req.path.startsWith("/api/")) return null
        val p = req.path.removePrefix("/api/").trimEnd('/').split('/')
        return when (p[0]) {
            "streams" -> if (p.size == 4) streams(req, server, p[1], p[2], p[3]) else null
            "anime" -> anime(req, server, p)
            "livetv" -> liveTv(req, server, p)
            "games" -> games(req, server, p)
            "adult" -> adult(req, server, p)
            else -> null
        } ?: server.notFound()
    }

    private fun streams(req: StubRequest, server: StubServer, provider: String, type: String, id: String): StubResponse {
        val d = server.data("streams.json", Streams::class.java)
        if (d.down_providers.any { it.equals(provider, true) }) return server.json(mapOf("error" to "$provider is unavailable"), 500)
        val season = req.query["season"]?.toIntOrNull()
        val episode = req.query["episode"]?.toIntOrNull()
        val found = d.streams.filter {
            it.provider.equals(provider, true) && it.tmdb_id == id && it.type == type &&
                (type != "tv" || (it.season == season && it.episode == episode))
        }
        return server.json(mapOf("streams" to found.map { s ->
            val torrent = s.info_hash != null
            mapOf(
                "name" to s.name,
                "url" to if (torrent) "magnet:?xt=urn:btih:${s.info_hash}&dn=${s.name}" else server.link("media.example/${s.file}"),
                "quality" to s.quality, "type" to if (torrent) "torrent" else s.stream_type, "stream_type" to if (torrent) "torrent" else s.stream_type,
                "size" to s.size, "info_hash" to s.info_hash, "file_idx" to s.file_idx, "seeders" to s.seeders, "source" to s.provider, "is_torrent" to torrent, "headers" to s.headers,
            )
        }))
    }

    private fun anime(req: StubRequest, server: StubServer, p: List<String>): StubResponse? {
        val d = server.data("anime.json", AnimeData::class.java)
        val q = req.query
        fun ok(data: Any?) = server.json(mapOf("success" to true, "data" to data))
        fun episodeOf(episodeId: String?): Pair<Anime, AnimeEpisode>? {
            val a = d.anime.firstOrNull { it.id == episodeId?.substringBefore("?ep=") } ?: return null
            return a.episodes.firstOrNull { it.number.toString() == episodeId!!.substringAfter("?ep=", "") }?.let { a to it }
        }
        fun item(a: Anime) = mapOf("id" to a.id, "name" to a.name, "poster" to server.link("img.example/anime/${a.id}.png"), "type" to a.type)
        return when {
            p.size == 2 && p[1] == "search" -> {
                val text = q["q"].orEmpty()
                val list = d.anime.filter { a ->
                    (text == "--" || a.name.contains(text, true)) &&
                        (q["type"].isNullOrEmpty() || a.type.equals(q["type"], true)) &&
                        (q["genre"].isNullOrEmpty() || a.genres.any { it.equals(q["genre"], true) })
                }.sortedBy { it.name }
                val page = q["page"]?.toIntOrNull() ?: 1
                val paged = server.page(list, page, d.page_size)
                val total = paged["total_pages"] as Int
                @Suppress("UNCHECKED_CAST")
                ok(mapOf("animes" to (paged["results"] as List<Anime>).map { item(it) }, "currentPage" to page, "hasNextPage" to (page < total), "totalPages" to total))
            }
            p.size == 2 && p[1] == "genres" -> ok(mapOf("genres" to d.anime.flatMap { it.genres }.distinct().sorted()))
            p.size == 3 && p[1] == "info" -> d.anime.firstOrNull { it.id == p[2] }?.let {
                ok(mapOf("anime" to mapOf("info" to mapOf("id" to it.id, "name" to it.name, "poster" to item(it)["poster"], "description" to it.description))))
            }
            p.size == 3 && p[1] == "episodes" -> d.anime.firstOrNull { it.id == p[2] }?.let { a ->
                ok(mapOf("episodes" to a.episodes.map { mapOf("episodeId" to "${a.id}?ep=${it.number}", "title" to it.title, "number" to it.number) }))
            }
            p.size == 2 && p[1] == "servers" -> episodeOf(q["episodeId"])?.let { (_, e) ->
                fun names(list: List<String>?) = list.orEmpty().map { mapOf("serverName" to it) }
                ok(mapOf("sub" to names(e.sub), "dub" to names(e.dub), "raw" to names(e.raw)))
            }
            p.size == 2 && p[1] == "sources" -> episodeOf(q["episodeId"])?.let { (a, e) ->
                val servers = when (q["category"]) { "dub" -> e.dub; "raw" -> e.raw; else -> e.sub }.orEmpty()
                if (q["server"] !in servers) return server.json(mapOf("success" to false, "data" to null), 404)
                ok(mapOf("sources" to listOf(mapOf("url" to server.link("media.example/${q["server"]}/${q["category"]}/${e.file}"), "type" to "hls"))))
            }
            else -> null
        }
    }

    private fun liveTv(req: StubRequest, server: StubServer, p: List<String>): StubResponse? {
        val all = server.data("livetv.json", Channels::class.java).channels
        val provider = req.query["provider"]?.takeIf { it.isNotEmpty() }
        val inProvider = all.filter { provider == null || it.provider == provider }
        return when (p.getOrNull(1)) {
            "groups" -> server.json(mapOf("groups" to inProvider.groupBy { it.provider to it.group }.map { (key, list) ->
                mapOf("name" to key.second, "count" to list.size, "provider" to key.first)
            }.sortedWith(compareBy({ it["provider"] as String }, { it["name"] as String }))))
            "search" -> {
                val text = req.query["q"].orEmpty()
                val group = req.query["group"]?.takeIf { it.isNotEmpty() }
                val found = inProvider.filter { it.name.contains(text, true) && (group == null || it.group.equals(group, true)) }
                val limit = req.query["limit"]?.toIntOrNull() ?: found.size
                server.json(mapOf("query" to text, "provider" to provider, "group" to group, "total" to found.size, "channels" to found.take(limit).map {
                    mapOf("name" to it.name, "provider" to it.provider, "url" to server.link("media.example/live/${it.file}"),
                        "logo" to server.link("img.example/logo/${it.name.replace(' ', '-')}.png"), "group" to it.group)
                }))
            }
            else -> null
        }
    }

    private fun games(req: StubRequest, server: StubServer, p: List<String>): StubResponse? {
        if (p.size < 2) return null
        val list = server.data("games.json", Games::class.java).games.filter { it.platform == p[1] }
        val q = req.query
        val page = q["page"]?.toIntOrNull() ?: 1
        val size = q["page_size"]?.toIntOrNull() ?: 20
        fun brief(g: Game) = mapOf("slug" to g.slug, "name" to g.name, "poster_url" to server.link("img.example/games/${g.platform}/${g.slug}.png"), "year" to g.year)
        fun paged(games: List<Game>): StubResponse {
            val pg = server.page(games, page, size)
            @Suppress("UNCHECKED_CAST")
            return server.json(mapOf("games" to (pg["results"] as List<Game>).map { brief(it) }, "page" to page, "total_pages" to pg["total_pages"]))
        }
        val game = p.getOrNull(2)?.let { slug -> list.firstOrNull { it.slug == slug } }
        return when {
            p.size == 2 -> {
                val genre = q["genre"]?.takeIf { it.isNotEmpty() }
                val filtered = list.filter { genre == null || it.genre.equals(genre, true) }
                paged(if (q["sort"] == "year") filtered.sortedBy { it.year } else filtered.sortedBy { it.name })
            }
            p.size == 3 && p[2] == "search" -> paged(list.filter { it.name.contains(q["q"].orEmpty(), true) }.sortedBy { it.name })
            p.size == 3 -> game?.let { g ->
                server.json(brief(g) + mapOf("genre" to g.genre, "description" to g.description, "rom_size" to g.rom_size))
            }
            p.size == 4 && p[3] == "rom" -> game?.let { server.bytes(MediaRoutes.romBytes(it.slug, it.rom_size)) }
            else -> null
        }
    }

    private fun adult(req: StubRequest, server: StubServer, p: List<String>): StubResponse? {
        val videos = server.data("adult.json", Videos::class.java).videos
        fun thumb(v: Video, w: Int) = mapOf("src" to server.link("img.example/adult/${v.id}-$w.png"), "width" to w, "height" to w * 9 / 16)
        fun details(v: Video) = mapOf(
            "id" to v.id, "title" to v.title, "keywords" to v.keywords, "views" to v.views, "rate" to v.rate, "added" to v.added,
            "length_min" to v.length_min, "default_thumb" to thumb(v, 320), "thumbs" to listOf(thumb(v, 320), thumb(v, 640)),
        )
        val video = p.getOrNull(2)?.let { id -> videos.firstOrNull { it.id == id } }
        return when {
            p.size == 2 && p[1] == "categories" -> server.json(mapOf("categories" to videos.map { it.category }.distinct().sorted()))
            p.size == 2 && p[1] == "search" -> {
                val text = req.query["query"].orEmpty()
                val found = videos.filter { v ->
                    text.isEmpty() || text == "all" || v.category.equals(text, true) || v.title.contains(text, true) || v.keywords.orEmpty().contains(text, true)
                }.let { list ->
                    when (req.query["order"]) {
                        "top-rated" -> list.sortedByDescending { it.rate.toDouble() }
                        "most-popular" -> list.sortedByDescending { it.views }
                        else -> list.sortedByDescending { it.added }
                    }
                }
                val page = req.query["page"]?.toIntOrNull() ?: 1
                val perPage = req.query["per_page"]?.toIntOrNull() ?: 30
                val pg = server.page(found, page, perPage)
                @Suppress("UNCHECKED_CAST")
                val pageVideos = (pg["results"] as List<Video>).map { details(it) + mapOf("url" to server.link("media.example/adult/${it.id}")) }
                server.json(listOf(mapOf("json" to mapOf("details" to mapOf(
                    "total_count" to found.size, "total_pages" to pg["total_pages"], "page" to page, "per_page" to perPage, "videos" to pageVideos,
                )))))
            }
            p.size == 3 && p[1] == "video" -> server.json(listOfNotNull(video?.let { mapOf("json" to mapOf("details" to details(it))) }))
            p.size == 3 && p[1] == "resolve" -> server.json(listOfNotNull(video?.let { v ->
                mapOf("sources" to mapOf("mp4" to v.sources.mapValues { (label, file) ->
                    mapOf("labelShort" to label, "src" to server.link("media.example/adult/$file"), "type" to "video/mp4", "default" to (label == v.sources.keys.first()))
                }))
            }))
            else -> null
        }
    }
}
