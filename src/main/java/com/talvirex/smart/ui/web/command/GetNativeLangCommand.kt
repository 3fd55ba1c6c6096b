/*
 * Reports the saved app language to the page as a {"lang": ...} JSON string. When a language is
 * saved, it is first applied to the activity again.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.utils.LanguageUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class GetNativeLangCommand : Command {
  lateinit var callbackId: String

  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    callbackId = paramsMap["callbackId"].toString()
    val lang=LanguageUtils.instance.getSavedLanguage(activity)
    if (!lang.isNullOrEmpty()) {
      LanguageUtils.instance.setAppLanguage(activity, lang)
    }
    // Any saved code containing zh becomes zh-CN, so zh and zh_TW both give zh-CN. Other values
    // pass through, and a null value is written as null inside the quotes.
    val webLang = if (!lang.isNullOrEmpty() && lang.contains("zh")) "zh-CN" else lang
    callback.handleCallback(callbackId,"{\"lang\":\"" + webLang + "\"}")
  }

  override fun name(): String {
    return "getNativeLang"
  }

}
