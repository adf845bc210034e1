/*
 * Declares a Retrofit endpoint that searches subtitles by numeric id, optionally narrowed by
 * season and episode.
 */
package com.app.mlounge.data.remote.api

import com.app.mlounge.data.remote.model.WyzieSubtitle
import retrofit2.http.GET
import retrofit2.http.Query

interface WyzieSubsApi {
    @GET("search")
    suspend fun searchSubtitles(
        @Query("id") id: Int,
        @Query("season") season: Int? = null,
        @Query("episode") episode: Int? = null,
        @Query("key") key: String = API_KEY
    ): List<WyzieSubtitle>

    companion object {
        const val BASE_URL = "https://sub.wyzie.io/"
        const val API_KEY = "YOUR_WYZIE_API_KEY"
    }
}
