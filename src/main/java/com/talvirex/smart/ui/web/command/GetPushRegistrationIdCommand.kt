/*
 * Returns the push registration ID to the page as {"registrationId": ...}. The ID comes from
 * JPush, or from the copy stored under registrationId.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import cn.jpush.android.api.JPushInterface
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class GetPushRegistrationIdCommand : Command {

  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    val callbackId = paramsMap["callbackId"].toString()
    // The stored copy is read only when JPush returns null. An empty ID from JPush is sent as it
    // is.
    val registrationId = JPushInterface.getRegistrationID(activity) ?: MmkvUtils.instance.getString("registrationId")
    callback.handleCallback(callbackId,"{\"registrationId\":\"$registrationId\"}")
  }

  override fun name(): String {
    return "getPushRegistrationId"
  }

}
