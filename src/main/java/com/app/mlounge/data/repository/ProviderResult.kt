package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.model.ChqStream

/** Result of querying one stream provider */
data class ProviderResult(
    val providerName: String,
    val streams: List<ChqStream> = emptyList(),
    val hasResponded: Boolean = false
)
