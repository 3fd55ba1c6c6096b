package unnamed

import java.io.IOException

/**
 * 无网络时在 OkHttp 拦截器中抛出（拦截器只能抛 IOException）
 */
class NoNetWorkException(val error: ERROR) : IOException(error.errMsg)
