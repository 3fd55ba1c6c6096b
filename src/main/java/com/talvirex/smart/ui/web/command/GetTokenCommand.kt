/*
 * Hands the page the token cached under cache_token, which SetTokenCommand stores as the JSON of
 * its whole parameter map. The token is returned unchanged under the request's callbackId.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class GetTokenCommand : Command {
  lateinit var callbackId: String

  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    callbackId = paramsMap["callbackId"].toString()
    val token=MmkvUtils.instance.getString("cache_token")
    callback.handleCallback(callbackId,token)
  }

  override fun name(): String {
    return "getToken"
  }

}
