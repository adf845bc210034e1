/*
 * Holds an optional total count and an optional list of channels.
 */
package com.app.mlounge.data.remote.api

data class VavooChannelsResponse(
    val total: Int?,
    val channels: List<VavooChannel>?
)
