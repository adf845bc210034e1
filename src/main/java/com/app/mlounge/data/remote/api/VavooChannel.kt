/*
 * Holds one channel's name, url, group and poster, each possibly null.
 */
package com.app.mlounge.data.remote.api

data class VavooChannel(
    val name: String?,
    val url: String?,
    val group: String?,
    val poster: String?
)
