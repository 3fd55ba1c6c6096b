/*
 * Opens MessageSettingActivity for the web page's settingMessage request. It starts the activity
 * from the application context, not the passed activity, and ignores both the parameters and the
 * callback.
 */
package com.talvirex.smart.ui.web.command

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.base.StApplication
import com.talvirex.smart.ui.setting.MessageSettingActivity
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

/**
 * OpenMessageSettingCommand
 *
 * @Describe 消息弹窗设置
 */
class OpenMessageSettingCommand:Command {
    override fun name(): String = "settingMessage"

    override fun execute(
        activity: FragmentActivity,
        paramsMap: MutableMap<String, Any>,
        callback: ICallbackNativeToJsInterface
    ) {
        val intent = Intent(StApplication.context, MessageSettingActivity::class.java)
        // NEW_TASK is required because the start goes through a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        StApplication.context?.startActivity(intent)
    }
}
