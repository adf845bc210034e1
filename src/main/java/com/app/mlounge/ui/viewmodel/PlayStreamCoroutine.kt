/*
 * Two ways to start a stream: playStreamCoroutine passes the stream and a debrid provider to
 * unrestrictStream, while PlayStreamCoroutine, when invoked, runs EmitStreamCoroutine for the
 * stream and ignores its scope.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.app.mlounge.data.remote.model.ChqStream

internal suspend fun playStreamCoroutine(viewModel: SourcesViewModel, stream: ChqStream, provider: DebridProvider) {
    viewModel.unrestrictStream(stream, provider)
}

/**
 * Plays a direct stream as given, as a coroutine body.
 */
class PlayStreamCoroutine(private val viewModel: SourcesViewModel, private val stream: ChqStream, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EmitStreamCoroutine(viewModel, stream)()
    }
}
