/*
 * Reads the screen width, the Android ID, and this package's version name and code. getScreenWidth
 * relies on the Application saved by init, so it throws until init has run because the lateinit
 * field is unset. The other calls use the Context they are given.
 */
package com.talvirex.smart.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat

/**
 * 应用与设备信息
 */
object AppInfoUtils {
    val instance = this

    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    /** 屏幕宽度（像素） */
    fun getScreenWidth(): Int = app.resources.displayMetrics.widthPixels

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    fun versionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    fun versionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
