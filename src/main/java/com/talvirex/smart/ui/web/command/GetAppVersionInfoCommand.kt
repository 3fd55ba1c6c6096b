/*
 * Replies to getAppVersionInfo with the app's version code and name, read through the activity,
 * packed into a small JSON string and returned through the callback at once.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.utils.AppInfoUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class GetAppVersionInfoCommand : Command {
    private var callbackId: String? = null
    override fun name(): String = "getAppVersionInfo"

    override fun execute(
        activity: FragmentActivity,
        paramsMap: MutableMap<String, Any>,
        callback: ICallbackNativeToJsInterface
    ) {
        this.callbackId = paramsMap["callbackId"].toString()
        val versionCode = AppInfoUtils.versionCode(activity)
        val versionName = AppInfoUtils.versionName(activity)
        // build a json string, back to js.
        val json = "{\"versionCode\":\"$versionCode\", \"versionName\":\"$versionName\"}"
        callback.handleCallback(callbackId, json)
    }


}
