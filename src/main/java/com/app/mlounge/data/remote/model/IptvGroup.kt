/*
 * Holds one IPTV channel group with its name, channel count and provider, all nullable.
 */
package com.app.mlounge.data.remote.model

data class IptvGroup(
    val name: String?,
    val count: Int?,
    val provider: String?
)
