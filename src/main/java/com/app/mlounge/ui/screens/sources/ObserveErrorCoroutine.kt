package com.app.mlounge.ui.screens.sources

import android.content.Context

import com.app.mlounge.ui.screens.livetv.ToastCollector
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

class ObserveErrorCoroutine(val viewModel: SourcesViewModel, val context: Context, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {

    /**
     * This suspends until messageFlow completes or the caller is cancelled.
     */
    suspend fun run() {
        // Each message carries its own text ("Download started"), shown as it is.
        viewModel.messageFlow.map { (it as SourcesViewModel.Message.ShowSnackbar).message }
            .collect(ToastCollector(context, 0))
    }

    /** As the sources screen's effect body. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
