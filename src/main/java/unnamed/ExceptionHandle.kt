/*
 * Keeps an ApiException as it is, maps NoNetWorkException to its ERROR's code and message, and
 * wraps anything else as UNKNOWN.
 */
package unnamed

/**
 * 把请求过程中的异常统一转成错误码与信息
 */
object ExceptionHandle {
    fun handleException(e: Throwable): ApiException = when (e) {
        is ApiException -> e
        is NoNetWorkException -> ApiException(e.error.code, e.error.errMsg)
        else -> ApiException(ERROR.UNKNOWN.code, e.message ?: ERROR.UNKNOWN.errMsg)
    }
}
