package com.app.mlounge.ui.screens.livetv

import android.content.Context
import com.app.mlounge.ui.viewmodel.ChannelsViewModel
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's events and hands them to a [ToastCollector]. */
class ChannelCollector(
    private val viewModel: ChannelsViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or this coroutine is cancelled. Each event goes to
        // a mode 0 ToastCollector.
        viewModel.events.collect(ToastCollector(context, 0))
    }
}
