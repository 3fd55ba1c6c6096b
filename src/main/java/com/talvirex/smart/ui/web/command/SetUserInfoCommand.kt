/*
 * Stores the JSON of the whole parameter map under user_info, where GetUserInfoCommand reads it
 * back unchanged. No reply is sent to the page.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class SetUserInfoCommand : Command {
  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    val userInfoJson=Gson().toJson(paramsMap)
    MmkvUtils.instance.putString("user_info",userInfoJson)
  }

  override fun name(): String {
    return "setUserInfo"
  }
}
