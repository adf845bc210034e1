package com.app.mlounge.ui.screens.history

import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity

/**
 * The click on a history or watchlist card: opens the entry by its contentType with the id that
 * follows the type in contentId ("movie_603" gives "603"). A live channel plays at once: history
 * hands on (url, name, logo), the watchlist (url, name).
 */
@Suppress("UNCHECKED_CAST")
class HistoryEntryAction(
    private val entry: Any,
    private val onMovie: (String) -> Unit,
    private val onTv: (String) -> Unit,
    private val onLive: Any?,
    private val onAnime: (String) -> Unit,
    private val onAdult: ((String) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        val (contentId, type, title, poster, external) = when (entry) {
            is HistoryEntity -> listOf(entry.contentId, entry.contentType, entry.title, entry.posterPath, entry.externalId)
            else -> (entry as WatchlistEntity).let { listOf(it.contentId, it.contentType, it.title, it.posterPath, it.externalId) }
        }
        val id = contentId!!.removePrefix(type + "_")
        when {
            type == "movie" -> onMovie(id)
            type == "tv" -> onTv(id)
            type == "live_tv" -> (onLive as? Function3<Any?, Any?, Any?, Unit>)?.invoke(external ?: id, title, poster)
                ?: (onLive as (Any?, Any?) -> Unit)(external ?: id, title)
            type!!.startsWith("anime") -> onAnime(id)
            type == "adult" -> onAdult?.invoke(id)
        }
    }
}
