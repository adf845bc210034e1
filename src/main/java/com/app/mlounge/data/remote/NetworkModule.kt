/*
 * Every provider funnels through provideApi, which builds a new Retrofit around the passed client
 * and asks it for a proxy of the service interface, with Gson parsing bodies.
 */
package com.app.mlounge.data.remote

import com.app.mlounge.data.remote.api.ChqApi
import com.app.mlounge.data.remote.api.TmdbApi
import com.app.mlounge.data.remote.api.WyzieSubsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The singleton graph's network bindings: one OkHttpClient shared by every Retrofit API. Each base
 * URL goes through [ApiHosts], so one setting points them all at another host.
 */
object NetworkModule {
    /**
     * Each call returns a new client; connecting gives up after 15 seconds, and a read that waits
     * 30 seconds for data fails.
     */
    @JvmStatic
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** A Retrofit for [baseUrl], a real host's URL that [ApiHosts] may redirect. */
    @JvmStatic
    fun provideRetrofit(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(ApiHosts.url(baseUrl))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Retrofit rejects a base URL without a trailing slash, and create rejects a service that is
     * not an interface, both by throwing.
     */
    @JvmStatic
    fun <T> provideApi(client: OkHttpClient, baseUrl: String, service: Class<T>): T =
        provideRetrofit(client, baseUrl).create(service)

    /**
     * The three providers differ only in the interface and its BASE_URL.
     */
    @JvmStatic
    fun provideChqApi(client: OkHttpClient): ChqApi = provideApi(client, ChqApi.BASE_URL, ChqApi::class.java)

    @JvmStatic
    fun provideTmdbApi(client: OkHttpClient): TmdbApi = provideApi(client, TmdbApi.BASE_URL, TmdbApi::class.java)

    @JvmStatic
    fun provideWyzieSubsApi(client: OkHttpClient): WyzieSubsApi =
        provideApi(client, WyzieSubsApi.BASE_URL, WyzieSubsApi::class.java)
}
