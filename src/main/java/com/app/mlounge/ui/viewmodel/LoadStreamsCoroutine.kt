/*
 * Loads playable streams for the view model's current media into its flows, choosing a path by
 * mediaType. For movie and tv, it collects a repository flow of stream batches and provider
 * statuses and merges them into running lists. For anime, it hands off to loadHiAnimeServers. For
 * adult, it resolves one video and turns its quality maps into streams. Any other mediaType
 * matches no branch, so the lists stay empty; all three flows are cleared first and _loading is
 * reset in finally.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.data.remote.model.EpornerSourceDetail

internal suspend fun loadStreamsCoroutine(viewModel: SourcesViewModel) {
    viewModel._loading.value = true
    viewModel._streams.value = emptyList()
    viewModel._providers.value = emptyList()

    try {
    when (viewModel.mediaType) {
        "movie" -> {
            val enabled = viewModel.getEnabledSources()
            viewModel.setSearchingProviders(enabled.toList())
            val found = mutableListOf<ChqStream>()
            // Collection suspends until the repository flow completes; each emission carries a
            // batch of streams and an optional status for one provider.
            viewModel.chqRepository.observeStreams(viewModel.mediaId, enabled).collect { (streams, status) ->
                status?.let { st ->
                    viewModel._providers.value = viewModel._providers.value.map {
                        // A status replaces the entry with the same name; a status whose name is
                        // not already in the list is dropped, not appended.
                        if (it.name == st.name) st else it
                    }
                }
                streams.forEach {
                    // Deduplicates across batches by hash, keeping the first seen: if two
                    // providers both return hash X, only the earlier stream stays.
                    if (found.any { existing -> existing.hash == it.hash }) return@forEach
                    found.add(it)
                }
                viewModel._streams.value = found.toList()
                // Runs for each DONE status that arrives while streams exist, so prefetch can be
                // requested several times in one load.
                if (status?.state == LoadStatus.DONE && viewModel._streams.value.isNotEmpty()) {
                    viewModel.prefetchTopStream(viewModel._streams.value, viewModel._providers.value)
                }
            }
        }
        "tv" -> {
            val enabled = viewModel.getEnabledSources()
            viewModel.setSearchingProviders(enabled.toList())
            val found = mutableListOf<ChqStream>()
            viewModel.chqRepository.observeStreamsPaged(viewModel.mediaId, viewModel.season, viewModel.episode, enabled).collect { (streams, status) ->
                status?.let { st ->
                    viewModel._providers.value = viewModel._providers.value.map {
                        if (it.name == st.name) st else it
                    }
                }
                streams.forEach {
                    if (found.any { existing -> existing.hash == it.hash }) return@forEach
                    found.add(it)
                }
                viewModel._streams.value = found.toList()
                if (status?.state == LoadStatus.DONE && viewModel._streams.value.isNotEmpty()) {
                    viewModel.prefetchTopStream(viewModel._streams.value, viewModel._providers.value)
                }
            }
        }
        "anime" -> {
            viewModel.loadHiAnimeServers()
        }
        "adult" -> {
            viewModel._providers.value = listOf(ProviderStatus("Eporner", LoadStatus.SEARCHING, 0))
            val response = viewModel.chqRepository.resolveVideo(viewModel.mediaId)
            // All quality maps merged into one, later entries replace earlier ones
            val allSources = mutableMapOf<String, EpornerSourceDetail>()
            // A null response or null sources leaves the map empty, ending with no streams and a
            // DONE count of 0.
            response?.sources?.values?.forEach { sourceMap ->
                allSources.putAll(sourceMap)
            }
            viewModel._streams.value = allSources.map { (quality, detail) ->
                ChqStream(
                    detail.labelShort ?: quality,
                    detail.src ?: "",
                    detail.labelShort ?: quality,
                    "mp4",
                    "mp4",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    1920,
                    null,
                )
            }
            viewModel._providers.value = listOf(ProviderStatus("Eporner", LoadStatus.DONE, viewModel._streams.value.size))
        }
    }
    } catch (e: Exception) {
        // Failures are ignored; loading ends in finally
    } finally {
        viewModel._loading.value = false
    }
}
