package com.alnonor.nft.nftkeyboard.data

import com.alnonor.nft.nftkeyboard.util.Constants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one Retrofit API on Constants.BASE_URL with Gson; each request's URL passes
 * Constants.serverUrl, so the server setting reaches the full @Url calls too.
 */
object ApiClient {
    /**
     * Built once, on first use; lazy is synchronized by default.
     */
    val client: APIInterfaces by lazy {
        val http = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // Applies to every request, relative paths and full @Url values alike.
                chain.proceed(request.newBuilder().url(Constants.serverUrl(request.url().toString())).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(http)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(APIInterfaces::class.java)
    }
}
