/*
 * Describes an app version and its update details; downloadUrl and formPage sit outside the
 * constructor, so equals, hashCode and copy ignore them.
 */
package com.talvirex.smart.entry.result

data class AppVersionInfo(
    val hasUpdate: Boolean,
    val force: Boolean,
    val versionCode: Int,
    val versionName: String,
    val updateLog: String,
    val apkFileName: String,
    val apkSize: String
) {
    var downloadUrl: String = ""
    var formPage:Int = 0
}
