/*
 * Declares the Premiumize REST calls as a Retrofit interface: account check, direct download,
 * transfer creation and listing, and folder listing. Every call sends the API key as the "apikey"
 * query parameter. The companion's create passes the OkHttp client and base URL to
 * NetworkModule.provideApi.
 */
package com.app.mlounge.data.remote.debrid

import com.app.mlounge.data.remote.NetworkModule
import okhttp3.OkHttpClient
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PremiumizeApi {

    @GET("account/info")
    suspend fun checkApiKey(@Query("apikey") apiKey: String): PremiumizeUserInfo

    @FormUrlEncoded
    @POST("transfer/directdl")
    suspend fun directDownload(
        @Query("apikey") apiKey: String,
        @Field("src") magnetUrl: String
    ): PremiumizeDirectDlResponse

    @FormUrlEncoded
    @POST("transfer/create")
    suspend fun createTransfer(
        @Query("apikey") apiKey: String,
        @Field("src") magnetUrl: String
    ): PremiumizeTransferResponse

    @GET("transfer/list")
    suspend fun getTransfers(
        @Query("apikey") apiKey: String
    ): PremiumizeTransferList

    @GET("folder/list")
    suspend fun getFolderList(
        @Query("apikey") apiKey: String,
        @Query("id") id: String? = null
    ): PremiumizeFolderListResponse

    companion object {
        /**
         * The trailing slash matters because Retrofit requires base URLs to end in "/".
         */
        const val BASE_URL = "https://www.premiumize.me/api/"

        @JvmStatic
        fun create(client: OkHttpClient): PremiumizeApi = NetworkModule.provideApi(client, BASE_URL, PremiumizeApi::class.java)
    }
}
