/*
 * Lets the page ask the native side to pick a language. execute opens LanguageActivity and keeps
 * the callback, and a later EventBus MessageEvent with code 1 sends the chosen language back as
 * JSON.
 */
package com.talvirex.smart.ui.web.command

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.talvirex.smart.base.StApplication
import com.talvirex.smart.entry.event.MessageEvent
import com.talvirex.smart.entry.result.UserInfo
import com.talvirex.smart.ui.setting.LanguageActivity
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SetLangByNativeCommand : Command {
  lateinit var callbackId: String
  /**
   * Stays null until execute runs, and events that arrive before then get no reply.
   */
  var callback:ICallbackNativeToJsInterface?=null

  /**
   * Registering in the constructor lets every instance receive events. While callback is null, the
   * safe call skips evaluating its arguments, so the uninitialised callbackId is never read.
   */
  init {
    EventBus.getDefault().register(this)
  }

  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    callbackId = paramsMap["callbackId"].toString()
    this.callback=callback
    val intent = Intent(StApplication.getContext(), LanguageActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    StApplication.getContext()?.startActivity(intent)
  }

  @Subscribe
  fun onMessageEvent(messageEvent: MessageEvent) {
    if (messageEvent.code==1) {
      // The message text fills both UserInfo fields, which Gson turns into the reply.
      val lang=UserInfo(messageEvent.msg,messageEvent.msg)
      val langJson=Gson().toJson(lang)
      callback?.handleCallback(callbackId,langJson)
    }
  }

  override fun name(): String {
    return "setLangByNative"
  }

}
