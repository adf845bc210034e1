/*
 * Pairs a resolved url with an optional map of string headers.
 */
package com.app.mlounge.data.remote.api

data class VavooResolveResponse(
    val url: String?,
    val headers: Map<String, String>?
)
