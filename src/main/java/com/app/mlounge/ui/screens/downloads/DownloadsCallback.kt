/*
 * Wraps single actions as function-typed classes that capture their inputs at construction and run
 * when invoked. The play, subtitle and open callbacks forward captured data to a caller's lambda,
 * while the channel and stream callbacks launch coroutines in the view model's own scope, tying
 * that work to the view model rather than the caller.
 */
package com.app.mlounge.ui.screens.downloads

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.data.remote.model.IptvChannel
import com.app.mlounge.ui.screens.player.SubtitleItem
import com.app.mlounge.ui.viewmodel.ChannelsViewModel
import com.app.mlounge.ui.viewmodel.ChannelStreamCoroutine
import com.app.mlounge.ui.viewmodel.PlayStreamCoroutine
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import com.app.mlounge.ui.viewmodel.TorrentStreamCoroutine
import java.io.File
import kotlinx.coroutines.launch

internal class DownloadPlayCallback(
    private val item: DownloadEntity,
    private val onPlay: (String, String, Int?, Int?, Int?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A download with no file path is ignored and onPlay is never called.
        val path = item.filePath ?: return
        // Content URIs are played as they are, plain file paths become file:// URIs
        val playbackUrl = if (path.startsWith("content://")) path else Uri.fromFile(File(path)).toString()
        onPlay(playbackUrl, item.title, item.tmdbId, item.season, item.episode)
    }
}

internal class ChannelPlayCallback(
    private val channelsVm: ChannelsViewModel,
    private val channel: IptvChannel
) : () -> Unit {
    override fun invoke() {
        channelsVm.viewModelScope.launch(
            block = ChannelStreamCoroutine(channelsVm, channel, null)
        )
    }
}

internal class SubtitleSelectCallback(
    private val playAction: (SubtitleItem) -> Unit,
    private val item: SubtitleItem
) : () -> Unit {
    override fun invoke() {
        playAction(item)
    }
}

internal class ChannelOpenCallback(
    private val onOpen: (String, String) -> Unit,
    private val channel: IptvChannel
) : () -> Unit {
    override fun invoke() {
        val url = channel.url
        // A null channel name is passed on as an empty string.
        val name = channel.name ?: ""
        onOpen(url, name)
    }
}

internal class StreamSelectCallback(
    private val sourcesVm: SourcesViewModel,
    private val stream: ChqStream
) : () -> Unit {
    override fun invoke() {
        // Torrent handling is chosen when isTorrent is true or streamType is "torrent", so a null
        // isTorrent still counts as torrent if the type says so.
        if (stream.isTorrent != true && stream.streamType != "torrent") {
            // Only non-torrent streams honour download mode; torrent streams always go through
            // TorrentStreamCoroutine.
            if (sourcesVm.mode == "download") {
                sourcesVm.startDownload(stream.url, stream)
            } else {
                sourcesVm.viewModelScope.launch(
                    block = PlayStreamCoroutine(sourcesVm, stream, null)
                )
            }
        } else {
            sourcesVm.viewModelScope.launch(
                block = TorrentStreamCoroutine(sourcesVm, stream, null)
            )
        }
    }
}
