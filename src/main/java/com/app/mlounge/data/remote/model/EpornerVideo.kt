/*
 * Models one video search result. getBestThumb drops thumbs without a src and keeps the widest,
 * with a null width counting as 0 and ties going to the first in list order. If none is left, it
 * falls back to defaultThumb's src.
 */
package com.app.mlounge.data.remote.model

import com.google.gson.annotations.SerializedName

data class EpornerVideo(
    val id: String,
    val title: String?,
    val keywords: String?,
    val views: Long?,
    val rate: String?,
    val added: String?,
    @SerializedName("length_min") val lengthMin: String?,
    @SerializedName("default_thumb") val defaultThumb: EpornerThumb?,
    val thumbs: List<EpornerThumb>?,
    val url: String?
) {
    /** The widest thumbnail, else the default one. */
    fun getBestThumb(): String? = thumbs?.filter { it.src != null }?.maxByOrNull { it.width ?: 0 }?.src ?: defaultThumb?.src

    /**
     * Returns the raw length_min string unchanged, so any formatting is left to the caller.
     */
    fun getDuration(): String? = lengthMin
}
