/*
 * Base repository that runs a request on the IO dispatcher with a 30 s limit, returns the response
 * data, and turns a failed response into an ApiException.
 */
package com.talvirex.smart.base

import com.talvirex.smart.network.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed.ApiException

/**
 * Repository全局父类，提供网络返回异常的处理
 */
abstract class BaseRepository {
    /***
     * 处理返回结果数据，返回为失败，抛出异常，成功，返回data
     */
    suspend fun <T : Any> requestNet(requestCall: suspend () -> BaseResponse<T?>?): T? {
        val response = withContext(Dispatchers.IO) {
            // After 30000 ms, withTimeout throws TimeoutCancellationException to the caller.
            withTimeout(30000) {
                requestCall()
            }
        }
        // A null response gives null rather than an exception.
        if (response == null) return null
        if (response.isFailed()) {
            //失败抛出服务器返回的异常信息，上面提供了全局统一处理，不需要在每次请求后都进行判断
            throw ApiException(response.code, response.msg)
        } else {
            return response.data
        }
    }
}
