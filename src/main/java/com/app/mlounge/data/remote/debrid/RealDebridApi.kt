/*
 * Declares the Retrofit endpoints for Real-Debrid, which create builds on a given OkHttp client
 * with BASE_URL. Sign-in runs getDeviceCode, then getDeviceCredentials until approved, then
 * getToken. Magnet playback runs addMagnet, then getTorrentInfo, selectFiles, getTorrentInfo again
 * until the torrent is downloaded, and finally unrestrictLink on one of its links.
 */
package com.app.mlounge.data.remote.debrid

import com.app.mlounge.data.remote.NetworkModule
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The Real-Debrid OAuth device flow and REST API; auth is the whole "Bearer <token>" header value. */
interface RealDebridApi {

    /**
     * newCredentials defaults to "yes", so callers pass only the client id.
     */
    @GET("oauth/v2/device/code")
    suspend fun getDeviceCode(
        @Query("client_id") clientId: String,
        @Query("new_credentials") newCredentials: String = "yes"
    ): RealDebridDeviceCode

    /** Not successful until the user has approved the code, so the status is left to the caller. */
    @GET("oauth/v2/device/credentials")
    suspend fun getDeviceCredentials(
        @Query("client_id") clientId: String,
        @Query("code") deviceCode: String
    ): Response<RealDebridCredentials>

    /**
     * Form-encoded. grantType defaults to DEVICE_GRANT, and the manager calls this both with the
     * device code and, on refresh, with the refresh token in code.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    suspend fun getToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") code: String,
        @Field("grant_type") grantType: String = DEVICE_GRANT
    ): RealDebridToken

    /**
     * These calls return the body type directly, so Retrofit throws HttpException on a non-2xx
     * status instead of returning it; the manager wraps them in try.
     */
    @GET("rest/1.0/user")
    suspend fun getUser(@Header("Authorization") auth: String): RealDebridUser

    /**
     * magnet is a whole magnet URI; the reply carries only the new torrent's id.
     */
    @FormUrlEncoded
    @POST("rest/1.0/torrents/addMagnet")
    suspend fun addMagnet(
        @Header("Authorization") auth: String,
        @Field("magnet") magnet: String
    ): RealDebridTorrent

    /**
     * The id is the one addMagnet returned; the path segment is filled from it.
     */
    @GET("rest/1.0/torrents/info/{id}")
    suspend fun getTorrentInfo(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): RealDebridTorrent

    /** files is "all" or a comma-separated list of file ids. */
    @FormUrlEncoded
    @POST("rest/1.0/torrents/selectFiles/{id}")
    suspend fun selectFiles(
        @Header("Authorization") auth: String,
        @Path("id") id: String,
        @Field("files") files: String
    ): Response<Unit>

    /**
     * link is one of the hoster links from a downloaded torrent; the reply's download field is the
     * direct link.
     */
    @FormUrlEncoded
    @POST("rest/1.0/unrestrict/link")
    suspend fun unrestrictLink(
        @Header("Authorization") auth: String,
        @Field("link") link: String
    ): RealDebridUnrestrictedLink

    /**
     * BASE_URL ends in a slash, so the relative paths above resolve under it.
     */
    companion object {
        const val BASE_URL = "https://api.real-debrid.com/"
        /**
         * Sent as grant_type for both the first token and every refresh.
         */
        const val DEVICE_GRANT = "http://oauth.net/grant_type/device/1.0"

        @JvmStatic
        fun create(client: OkHttpClient): RealDebridApi = NetworkModule.provideApi(client, BASE_URL, RealDebridApi::class.java)
    }
}
