/*
 * Chooses how to handle a selected stream from the number of logged-in debrid providers. With
 * none, the raw url is played or downloaded. With one, the stream is unrestricted through that
 * provider. With more than one, the user is shown a service picker.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.model.ChqStream

// SourcesViewModel — resolve a stream: show debrid picker or play directly
internal class ResolveStreamCoroutine(
    private val vm: SourcesViewModel,
    private val stream: ChqStream,
) {
    suspend operator fun invoke() {
        val providers = vm.getLoggedInProviders()
        when {
            providers.isEmpty() -> {
                // In download mode the raw url goes straight to startDownload. Otherwise a
                // PlayEvent is emitted, preferring streamType over type.
                if (vm.mode == "download") vm.startDownload(stream.url, stream)
                else vm._streamEvents.emit(
                    PlayEvent(
                        url = stream.url,
                        title = vm.title,
                        headers = stream.headers,
                        streamType = stream.streamType ?: stream.type,
                        tmdbId = vm.numericId,
                        contentType = vm.mediaType,
                        season = vm.season,
                        episode = vm.episode,
                    )
                )
            }

            providers.size == 1 -> {
                vm.unrestrictStream(stream, providers.first())
            }

            else -> {
                // Replaces the resolve state and stores the stream as pending, together with every
                // logged-in provider to choose from.
                vm._resolveStates.value = DebridUnrestrictState(
                    showServicePicker = true,
                    pendingStream     = stream,
                    availableServices = providers,
                )
            }
        }
    }
}
