// Stand-in, not the real service: part of the local stub server (see StubServer.kt).
// TMDB API v3 (api.themoviedb.org/3): discover, trending, search, details, seasons, people,
// credits and genres, computed from stubs/data/tmdb.json. Image paths point at MediaRoutes.
package com.app.mlounge.stub

object TmdbRoutes : StubRoutes {
    class Credit(val person: Int, val character: String?, val order: Int?, val job: String?, val department: String?)
    class Episode(val episode_number: Int, val name: String?, val air_date: String?)
    class Season(val season_number: Int, val name: String?, val episodes: List<Episode>)
    class Title(
        val id: Int, val title: String?, val original_title: String?, val name: String?, val original_name: String?,
        val overview: String?, val release_date: String?, val first_air_date: String?, val vote_average: Double,
        val vote_count: Int, val popularity: Double, val genre_ids: List<Int>, val runtime: Int?, val adult: Boolean,
        val cast: List<Credit>?, val crew: List<Credit>?, val seasons: List<Season>?,
    ) {
        val isTv get() = seasons != null
        val label get() = title ?: name ?: ""
        val date get() = release_date ?: first_air_date ?: ""
    }
    class Person(val id: Int, val name: String, val biography: String?, val birthday: String?, val place_of_birth: String?, val known_for_department: String?)
    class Genre(val id: Int, val name: String)
    class Data(val page_size: Int, val genres: List<Genre>, val movies: List<Title>, val tv: List<Title>, val people: List<Person>)

    override fun handle(req: StubRequest, server: StubServer): StubResponse? {
        /**
         * Neither api_key nor an Authorization header is checked, and language is never read, so
         * calls without credentials succeed here and answers are never localized; TMDB answers
         * such calls with 401.
         */
        if (req.host != "api.themoviedb.org" || !req.path.startsWith("/3/")) return null
        val d = server.data("tmdb.json", Data::class.java)
        val q = req.query
        val page = q["page"]?.toInt() ?: 1
        val p = req.path.removePrefix("/3/").trimEnd('/').split('/')
        fun notFound() = server.json(mapOf("success" to false, "status_code" to 34, "status_message" to "The resource you requested could not be found."), 404)
        fun paged(items: List<Map<String, Any?>>) = server.json(server.page(items, page, d.page_size))
        fun movie(id: String) = d.movies.firstOrNull { it.id.toString() == id }
        fun show(id: String) = d.tv.firstOrNull { it.id.toString() == id }
        fun adultOk(t: Title) = !t.adult || q["include_adult"] == "true"
        return when {
            p[0] == "discover" && p.size == 2 -> {
                val tv = p[1] == "tv"
                val year = q[if (tv) "first_air_date_year" else "primary_release_year"]?.takeIf { it.isNotEmpty() }
                // Only comma-separated ids are read, and a title must have all of them. TMDB also
                // takes ids joined by | to match any one of them. Here such a list parses to
                // nothing and filters nothing: "28|12" gives no id, so every title passes.
                val genres = q["with_genres"]?.split(',')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
                val list = (if (tv) d.tv else d.movies)
                    .filter { adultOk(it) && it.genre_ids.containsAll(genres) && (year == null || it.date.startsWith(year)) }
                paged(sort(list, q["sort_by"] ?: "popularity.desc").map { brief(it, withType = false) })
            }
            p[0] == "trending" && p.size == 3 -> {
                val list = when (p[1]) { "movie" -> d.movies; "tv" -> d.tv; else -> d.movies + d.tv }.filter { !it.adult }
                // The day list counts only this year's and last year's titles; the week list all.
                val latest = list.maxOf { it.date.take(4) }.toInt()
                val window = if (p[2] == "day") list.filter { it.date.take(4).toInt() >= latest - 1 } else list
                paged(window.sortedByDescending { it.popularity }.map { brief(it, withType = true) })
            }
            p[0] == "search" && p.size == 2 -> {
                val text = q["query"].orEmpty().lowercase()
                val list = (if (p[1] == "tv") d.tv else d.movies).filter {
                    adultOk(it) && text.isNotEmpty() && listOfNotNull(it.title, it.original_title, it.name, it.original_name).any { n -> n.lowercase().contains(text) }
                }
                paged(list.sortedByDescending { it.popularity }.map { brief(it, withType = false) })
            }
            // /genre/movie/list and /genre/tv/list both get the same full list here, while TMDB
            // keeps a separate genre list for each.
            p[0] == "genre" && p.size == 3 -> server.json(mapOf("genres" to d.genres))
            p[0] == "movie" && p.size == 2 -> movie(p[1])?.let { server.json(detail(it, d)) } ?: notFound()
            p[0] == "movie" && p.size == 3 && p[2] == "credits" -> movie(p[1])?.let { m ->
                server.json(mapOf(
                    "id" to m.id,
                    "cast" to m.cast.orEmpty().sortedBy { it.order }.mapNotNull { c -> person(d, c.person)?.let { mapOf("id" to it.id, "name" to it.name, "character" to c.character, "profile_path" to "/person_${it.id}.png", "order" to c.order) } },
                    "crew" to m.crew.orEmpty().mapNotNull { c -> person(d, c.person)?.let { mapOf("id" to it.id, "name" to it.name, "job" to c.job, "department" to c.department, "profile_path" to "/person_${it.id}.png") } },
                ))
            } ?: notFound()
            p[0] == "tv" && p.size == 2 -> show(p[1])?.let { server.json(detail(it, d)) } ?: notFound()
            p[0] == "tv" && p.size == 4 && p[2] == "season" -> {
                val s = show(p[1]) ?: return notFound()
                val season = s.seasons!!.firstOrNull { it.season_number.toString() == p[3] } ?: return notFound()
                server.json(mapOf(
                    "id" to s.id * 100 + season.season_number, "season_number" to season.season_number, "name" to season.name,
                    "episodes" to season.episodes.map { e ->
                        mapOf("id" to s.id * 10000 + season.season_number * 100 + e.episode_number, "season_number" to season.season_number,
                            "episode_number" to e.episode_number, "name" to e.name, "overview" to "${s.label} ${season.name}, episode ${e.episode_number}.",
                            "still_path" to "/still_${s.id}_${season.season_number}_${e.episode_number}.png", "air_date" to e.air_date)
                    },
                ))
            }
            p[0] == "person" && p.size == 2 -> person(d, p[1].toIntOrNull())?.let {
                server.json(mapOf("id" to it.id, "name" to it.name, "biography" to it.biography, "birthday" to it.birthday,
                    "place_of_birth" to it.place_of_birth, "known_for_department" to it.known_for_department, "profile_path" to "/person_${it.id}.png"))
            } ?: notFound()
            p[0] == "person" && p.size == 3 && p[2] == "combined_credits" -> {
                val id = p[1].toIntOrNull() ?: return notFound()
                person(d, id) ?: return notFound()
                fun credits(kind: (Title) -> List<Credit>?) = (d.movies + d.tv).flatMap { t ->
                    kind(t).orEmpty().filter { it.person == id }.map { c -> brief(t, withType = true) + mapOf("character" to c.character, "job" to c.job) }
                }
                server.json(mapOf("id" to id, "cast" to credits { it.cast }, "crew" to credits { it.crew }))
            }
            else -> notFound()
        }
    }

