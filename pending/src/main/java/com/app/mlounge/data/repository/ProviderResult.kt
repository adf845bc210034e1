package com.app.mlounge.data.repository

/** Result of querying one stream provider */
data class ProviderResult(
    val providerName: String,
    val streams: List<ServerStreamFrame> = emptyList(),
    val success: Boolean = false
)
