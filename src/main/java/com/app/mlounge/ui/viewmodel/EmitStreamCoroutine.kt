/*
 * Builds a PlayEvent from one stream plus the view model's title, id, media type and episode
 * fields, and emits it on the view model's stream events.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.model.ChqStream

internal class EmitStreamCoroutine(
    private val vm: SourcesViewModel,
    private val stream: ChqStream,
) {
    suspend operator fun invoke() {
        // The stream's own streamType wins, and its type is used only when streamType is null.
        vm._streamEvents.emit(
            PlayEvent(
                url        = stream.url,
                title      = vm.title,
                headers    = stream.headers,
                streamType = stream.streamType ?: stream.type,
                tmdbId     = vm.numericId,
                contentType = vm.mediaType,
                season     = vm.season,
                episode    = vm.episode,
            )
        )
    }
}
