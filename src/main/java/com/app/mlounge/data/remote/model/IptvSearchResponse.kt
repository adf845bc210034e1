/*
 * Carries a search result: the query, provider and group values, a total, and a nullable
 * IptvChannel list.
 */
package com.app.mlounge.data.remote.model

data class IptvSearchResponse(
    val query: String?,
    val provider: String?,
    val group: String?,
    val total: Int?,
    val channels: List<IptvChannel>?
)
