package com.app.mlounge.ui.screens.downloads

import com.app.mlounge.TestGraph
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.ui.viewmodel.DownloadsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadRetryTest {
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    @Test
    fun retryQueuesAFailedDownloadAgainAndItCompletes() = runBlocking {
        val vm = graph.viewModel<DownloadsViewModel>()
        val manager = vm.downloadManager
        val link = graph.server.baseUrl + "api.real-debrid.com/dl/0123456789abcdef0123456789abcdef01234567/0/Night.Harbor.mkv"
        val failed = DownloadEntity(
            5L, link, "Night Harbor.mp4", "Night Harbor", "movie", "movie_7", null, "1080p", null, "failed", 40, 100, 48000,
            null, null, 1L, null, 7, 0, 0, "Connection timed out",
        )
        manager.dao.insert(failed)
        DownloadRemoveAction(vm, failed, 1).invoke()
        val row = withTimeout(20_000) { manager.downloadsFlow.first { it.singleOrNull()?.status == "completed" } }.single()
        assertEquals(100 to null, row.progress to row.failureReason)
    }
}
