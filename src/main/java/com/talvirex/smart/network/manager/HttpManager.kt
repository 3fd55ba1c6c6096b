/*
 * Builds one shared Retrofit instance when the object is first used, and hands out API proxies
 * from it. Every request passes through two interceptors in the order they are added: the header
 * logger, then an offline check. The check reads AppContext.getApplication(), so the application
 * object must be set before the first request. The converter parses JSON bodies with Gson.
 */
package com.talvirex.smart.network.manager

import com.talvirex.smart.network.interceptor.logging.HttpLogger
import com.talvirex.smart.utils.AppContext
import com.talvirex.smart.utils.NetworkUtils

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.ERROR
import unnamed.NoNetWorkException

object HttpManager {
    /**
     * The base URL comes from the portal.base.url system property when it is set, and from the
     * fixed address when it is not.
     */
    private val mRetrofit: Retrofit = Retrofit.Builder()
        .client(initOkHttpClient())
        .baseUrl(System.getProperty("portal.base.url") ?: "https://portal.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * 初始化OkHttpClient
     */
    private fun initOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The connect, write and read phases each time out after 12 seconds.
        builder.connectTimeout(12, TimeUnit.SECONDS).writeTimeout(12, TimeUnit.SECONDS)
            .readTimeout(12, TimeUnit.SECONDS)
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        // HEADERS level logs request and response lines with their headers, never a body (form
        // bodies carry passwords).
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        builder.addInterceptor(loggingInterceptor)
        // Because this is added after the logger, the request line is logged before the offline
        // check can throw.
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // With no connection, this throws NoNetWorkException before chain.proceed, so no
                // socket is opened.
                if (!NetworkUtils.hasInternet(AppContext.getApplication()))
                    throw NoNetWorkException(ERROR.NETWORD_ERROR)
                return chain.proceed(chain.request())
            }
        })
        return builder.build()
    }

    /**
     * 创建 ApiService
     */
    fun <T> create(service: Class<T>): T {
        // Every service interface shares the same client, timeouts and base URL.
        return mRetrofit.create(service)
    }
}
