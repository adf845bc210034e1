/*
 * Passes every emitted value straight to [downstream], unchanged and in order. [id] and
 * [viewModel] are kept as fields, but emit reads neither of them.
 */
package androidx.compose.foundation.interaction

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that DelegatingFlow wraps its downstream in: id 5 with a PrefsViewModel, 7 with a
 * DiscoverViewModel. Each value goes on to [downstream] as it comes; [viewModel] is kept.
 */
class DelegatingCollector(
    @JvmField val id: Int,
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val viewModel: ViewModel
) : FlowCollector<Any?> {
    /**
     * Suspends for as long as the downstream emit suspends.
     */
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
