/*
 * Reapplies the selected subtitle, shifted in time when offset is not zero, then seeks back to
 * where playback was. A zero offset hands the stored SubtitleItem to PlayerScreens.applySubtitle
 * unchanged. Otherwise every timestamp in subtitleTextState is rewritten, the result goes to a
 * cache file through writeSubtitleFile, and a local item pointing at that file is applied. The
 * data source and HLS flag come from the states that loadStreamSource fills.
 */
package com.app.mlounge.ui.screens.player

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun resolveSubtitle(
    player: ExoPlayer,
    offset: Long,
    streamUrl: String,
    dataSourceState: MutableState<DefaultDataSource.Factory?>,
    subtitleTextState: MutableState<String?>,
    hlsState: MutableState<Boolean>,
    selectedSubtitle: MutableState<SubtitleItem?>,
    context: Context,
) {
    delay(500)
    // This position, read after the 500 ms pause, is the one sought back to at the end.
    val currentPos = player.currentPosition

    // A zero offset reuses the stored subtitle as is; selectedSubtitle must be non-null on either
    // path or !! throws.
    if (offset == 0L) {
        PlayerScreens.applySubtitle(
            player = player,
            streamUrl = streamUrl,
            isHls = hlsState.value,
            dataSource = dataSourceState.value,
            subtitle = selectedSubtitle.value!!,
        )
    } else {
        val rawSrt = subtitleTextState.value
        // Every HH:MM:SS,mmm or HH:MM:SS.mmm pattern in the text is shifted, keeping its
        // separator. With no stored text nothing is applied, though the final seek still runs.
        if (rawSrt != null) {
            // Shift every SRT timestamp by the offset in milliseconds
            val shiftedSrt = Regex("(\\d{2}):(\\d{2}):(\\d{2})([,.])(\\d{3})").replace(rawSrt) { match ->
                val h = match.groupValues[1]
                val m = match.groupValues[2]
                val s = match.groupValues[3]
                val sep = match.groupValues[4]
                val ms = match.groupValues[5].toLong()

                // Floor division keeps each remainder at 0 or above, so a negative offset borrows
                // from the next larger unit: 00:00:01,000 with offset -250 gives 00:00:00,750.
                val addedSecs = Math.floorDiv(offset, 1000L)
                // Example: 00:00:59,900 with offset 250 gives totalMs 1150, so finalMs is 150 and
                // one second carries into 60 seconds. That becomes one minute, giving
                // 00:01:00,150.
                var totalMs = ms + Math.floorMod(offset, 1000L)
                val extraSecs = totalMs / 1000
                val finalMs = totalMs % 1000

                var totalSeconds = s.toLong() + extraSecs + addedSecs
                val extraMins = Math.floorDiv(totalSeconds, 60L)
                val finalSeconds = Math.floorMod(totalSeconds, 60L)

                var totalMinutes = m.toLong() + extraMins
                val extraHrs = Math.floorDiv(totalMinutes, 60L)
                val finalMinutes = Math.floorMod(totalMinutes, 60L)

                // Hours have no upper bound, and %02d prints 100 as three digits.
                val finalHours = h.toLong() + extraHrs
                // A time shifted before the start clamps to 00:00:00,000.
                if (finalHours < 0) return@replace "00:00:00${sep}000"

                String.format(
                    "%02d:%02d:%02d%s%03d",
                    finalHours, finalMinutes, finalSeconds, sep, finalMs,
                )
            }

            // The write runs on the IO dispatcher, and each call replaces the previous shifted
            // file.
            val cacheFile =
                withContext(Dispatchers.IO) {
                    writeSubtitleFile(context, shiftedSrt)
                }
            // The new item keeps the selected label and language but points at the cache file
            // through a file URI.
            PlayerScreens.applySubtitle(
                player = player,
                streamUrl = streamUrl,
                isHls = hlsState.value,
                dataSource = dataSourceState.value,
                subtitle = SubtitleItem(
                    isLocal = true,
                    label = selectedSubtitle.value!!.label,
                    url = Uri.fromFile(cacheFile).toString(),
                    lang = selectedSubtitle.value!!.lang,
                ),
            )
        }
    }
    // After 300 ms, the player seeks back to the position captured before the subtitle was
    // applied.
    delay(300)
    player.seekTo(currentPos)
}
