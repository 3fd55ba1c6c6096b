/*
 * Clears the privacy policy flag and restarts the app at SplashActivity, then finishes the calling
 * activity. Nothing is reported back to the page.
 */
package com.talvirex.smart.ui.web.command

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.base.StApplication
import com.talvirex.smart.ui.SplashActivity
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command

class RevokePrivacyPolicyCommand : Command {

  override fun execute(
    activity: FragmentActivity,
    paramsMap: MutableMap<String, Any>,
    callback: ICallbackNativeToJsInterface
  ) {
    MmkvUtils.instance.putBoolean("privacy_policy_flag", false)
    val intent = Intent(StApplication.getContext(), SplashActivity::class.java)
    // CLEAR_TASK together with NEW_TASK empties the existing back stack, so the splash screen
    // starts alone. NEW_TASK is also needed because the start goes through the application
    // context.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    StApplication.getContext()?.startActivity(intent)
    activity.finish()
  }

  override fun name(): String {
    return "revokePrivacyPolicy"
  }

}
