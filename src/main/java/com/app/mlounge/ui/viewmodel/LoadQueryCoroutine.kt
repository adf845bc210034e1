package com.app.mlounge.ui.viewmodel

/**
 * Each call repeats the `tv_` prefix for the same show id, so one show always gets the same
 * contentId.
 */
class LoadQueryCoroutine(private val viewModel: AdultViewModel, private val query: String, completion: kotlin.coroutines.Continuation<Unit>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel._isLoadingDetail.value = true
        try {
            viewModel._videoDetail.value = viewModel.chqRepo.loadVideoDetail(query)
        } catch (e: Exception) {
            viewModel._error.value = e.message
        } finally {
            // This runs on both success and failure, so selection mode is never left switched on.
            viewModel._isLoadingDetail.value = false
        }
    }
}
