/*
 * Answers the web page's getAccountPwd request with the password saved under
 * cache_handle_store_pwd, sent back as plain text under the request's callbackId.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class GetAccountPwdCommand : Command {
    override fun name(): String = "getAccountPwd"

    override fun execute(
        activity: FragmentActivity,
        paramsMap: MutableMap<String, Any>,
        callback: ICallbackNativeToJsInterface
    ) {
        val callbackId = paramsMap["callbackId"].toString()
        //获取保存的密码
        val storePassword = MmkvUtils.getString("cache_handle_store_pwd")
        // When getString returns null, no callback is made, so the page gets no reply.
        storePassword?.let { callback.handleCallback(callbackId, it) }
    }
}
