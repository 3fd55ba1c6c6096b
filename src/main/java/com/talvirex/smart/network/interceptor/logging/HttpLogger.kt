/*
 * Sends every OkHttp log line to Logger, each prefixed with "okhttp;".
 */
package com.talvirex.smart.network.interceptor.logging

import okhttp3.logging.HttpLoggingInterceptor

import unnamed.Logger

/**
 * 使用okhttp提供的原生方法进行日志拦截
 * **/
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger.log("okhttp;$message")
    }
}
