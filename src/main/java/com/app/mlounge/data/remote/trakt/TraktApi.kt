/*
 * Declares the Retrofit calls to Trakt's API: OAuth device-flow login and token upkeep, account
 * settings, and reading or changing watch history and watchlist. A login first calls
 * getDeviceCode, then repeats pollDeviceToken until a token arrives; refreshToken and revokeToken
 * later manage that token. Every other call passes the caller's Authorization value through as
 * given, so the caller builds the full header string. Instances come from create, which adds the
 * version and key headers to each request.
 */
package com.app.mlounge.data.remote.trakt

import com.app.mlounge.data.remote.NetworkModule
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface TraktApi {

    // --- OAuth Device Flow ---

    @POST("oauth/device/code")
    suspend fun getDeviceCode(
        @Body request: TraktDeviceCodeRequest
    ): TraktDeviceCodeResponse

    /**
     * Wrapped in Response so a poll the user has not yet approved comes back as a non-2xx status
     * to inspect, rather than a thrown HttpException.
     */
    @POST("oauth/device/token")
    suspend fun pollDeviceToken(
        @Body request: TraktDeviceTokenRequest
    ): Response<TraktTokenResponse>

    /**
     * Unwrapped return type: any non-2xx answer throws instead of returning.
     */
    @POST("oauth/token")
    suspend fun refreshToken(
        @Body request: TraktRefreshTokenRequest
    ): TraktTokenResponse

    @POST("oauth/revoke")
    suspend fun revokeToken(
        @Body request: TraktRevokeRequest
    ): Response<Unit>

    // --- User ---

    @GET("users/settings")
    suspend fun getUserSettings(
        @Header("Authorization") bearerToken: String
    ): TraktUserSettings

    // --- Sync: Watch History ---

    @GET("sync/history/{type}")
    suspend fun getHistory(
        @Header("Authorization") bearerToken: String,
        @Path("type") type: String = "movies,shows",
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 100
    ): Response<List<TraktHistoryItem>>

    /**
     * The same TraktSyncRequest shape serves adding here and removing below, and the watchlist
     * pair too.
     */
    @POST("sync/history")
    suspend fun addToHistory(
        @Header("Authorization") bearerToken: String,
        @Body request: TraktSyncRequest
    ): TraktSyncResponse

    @POST("sync/history/remove")
    suspend fun removeFromHistory(
        @Header("Authorization") bearerToken: String,
        @Body request: TraktSyncRequest
    ): TraktSyncResponse

    // --- Sync: Watchlist ---

    @GET("sync/watchlist/{type}")
    suspend fun getWatchlist(
        @Header("Authorization") bearerToken: String,
        @Path("type") type: String = "movies,shows",
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 100
    ): Response<List<TraktWatchlistItem>>

    @POST("sync/watchlist")
    suspend fun addToWatchlist(
        @Header("Authorization") bearerToken: String,
        @Body request: TraktSyncRequest
    ): TraktSyncResponse

    @POST("sync/watchlist/remove")
    suspend fun removeFromWatchlist(
        @Header("Authorization") bearerToken: String,
        @Body request: TraktSyncRequest
    ): TraktSyncResponse

    // --- Sync: Activity ---

    @GET("sync/last_activities")
    suspend fun getLastActivities(
        @Header("Authorization") bearerToken: String
    ): TraktLastActivities

    /**
     * newBuilder keeps the given client's pool and settings, but the interceptor lands only on the
     * copy, so the client passed in stays unchanged.
     */
    companion object {
        const val BASE_URL = "https://api.trakt.tv/"

        /** Every call carries the API version and the app's client id, as Trakt requires. */
        @JvmStatic
        fun create(client: OkHttpClient): TraktApi = NetworkModule.provideApi(
            client.newBuilder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("trakt-api-version", "2")
                    .header("trakt-api-key", TraktManager.CLIENT_ID).build())
            }.build(),
            BASE_URL, TraktApi::class.java,
        )
    }
}
