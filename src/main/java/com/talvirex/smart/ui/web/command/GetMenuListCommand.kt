/*
 * Answers the page's getMenuList request with the text cached under cache_menu_list, which
 * SetMenuListCommand stores as JSON. The text is passed back unchanged under the request's
 * callbackId.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class GetMenuListCommand : Command {
  lateinit var callbackId: String

  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    // A missing callbackId becomes the text null rather than an error, so the reply is still sent.
    callbackId = paramsMap["callbackId"].toString()
    val menuList=MmkvUtils.instance.getString("cache_menu_list")
    callback.handleCallback(callbackId,menuList)
  }

  override fun name(): String {
    return "getMenuList"
  }

}
