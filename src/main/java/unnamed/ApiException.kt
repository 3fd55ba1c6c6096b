package unnamed

/**
 * 请求失败：服务端返回的错误码与信息，或由 ExceptionHandle 归类的本地错误
 */
open class ApiException(val errCode: Int, val errMsg: String?) : Exception(errMsg)
