/*
 * Holds one IPTV channel; only url is required, and the name, provider, logo and group may be
 * missing.
 */
package com.app.mlounge.data.remote.model

data class IptvChannel(
    val name: String?,
    val provider: String?,
    val url: String,
    val logo: String?,
    val group: String?
)
