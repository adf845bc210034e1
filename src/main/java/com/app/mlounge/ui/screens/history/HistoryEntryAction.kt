/*
 * The action is built per card and run on click. It reads four fields from either entity type by
 * destructuring a list, derives one id string from them, and dispatches on the content type to
 * exactly one callback. The callbacks are held as untyped Function values and cast to their
 * expected arity only at the call.
 */
package com.app.mlounge.ui.screens.history

import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.local.entity.WatchlistEntity

/**
 * Click on a history or watchlist card: opens the entry by its content type. Movies, shows and
 * anime open their detail screens with the stored id; a live channel plays its stored URL; an
 * adult entry opens only where the adult callback is given.
 */
@Suppress("UNCHECKED_CAST")
class HistoryEntryAction(
    private val entry: Any,
    private val onMovie: Function<Unit>,
    private val onTvShow: Function<Unit>,
    private val onPlay: Function<Unit>,
    private val onAnime: Function<Unit>,
    private val onAdult: Function<Unit>?,
) : () -> Unit {
    override fun invoke() {
        // The entry must be a HistoryEntity or a WatchlistEntity; any other object goes to the
        // WatchlistEntity cast.
        val (contentId, type, title, externalId) = when (entry) {
            is HistoryEntity -> listOf(entry.contentId, entry.contentType, entry.title, entry.externalId)
            else -> (entry as WatchlistEntity).let { listOf(it.contentId, it.contentType, it.title, it.externalId) }
        }
        // The id after the type prefix ("movie_42" gives "42") when no external id was stored. An
        // anime row's contentId carries the anime ("anime_tv_42"); history keeps an episode in
        // externalId.
        val id = if (type!!.startsWith("anime")) contentId!!.removePrefix("${type}_") else externalId ?: contentId!!.substringAfterLast('_')
        // A type that matches none of these branches does nothing on click.
        when {
            type == "movie" -> (onMovie as (String) -> Unit)(id)
            type == "tv" -> (onTvShow as (String) -> Unit)(id)
            type!!.startsWith("anime") -> (onAnime as (String) -> Unit)(id)
            // onPlay may take two or three arguments; a three-argument callback also receives the
            // type, "live_tv". A live entry needs a non-null title.
            type == "live_tv" -> when (onPlay) {
                is Function3<*, *, *, *> -> (onPlay as (String, String, String) -> Unit)(id, title!!, type)
                else -> (onPlay as (String, String) -> Unit)(id, title!!)
            }
            // When onAdult is null, clicking an adult entry does nothing.
            type.startsWith("adult") -> (onAdult as ((String) -> Unit)?)?.invoke(id)
        }
    }
}
