/*
 * Handles the web page's checkNativeVersion request. It stores the calling activity, the callback
 * id and the callback, then posts a CHECK_APP_VERSION MessageEvent with an empty message on the
 * default EventBus, so whichever subscriber handles that event does the check.
 */
package com.talvirex.smart.ui.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.entry.event.MessageEvent
import com.talvirex.smart.entry.event.MessageEventKt
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command
import org.greenrobot.eventbus.EventBus

class CheckNativeVersionCommand : Command {

    private var callbackId: String? = null

    // 回调给js
    private var callback: ICallbackNativeToJsInterface? = null
    private var activity: FragmentActivity? = null

    override fun name(): String = "checkNativeVersion"

    override fun execute(
        activity: FragmentActivity,
        paramsMap: MutableMap<String, Any>,
        callback: ICallbackNativeToJsInterface
    ) {
        this.activity = activity
        // toString() on a missing key gives the text "null", not a null id.
        this.callbackId = paramsMap["callbackId"].toString()
        this.callback = callback
        // 通过 eventBus 发送检查版本事件
        EventBus.getDefault().post(MessageEvent(MessageEventKt.CHECK_APP_VERSION, ""))
    }


}
