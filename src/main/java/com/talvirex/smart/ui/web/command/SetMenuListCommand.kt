/*
 * Stores the JSON of the whole parameter map under cache_menu_list, where GetMenuListCommand reads
 * it back unchanged. No reply is sent to the page.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class SetMenuListCommand : Command {

  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    val menuListJson=Gson().toJson(paramsMap)
    MmkvUtils.instance.putString("cache_menu_list",menuListJson)
  }

  override fun name(): String {
    return "setMenuList"
  }

}
