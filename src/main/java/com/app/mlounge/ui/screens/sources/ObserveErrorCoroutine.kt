package com.app.mlounge.ui.screens.sources

import android.content.Context

import com.app.mlounge.ui.screens.livetv.ToastCollector
import com.app.mlounge.ui.viewmodel.SourcesViewModel

class ObserveErrorCoroutine(val viewModel: SourcesViewModel, val context: Context) {

    /**
     * This suspends until messageFlow completes or the caller is cancelled.
     */
    suspend fun run() {
        viewModel.messageFlow
            .collect(ToastCollector(context, 1))
    }
}
