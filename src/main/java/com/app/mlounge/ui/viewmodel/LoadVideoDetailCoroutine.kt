/*
 * Fetches one video's detail from chqRepo into AdultViewModel's videoDetail, with isLoadingDetail
 * on meanwhile. It runs through invoke, which ignores its scope, or through run from any suspend
 * code. Its error goes to the same flow searchPorn uses, replacing any search error.
 */
package com.app.mlounge.ui.viewmodel

/**
 * Loads the detail of the video with the given id, as a coroutine body; a failure keeps the
 * earlier detail and sets the error.
 */
class LoadVideoDetailCoroutine(private val viewModel: AdultViewModel, private val videoId: String, completion: kotlin.coroutines.Continuation<Unit>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel._isLoadingDetail.value = true
        try {
            viewModel._videoDetail.value = viewModel.chqRepo.loadVideoDetail(videoId)
        } catch (e: Exception) {
            viewModel._error.value = e.message
        } finally {
            // This runs on both success and failure, so detail loading is never left switched on.
            viewModel._isLoadingDetail.value = false
        }
    }
}
