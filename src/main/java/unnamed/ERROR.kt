/*
 * Each request error kind carries a numeric code and the message shown to users.
 */
package unnamed

/**
 * 请求错误类型：错误码与提示
 */
enum class ERROR(val code: Int, val errMsg: String) {
    UNKNOWN(1000, "未知错误"),
    NETWORD_ERROR(1002, "网络连接错误，请检查网络")
}
