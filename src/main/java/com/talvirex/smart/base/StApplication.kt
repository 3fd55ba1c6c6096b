/*
 * Application that stores itself for static access and installs MultiDex. On creation it
 * initialises the utility singletons and MMKV, registers the notification channel, then applies
 * the push SDK's privacy consent and starts the push SDK.
 */
package com.talvirex.smart.base

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import app.res.StringIds
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.talvirex.smart.utils.AppContext
import com.talvirex.smart.utils.AppInfoUtils
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.widget.TipsToast
import com.tencent.mmkv.MMKV

class StApplication : Application() {
    companion object {
        /**
         * Set in onCreate and null before that.
         */
        var instance: Application? = null
        /**
         * Gives the property getter a different JVM name so it does not clash with the
         * getContext() function.
         */
        @get:JvmName("contextValue")
        val context: Context? get() = instance
        fun getContext(): Context? = instance
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Done in attachBaseContext so secondary dex files load before onCreate.
        MultiDex.install(base)
    }

    // 在 Application 的 onCreate 中创建通知渠道
    private fun createNotificationChannel() {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(StringIds.channel_name)
            val descriptionText = getString(StringIds.channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel =
                NotificationChannel("device_msg", name, importance).apply {
                    description = descriptionText
                }
            // 注册通道，只需要调用一次，在未注册之前是不可用的
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel with an existing id again only updates its name and description.
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppInfoUtils.instance.init(this)
        TipsToast.init(this)
        AppContext.instance.init(this, false)
        // MMKV must be initialised before MmkvUtils reads the privacy flag below.
        MMKV.initialize(this)
        createNotificationChannel()
        JPushInterface.setDebugMode(false) // 关闭调试日志
        // The flag defaults to false, so the SDK gets no collection consent until agreement is
        // stored. Consent is set before init.
        JCollectionAuth.setAuth(this, MmkvUtils.instance.getBoolean("privacy_policy_flag", false))
        JPushInterface.init(this)
    }
}
