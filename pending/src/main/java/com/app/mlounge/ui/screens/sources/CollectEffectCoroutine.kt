package com.app.mlounge.ui.screens.sources

import androidx.compose.foundation.text.input.internal.b

import com.app.mlounge.ui.viewmodel.SourcesViewModel

class CollectEffectCoroutine(val viewModel: SourcesViewModel, val action: Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>) {

    /**
     * This suspends for as long as the flow keeps emitting, and cancelling the caller's coroutine
     * stops it.
     */
    suspend fun run() {
        viewModel
            .streamEventsFlow
            .collect(b(4, action))
    }

}