    private fun person(d: Data, id: Int?) = d.people.firstOrNull { it.id == id }

    /** sort_by is "<field>.<asc|desc>" as TMDB takes it. */
    private fun sort(list: List<Title>, sortBy: String): List<Title> {
        val field = sortBy.substringBeforeLast('.')
        val sorted = when (field) {
            "vote_average" -> list.sortedBy { it.vote_average }
            "vote_count" -> list.sortedBy { it.vote_count }
            "primary_release_date", "release_date", "first_air_date" -> list.sortedBy { it.date }
            "title", "original_title", "name", "original_name" -> list.sortedBy { it.label.lowercase() }
            else -> list.sortedBy { it.popularity }
        }
        return if (sortBy.endsWith(".asc")) sorted else sorted.reversed()
    }

    private fun brief(t: Title, withType: Boolean): Map<String, Any?> {
        val m = linkedMapOf<String, Any?>(
            "id" to t.id, "overview" to t.overview, "poster_path" to "/poster_${t.id}.png", "backdrop_path" to "/backdrop_${t.id}.png",
            "vote_average" to t.vote_average, "vote_count" to t.vote_count, "popularity" to t.popularity, "genre_ids" to t.genre_ids, "adult" to t.adult,
        )
        if (t.isTv) m += mapOf("name" to t.name, "original_name" to t.original_name, "first_air_date" to t.first_air_date)
        else m += mapOf("title" to t.title, "original_title" to t.original_title, "release_date" to t.release_date)
        if (withType) m["media_type"] = if (t.isTv) "tv" else "movie"
        return m
    }

    private fun detail(t: Title, d: Data): Map<String, Any?> {
        val m = brief(t, withType = false).toMutableMap()
        m["genres"] = d.genres.filter { it.id in t.genre_ids }
        if (t.isTv) m["seasons"] = t.seasons!!.map { s ->
            mapOf("id" to t.id * 100 + s.season_number, "season_number" to s.season_number, "name" to s.name,
                "episode_count" to s.episodes.size, "poster_path" to "/poster_${t.id}.png")
        } else m["runtime"] = t.runtime
        return m
    }
}
