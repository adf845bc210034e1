/*
 * Coroutine body that resolves a torrent stream by building a ResolveStreamCoroutine for the same
 * view model and stream and invoking it within this suspend call.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.app.mlounge.data.remote.model.ChqStream

/**
 * Resolves a torrent stream through the logged-in debrid services, as a coroutine body.
 */
class TorrentStreamCoroutine(private val viewModel: SourcesViewModel, private val stream: ChqStream, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ResolveStreamCoroutine(viewModel, stream)()
    }
}
