/*
 * Saves the page's storePwd value as a boolean under cache_handle_store_pwd and sends no reply.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class HandleStorePwdCommand : Command {
  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    // The cast throws if storePwd is missing or is not a Boolean.
    val rememberPwd = paramsMap["storePwd"] as Boolean
    MmkvUtils.instance.putBoolean("cache_handle_store_pwd",rememberPwd)
  }

  override fun name(): String {
    return "handleStorePwd"
  }

}
