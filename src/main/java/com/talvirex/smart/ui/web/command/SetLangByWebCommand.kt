/*
 * Applies a language chosen on the web page to the app, with no reply.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.utils.LanguageUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class SetLangByWebCommand : Command {

  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    val lang = paramsMap["lang"].toString()
    // Any value containing zh-CN becomes zh, and other values pass through unchanged. For example,
    // en stays en, and a missing lang becomes the text null.
    val mLang = if (lang.isEmpty() || !lang.contains("zh-CN")) lang else "zh"
    LanguageUtils.instance.setAppLanguage(activity, mLang)
  }

  override fun name(): String {
    return "setLangByWeb"
  }

}
