/*
 * Detail record for one video with the same fields as EpornerVideo except url, and without its
 * thumbnail helpers; it sits inside EpornerVideoDetailJsonWrapper.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class EpornerVideoDetail(
    val id: String,
    val title: String?,
    val keywords: String?,
    val views: Long?,
    val rate: String?,
    val added: String?,
    @SerializedName("length_min") val lengthMin: String?,
    @SerializedName("default_thumb") val defaultThumb: EpornerThumb?,
    val thumbs: List<EpornerThumb>?
)
