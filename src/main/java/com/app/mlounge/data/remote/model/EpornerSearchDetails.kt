/*
 * Holds one page of search results parsed from JSON; SerializedName maps the snake_case keys, and
 * any field may be null.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class EpornerSearchDetails(
    @SerializedName("total_count") val totalCount: Int?,
    @SerializedName("total_pages") val totalPages: Int?,
    val page: Int?,
    @SerializedName("per_page") val perPage: Int?,
    val videos: List<EpornerVideo>?
)
