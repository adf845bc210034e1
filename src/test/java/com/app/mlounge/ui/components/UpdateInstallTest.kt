package com.app.mlounge.ui.components

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.app.mlounge.TestGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateInstallTest {
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theDownloadedApkGoesToTheInstallerThroughTheFileProvider() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val info = UpdateChecker.check()!!
        val error = mutableStateOf<Any?>(null)
        val downloading = mutableStateOf<Any?>(false)
        val progress = mutableFloatStateOf(0f)
        LoadTask(app, info, error, downloading, progress).invoke()
        graph.awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(false to 1f, downloading.value to progress.floatValue)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("content://com.app.mlounge.fileprovider/updates/update.apk", intent.data.toString())
        assertEquals(null, error.value)
    }
}
