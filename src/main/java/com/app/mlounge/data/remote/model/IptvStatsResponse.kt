/*
 * Wraps the per-provider IptvProviderStats entries in a nullable list.
 */
package com.app.mlounge.data.remote.model

data class IptvStatsResponse(
    val providers: List<IptvProviderStats>?
)
