/*
 * Wraps a server reply; any nonzero code means failure.
 */
package com.talvirex.smart.network.response

data class BaseResponse<T>(
    val data: T,
    val code: Int,
    val msg: String
) {
    fun isFailed() = code != 0
}
