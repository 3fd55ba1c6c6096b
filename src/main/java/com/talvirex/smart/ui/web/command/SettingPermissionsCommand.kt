/*
 * Opens PermissionSettingsActivity for the web page and sends no reply.
 */
package com.talvirex.smart.ui.web.command

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.base.StApplication
import com.talvirex.smart.ui.setting.PermissionSettingsActivity
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class SettingPermissionsCommand : Command {

  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    val intent = Intent(StApplication.getContext(), PermissionSettingsActivity::class.java)
    // NEW_TASK is required because the start goes through the application context rather than
    // through the calling activity. If that context is null, the safe call starts nothing.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    StApplication.getContext()?.startActivity(intent)
  }

  override fun name(): String {
    return "settingPermissions"
  }

}
