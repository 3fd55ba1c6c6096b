/*
 * Serves the web page's clearCache request by writing empty strings to the stored token, user
 * info, menu list and saved store password in MMKV. Nothing is sent back through the callback.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

/**
 * ClearCacheCommand
 *
 * @Describe 退出登录
 */
class ClearCacheCommand : Command {

    override fun name(): String = "clearCache"

    override fun execute(
        activity: FragmentActivity,
        paramsMap: MutableMap<String, Any>,
        callback: ICallbackNativeToJsInterface
    ) {
        // 清除token
        MmkvUtils.putString("cache_token", "")
        // The keys are blanked with empty strings rather than removed.
        MmkvUtils.putString("user_info", "")

        //清除菜单 MenuData
        MmkvUtils.putString("cache_menu_list", "")
        // cache handle store pwd
        MmkvUtils.putString("cache_handle_store_pwd", "")


    }
}
