/*
 * Toggles a watchlist entry for an anime detail, keyed by content type and anime id.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.local.entity.WatchlistEntity
import com.app.mlounge.data.remote.model.HiAnimeDetailData

suspend fun ContentViewModel.saveAnimeEntry(detail: HiAnimeDetailData) {
    // If the detail has no info, nothing is saved.
    val info = detail.anime?.info ?: return
    // A movie selection gives anime_movie and anything else gives anime_tv; for example, id x1
    // with type tv yields contentId anime_tv_x1.
    val contentType = if (selectedType.value == "movie") "anime_movie" else "anime_tv"
    
    val entity = WatchlistEntity(
        contentId = "${contentType}_${info.id}",
        contentType = contentType,
        title = info.name ?: "",
        posterPath = info.poster,
        overview = info.description,
        externalId = info.id
    )
    
    localRepo.toggleWatchlist(entity)
}
