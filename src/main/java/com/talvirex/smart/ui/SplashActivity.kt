/*
 * Gates the first launch behind privacy consent, then sends the user on to a full-screen web page.
 * A stored boolean, privacy_policy_flag, chooses the path. When it is false, a consent dialog
 * appears; declining once shows a second dialog, and declining again closes the activity. Agreeing
 * in either dialog authorises push collection, initialises push, stores the flag and opens the web
 * view. When the flag is already true, the activity opens the web view at once, without
 * initialising push here.
 */
package com.talvirex.smart.ui

import android.content.Intent
import android.os.Bundle

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.gyf.immersionbar.ImmersionBar
import com.talvirex.smart.base.BaseActivity
import com.talvirex.smart.ui.dialog.PrivatePolicyDialog
import com.talvirex.smart.ui.web.WebViewActivity
import com.talvirex.smart.utils.MmkvUtils

import app.res.ActivityLayoutIds
import app.res.ColorIds
import app.res.StringIds

import statusbar.StatusBarHelper

class SplashActivity : BaseActivity() {

    override fun getLayoutId(): Int = ActivityLayoutIds.activity_splash

    override fun initData(savedInstanceState: Bundle?) {
        // The flag defaults to false, so a new install or cleared storage shows the dialog.
        if (MmkvUtils.getBoolean("privacy_policy_flag", false))
            openWebView()
        else
            showPrivateDialog()
    }

    /**
     * Sets up the immersion bar itself and returns false.
     */
    override fun isImmersionEnabled(): Boolean {
        ImmersionBar.with(this).init()
        return false
    }

    /**
     * Shown only after the first dialog is declined; it offers the last chance to agree.
     */
    private fun showAgainPrivateDialog() {
        PrivatePolicyDialog.Builder(this).setTitle(getString(StringIds.dialog_tips_title))
            .setContent(getString(StringIds.again_privacy_policy_content))
            .setCancelable(false).setCanceledOnTouchOutside(false)
            .setPositiveText(getString(StringIds.agree))
            .setPositiveTextColor(resources.getColor(ColorIds.color_0165b8))
            .setNegativeText(getString(StringIds.again_disagree))
            .setNegativeListener { dialog ->
                dialog?.dismiss()
                // Closing here leaves the user on no screen of the app and stores nothing, so the
                // next launch asks again.
                this.finish()
            }.setPositiveListener { dialog ->
                JCollectionAuth.setAuth(this, true)
                // Runs only after setAuth(true), so collection is authorised before push starts.
                JPushInterface.init(this)
                // Stored so later launches skip both dialogs.
                MmkvUtils.putBoolean("privacy_policy_flag", true)
                dialog?.dismiss()
                openWebView()
            }.build().show()
    }

    private fun showPrivateDialog() {
        PrivatePolicyDialog.Builder(this@SplashActivity)
            .setTitle(getString(StringIds.dialog_tips_title))
            .setContent(getString(StringIds.privacy_policy_content))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setPositiveText(getString(StringIds.agree))
            .setPositiveTextColor(resources.getColor(ColorIds.color_0165b8))
            .setNegativeText(getString(StringIds.disagree))
            .setNegativeListener { dialog ->
                dialog?.dismiss()
                // Declining once does not exit; it leads to the second dialog.
                showAgainPrivateDialog()
            }
            .setPositiveListener { dialog ->
                JCollectionAuth.setAuth(this, true)
                JPushInterface.init(this)
                MmkvUtils.putBoolean("privacy_policy_flag", true)
                dialog?.dismiss()
                openWebView()
            }
            .build().show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun openWebView() {
        // Sets full screen and dark status-bar text before the next activity starts.
        StatusBarHelper.setFullScreen(this, true, true)
        //设置状态栏是黑字
        StatusBarHelper.setLightStatusBar(this, true)
        val intent = Intent(this, WebViewActivity::class.java)
        // WebViewActivity reads the page address under the key "web_url_key".
        intent.putExtra("web_url_key", "https://portal.example")
        startActivity(intent)
        // Finishing removes the splash screen from the back stack, so back from the web page does
        // not return here.
        finish()
    }
}
