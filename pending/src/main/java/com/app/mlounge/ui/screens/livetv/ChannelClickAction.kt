package com.app.mlounge.ui.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.remote.model.Game
import com.app.mlounge.data.remote.model.IptvChannel
import com.app.mlounge.ui.viewmodel.ChannelStreamCoroutine
import com.app.mlounge.ui.viewmodel.ChannelsViewModel
import kotlinx.coroutines.launch

/**
 * Mode 0 plays an IPTV channel; any other mode opens a game for the system chosen in the state.
 */
class ChannelClickAction(
    private val channelProps: Any,
    private val channel: Any,
    private val onPlay: Any,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        if (mode == 0) {
            // Mode 0 expects channelProps to be the ChannelsViewModel, channel an IptvChannel and
            // onPlay a four-argument callback. Any other type throws ClassCastException.
            val viewModel = channelProps as ChannelsViewModel
            val channelItem = channel as IptvChannel
            // The stream coroutine is launched and not awaited, so playback below starts straight
            // away.
            viewModel.viewModelScope.launch(block = ChannelStreamCoroutine(viewModel, channelItem, null))
            val url = channelItem.url
            // vavoo.to links are played through the stream proxy
            val streamUrl =
                if (kotlin.text.g.m0(url, "vavoo.to", false)) m.q(
                    "https://stream-proxy.example/api/vavoo/stream?url=",
                    channelItem.url
                ) else channelItem.url
            (onPlay as Function4<String, String?, String?, String?, Unit>).invoke(
                streamUrl,
                channelItem.name,
                null,
                null
            )
        } else {
            // A state value of 0 picks snes and every other value picks sega-genesis. The value
            // must be an Int or the cast throws.
            val systemId = if ((onPlay as MutableState<Any?>).value as Int == 0) "snes" else "sega-genesis"
            val slug = (channel as Game).slug
            (channelProps as Function2<String, String?, Unit>).invoke(systemId, slug)
        }
    }
}
