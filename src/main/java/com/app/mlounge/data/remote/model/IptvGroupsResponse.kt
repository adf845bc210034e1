/*
 * Wraps a nullable list of IptvGroup entries, so callers must handle the list being absent.
 */
package com.app.mlounge.data.remote.model

data class IptvGroupsResponse(
    val groups: List<IptvGroup>?
)
