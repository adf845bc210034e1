package com.app.mlounge.data.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The singleton graph's network bindings: one OkHttpClient shared by a Retrofit per service (each
 * API is its Retrofit's create(Api::class.java)). Every base URL goes through [ApiHosts], so one
 * setting points them all at another host.
 */
object NetworkModule {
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
}
