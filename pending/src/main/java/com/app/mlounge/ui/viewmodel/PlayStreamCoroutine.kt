package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.model.ChqStream

/**
 * Delegates to unrestrictStream and suspends until it returns.
 */
internal suspend fun playStreamCoroutine(viewModel: SourcesViewModel, stream: ChqStream, provider: Provider2) {
    viewModel.unrestrictStream(stream, provider)
}
