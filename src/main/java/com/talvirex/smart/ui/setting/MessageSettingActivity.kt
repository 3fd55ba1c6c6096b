/*
 * Shows whether the system lets this app post notifications, and sends the user to the system
 * notification page for this package to change that.
 */
package com.talvirex.smart.ui.setting

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.talvirex.smart.base.BaseDatabindActivity
import com.talvirex.smart.databinding.ActivityMessageSettingBinding
import com.talvirex.smart.ext.setOnClick

/**
 * 消息通知设置：显示通知是否开启，点击进入系统的通知设置
 */
class MessageSettingActivity : BaseDatabindActivity<ActivityMessageSettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.noticeStatus.setOnClick {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
        }
    }

    /**
     * Read on every resume, not once, so the label is current when the user comes back from the
     * system page.
     */
    override fun onResume() {
        super.onResume()
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.noticeStatus.setText(if (enabled) app.res.R.string.status_on else app.res.R.string.status_off)
    }
}
