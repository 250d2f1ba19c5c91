/*
 * Builds one Retrofit the first time retrofitManager is read, so appContext must already be set by
 * then. Replies are parsed by a lenient Gson.
 */
package com.belromex.common.network

import com.belromex.base.base.appContext
import com.belromex.common.R
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's Retrofit, on the server address of the api_base_url setting. */
val retrofitManager: Retrofit by lazy {
    // Retrofit rejects a base URL whose path does not end in '/'. Connecting may take up to 10 s,
    // and each read or write up to 20 s, before the call fails.
    Retrofit.Builder()
        .baseUrl(appContext.getString(R.string.api_base_url))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .build()
}
