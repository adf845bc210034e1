/*
 * Queries a remote subtitle search API for tmdbId, season and episode through Retrofit with a Gson
 * converter, over an OkHttp client with 60-second connect and read timeouts. Each invocation
 * builds a new client and API instance, and the base URL is passed through ApiHosts.url before
 * use.
 */
package com.app.mlounge.ui.screens.player

import com.app.mlounge.data.remote.api.WyzieSubsApi
import com.app.mlounge.data.remote.model.WyzieSubtitle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SubtitleSearchCoroutine(
    val tmdbId: Int,
    val season: Int,
    val episode: Int
) : suspend (CoroutineScope) -> List<WyzieSubtitle> {
    override suspend fun invoke(scope: CoroutineScope): List<WyzieSubtitle> {
                val client = OkHttpClient.Builder().apply { connectTimeout(60, TimeUnit.SECONDS); readTimeout(60, TimeUnit.SECONDS) }.build()
                val api = Retrofit.Builder()
                    .baseUrl(com.app.mlounge.data.remote.ApiHosts.url("https://sub.wyzie.io/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(WyzieSubsApi::class.java)
                // Non-positive season/episode values mean "not set"
                return api.searchSubtitles(tmdbId, if (season > 0) season else null, if (episode > 0) episode else null)
    }
}
