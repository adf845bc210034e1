/*
 * Streams a game's ROM from the API into a roms folder under the app's files directory, publishing
 * a downloading flag and progress on the view model and reporting success or failure through
 * onResult; the class forwards to that function as a coroutine body.
 */
package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.app.mlounge.data.remote.model.GamePlatform
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

suspend fun downloadRom(
    viewModel: RomLibraryViewModel,
    platform: GamePlatform,
    gameSlug: String,
    onResult: (Boolean) -> Unit
) {
    viewModel._downloading.value = true
    viewModel._downloadProgress.value = 0f
    try {
        val body: ResponseBody = viewModel.chqRepo.api.downloadRom(platform.apiPath, gameSlug)
        val dir = File(viewModel.appContext.filesDir, "roms").also { it.mkdirs() }
        // The file is named after the game slug plus the platform's ROM extension.
        val outFile = File(dir, "$gameSlug${platform.romExtension}")
        // Rejects a slug whose resolved path leaves the roms folder, such as one containing "../";
        // the separator suffix stops a sibling like "roms2" from passing the prefix check.
        if (!outFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            throw IllegalArgumentException("Invalid game slug: $gameSlug")
        }
        // The blocking stream copy runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val total = body.contentLength()
            body.byteStream().use { input ->
                outFile.outputStream().use { output ->
                    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                    var read: Int
                    var copied = 0L
                    while (input.read(buf).also { read = it } != -1) {
                        output.write(buf, 0, read)
                        copied += read
                        // Progress is set only when the length is known, since contentLength is -1
                        // when it is not; e.g. 512 of 2048 bytes gives 0.25.
                        if (total > 0) viewModel._downloadProgress.value = (copied.toFloat() / total).coerceIn(0f, 1f)
                    }
                }
            }
        }
        // Set to 1 after the copy so an unknown-length download still ends at full progress.
        viewModel._downloadProgress.value = 1f
        onResult(true)
    } catch (e: Exception) {
        viewModel._errorMessage.value = "Download failed: ${e.message}"
        onResult(false)
    } finally {
        viewModel._downloading.value = false
    }
}

/**
 * Downloads a ROM, as a coroutine body.
 */
class RomDownloader(private val viewModel: RomLibraryViewModel, private val platform: GamePlatform, private val gameSlug: String, private val onResult: (Boolean) -> Unit, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        downloadRom(viewModel, platform, gameSlug, onResult)
    }
}
