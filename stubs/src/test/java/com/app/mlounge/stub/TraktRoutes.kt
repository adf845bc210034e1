// Stand-in, not the real service: part of the local stub server (see StubServer.kt). Trakt's
// device sign-in (a code is approved after its first poll), token refresh and revoke, the user
// settings from stubs/data/trakt.json, and a watchlist and history that keep what is posted.
package com.app.mlounge.stub

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID
import java.util.WeakHashMap

object TraktRoutes : StubRoutes {
    private class Entry(val type: String, val media: JsonObject, val at: String, val id: Long)
    private class State {
        val codes = HashMap<String, Int>()
        val tokens = HashSet<String>()
        val refreshTokens = HashSet<String>()
        val lists = mapOf("watchlist" to mutableListOf<Entry>(), "history" to mutableListOf<Entry>())
        val changed = HashMap<String, String>()
        var nextId = 1L
    }
    private val states = WeakHashMap<StubServer, State>()

    override fun handle(req: StubRequest, server: StubServer): StubResponse? {
        // No trakt-api-key or trakt-api-version header is checked, unlike Trakt, which refuses
        // calls without its API key.
        if (req.host != "api.trakt.tv") return null
        val state = synchronized(states) { states.getOrPut(server) { State() } }
        synchronized(state) { return route(req, server, state) }
    }

    private fun route(req: StubRequest, server: StubServer, state: State): StubResponse {
        val body = if (req.method == "POST") server.gson.fromJson(req.bodyText, JsonObject::class.java) ?: JsonObject() else JsonObject()
        when (req.path) {
            "/oauth/device/code" -> {
                val code = UUID.randomUUID().toString()
                state.codes[code] = 0
                return server.json(mapOf("device_code" to code, "user_code" to code.take(8).uppercase(),
                    "verification_url" to "https://trakt.tv/activate", "expires_in" to 600, "interval" to 5))
            }
            "/oauth/device/token" -> {
                val code = body.get("code")?.asString
                val polls = state.codes[code] ?: return StubResponse(404, ByteArray(0))
                state.codes[code!!] = polls + 1
                // 400 means "pending" to a device polling for its token.
                return if (polls == 0) StubResponse(400, ByteArray(0)) else token(server, state)
            }
            "/oauth/token" -> {
                // Only the refresh token is checked; client_id, client_secret, redirect_uri and
                // grant_type, which Trakt requires, are not read.
                if (!state.refreshTokens.remove(body.get("refresh_token")?.asString)) return error(server, 401, "invalid_grant")
                return token(server, state)
            }
            "/oauth/revoke" -> {
                state.tokens.remove(body.get("token")?.asString)
                return server.json(emptyMap<String, Any>())
            }
        }
        if (req.header("Authorization")?.removePrefix("Bearer ") !in state.tokens) return error(server, 401, "invalid_token")
        if (req.path == "/users/settings") return StubResponse(200, server.data("trakt.json").toByteArray())
        if (req.path == "/sync/last_activities") {
            val activity = { list: String -> mapOf("watched_at" to state.changed["history"], "watchlisted_at" to state.changed[list]) }
            return server.json(mapOf("all" to state.changed.values.maxOrNull(), "movies" to activity("watchlist"),
                "shows" to activity("watchlist"), "episodes" to activity("watchlist")))
        }
        val parts = req.path.removePrefix("/sync/").split('/')
        val list = state.lists[parts[0]] ?: return server.notFound()
        if (req.method == "GET") {
            val types = parts.getOrNull(1)?.split(',')?.map { it.removeSuffix("s") } ?: listOf("movie", "show")
            return server.json(list.filter { it.type in types }.map {
                mapOf((if (parts[0] == "history") "watched_at" else "listed_at") to it.at, "id" to it.id, "type" to it.type, it.type to it.media)
            })
        }
        val remove = parts.getOrNull(1) == "remove"
        val counts = HashMap<String, Int>()
        // Only the movies and shows arrays are read, so posted seasons and episodes are skipped
        // and episodes always counts 0. Trakt syncs those too, and its reply also has existing and
        // not_found counts.
        for (type in listOf("movie", "show")) {
            val items = body.getAsJsonArray(type + "s") ?: continue
            for (item in items.map { it.asJsonObject }) {
                val ids = item.getAsJsonObject("ids") ?: continue
                val same = { e: Entry -> e.type == type && e.media.getAsJsonObject("ids") == ids }
                // An item already in the list is not added again, so history keeps one entry per
                // title; Trakt's history records every play posted.
                val hit = if (remove) list.removeAll(same) else list.none(same).also { new ->
                    if (new) list += Entry(type, item, Instant.now().toString(), state.nextId++)
                }
                if (hit) counts[type + "s"] = (counts[type + "s"] ?: 0) + 1
            }
        }
        state.changed[parts[0]] = Instant.now().toString()
        val all = mapOf("movies" to (counts["movies"] ?: 0), "shows" to (counts["shows"] ?: 0), "episodes" to 0)
        return server.json(mapOf((if (remove) "deleted" else "added") to all), if (remove) 200 else 201)
    }

    private fun token(server: StubServer, state: State): StubResponse {
        val token = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        state.tokens += token
        state.refreshTokens += refresh
        return server.json(mapOf("access_token" to token, "token_type" to "bearer", "expires_in" to 7776000,
            "refresh_token" to refresh, "scope" to "public", "created_at" to Instant.now().epochSecond))
    }

    private fun error(server: StubServer, status: Int, error: String) = server.json(mapOf("error" to error), status)
}
