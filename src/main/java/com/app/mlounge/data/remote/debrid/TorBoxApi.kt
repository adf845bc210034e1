/*
 * Declares the Retrofit endpoints for TorBox, which create builds on a given OkHttp client. Every
 * call but requestTorrentDownload sends the key as a Bearer header; that one sends the raw key as
 * the token query parameter. A torrent is added with createTorrent and looked up through mylist. A
 * file's link is then requested by torrent id and file id.
 */
package com.app.mlounge.data.remote.debrid

import com.app.mlounge.data.remote.NetworkModule
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The TorBox API (base URL [TorBoxApi.BASE_URL]); auth is the whole "Bearer <key>" header value. */
interface TorBoxApi {

    @GET("user/me")
    suspend fun getUserInfo(@Header("Authorization") auth: String): TorBoxUserInfo

    /**
     * Takes a ready multipart body; this interface adds no parts of its own.
     */
    @POST("torrents/createtorrent")
    suspend fun createTorrent(
        @Header("Authorization") auth: String,
        @Body body: MultipartBody
    ): TorBoxCreateTorrentResponse

    /**
     * Same path as getTorrentInfo; leaving out id gives the list shape of the reply.
     */
    @GET("torrents/mylist")
    suspend fun getTorrentList(
        @Header("Authorization") auth: String,
        @Query("bypass_cache") bypassCache: Boolean
    ): TorBoxTorrentListResponse

    /** One torrent; bypassCache asks the server for fresh data instead of its cache. */
    @GET("torrents/mylist")
    suspend fun getTorrentInfo(
        @Header("Authorization") auth: String,
        @Query("id") id: Int,
        @Query("bypass_cache") bypassCache: Boolean
    ): TorBoxTorrentInfoResponse

    /**
     * There is no Authorization header here: the key travels in the URL as token, so the raw key
     * without "Bearer " is passed.
     */
    @GET("torrents/requestdl")
    suspend fun requestTorrentDownload(
        @Query("token") apiKey: String,
        @Query("torrent_id") torrentId: Int,
        @Query("file_id") fileId: Int,
        @Query("zip_link") zip: Boolean
    ): TorBoxRequestDlResponse

    companion object {
        const val BASE_URL = "https://api.torbox.app/v1/api/"

        @JvmStatic
        fun create(client: OkHttpClient): TorBoxApi = NetworkModule.provideApi(client, BASE_URL, TorBoxApi::class.java)
    }
}
