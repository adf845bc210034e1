package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.model.ChqStreamResponse
import kotlinx.coroutines.channels.ProducerScope

/**
 * Fetches a single source, emitting its result as soon as it completes.
 */
internal suspend fun ProducerScope<ProviderResult>.fetchSource(
    fetcher: suspend () -> ChqStreamResponse?,
    sourceName: String
) {
    // A null response still counts as responded, with no streams. Only a thrown exception gives
    // hasResponded = false, so empty and failed results stay distinct.
    try {
        val response = fetcher()
        val streams = response?.streams ?: emptyList()
        // send may suspend until the consumer takes the result.
        send(ProviderResult(sourceName, streams, hasResponded = true))
    } catch (e: Exception) {
        // On failure, send an empty result marked as not responded
        send(ProviderResult(sourceName, emptyList(), hasResponded = false))
    }
}
