/*
 * Pairs a provider name with its channel count, and both fields are nullable.
 */
package com.app.mlounge.data.remote.model

data class IptvProviderStats(
    val provider: String?,
    val count: Int?
)
