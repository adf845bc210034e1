/*
 * Collects every event from the view model's streamEventsFlow and passes each one to a
 * PlayEventCollector built around action. invoke only delegates to run, so the coroutine keeps
 * running while the flow emits and the caller's scope is active.
 */
package com.app.mlounge.ui.screens.sources

import androidx.compose.foundation.text.input.internal.PlayEventCollector

import com.app.mlounge.ui.viewmodel.SourcesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CollectEffectCoroutine(val viewModel: SourcesViewModel, val action: Function7<String, String, Map<String, String>?, String?, Int, Int, Int, Unit>, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {

    suspend fun run() {
        viewModel
            .streamEventsFlow
            .collect(PlayEventCollector(4, action))
    }

    /** As the sources screen's effect body. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
