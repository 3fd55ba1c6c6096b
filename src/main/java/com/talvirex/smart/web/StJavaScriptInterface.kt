/*
 * Receives command calls from the page's JavaScript and hands them to the native command layer.
 * The page passes one JSON string. Gson turns it into JsParams, the argument object is written
 * back to a JSON string, and CommandDispatcher forwards name, arguments, activity and callback to
 * CommandManager.
 */
package com.talvirex.smart.web

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.talvirex.smart.web.command.CommandDispatcher
import unnamed.Logger

class StJavaScriptInterface(private val activity: FragmentActivity, private val callback:ICallbackNativeToJsInterface) {

    private val tag = StJavaScriptInterface::class.java.simpleName

    @JavascriptInterface
    fun invokeNativeAction(jsParams: String){
        Logger.log("$tag-- invokeNativeAction:jsParams=$jsParams")
        // An empty string carries no command, so it is dropped before parsing.
        if(jsParams.isEmpty()){
            return
        }
        val webParam = Gson().fromJson(jsParams,JsParams::class.java) ?: return
        val commandName = webParam.name
        // If the page sent no "param", Gson leaves the field null and this yields "null", which
        // CommandManager turns into an empty map.
        val paramJson = Gson().toJson(webParam.param)
        CommandDispatcher.executeCommand(activity,commandName,paramJson,callback)
    }
}
