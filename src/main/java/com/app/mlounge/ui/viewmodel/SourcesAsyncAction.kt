/*
 * Runs one server's source request as an async job in the given scope. Each returned source
 * becomes an HLS ChqStream labelled with the server name and the upper-cased category. The sources
 * list may be shared, so new streams are appended under its lock and a copy is published to the
 * stream flow. The provider entry whose name equals that label is then marked done with its stream
 * count, or failed with zero.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.model.ChqStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// Loads the streams of one server and records its load state.
internal class SourcesAsyncAction(
    private val query: ServerQuery,
    private val viewModel: SourcesViewModel,
    private val sources: MutableList<ChqStream>
) {

    operator fun invoke(scope: CoroutineScope): Deferred<Unit> = scope.async {
        // Server "alpha" with category "sub" gives "alpha (SUB)", and this label must equal a
        // provider's name for that provider's status to change.
        val name = "${query.serverName} (${query.category.uppercase()})"
        viewModel.apply {

            try {
                val response = chqRepository.api.getAnimeEpisodeSources(
                    mediaId,
                    query.serverName,
                    query.category
                )
                // A source with no type defaults to "HLS". If the data or sources field is
                // missing, no streams are added, but the provider is still marked done with zero
                // streams.
                val extracted = response.data?.sources?.map { src ->
                    ChqStream(
                        name,
                        src.url,
                        src.type ?: "HLS",
                        "hls",
                        "hls",
                        null,
                        null
                    )
                } ?: emptyList()
                synchronized(sources) {
                    sources.addAll(extracted)
                    _streams.value = sources.toList()
                }
                _providers.value = _providers.value.map {
                    if (it.name == name) it.copy(state = LoadStatus.DONE, streamCount = extracted.size) else it
                }
            } catch (e: Exception) {
                _providers.value = _providers.value.map {
                    if (it.name == name) it.copy(state = LoadStatus.FAILED, streamCount = 0) else it
                }
            }


        }
    }
}
