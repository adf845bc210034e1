/*
 * Holds the TmdbMultiResult cast and crew lists for one id, and either list may be null.
 */
package com.app.mlounge.data.remote.model

data class TmdbCombinedCreditsResponse(
    val id: Int,
    val cast: List<TmdbMultiResult>?,
    val crew: List<TmdbMultiResult>?
)
