/*
 * Adds a history entry for an IPTV channel through the view model's localRepo. For a channel whose
 * url is u, contentId becomes live_tv_u and externalId u, so channels sharing a URL share one id.
 * A null name is stored as an empty title, and progress and duration are always null.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.remote.model.IptvChannel

/**
 * Records a channel that starts playing, as a coroutine body.
 */
class ChannelStreamCoroutine(private val viewModel: ChannelsViewModel, private val channel: IptvChannel, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The channel goes into history as live TV, keyed by its stream URL.
        viewModel.localRepo.addToHistory(
            HistoryEntity(contentId = "live_tv_${channel.url}", contentType = "live_tv", title = channel.name ?: "", posterPath = channel.logo, progress = null, duration = null, externalId = channel.url),
        )
    }
}
