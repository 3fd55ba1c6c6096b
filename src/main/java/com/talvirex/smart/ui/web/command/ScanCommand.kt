/*
 * Bridges the web page's scan request to the native scanner. execute stores the activity, the
 * callback id and the callback, then on the main thread checks camera permission, asks for it or
 * offers app settings, and starts ScanActivity once it is granted. The scan result does not return
 * from that activity directly: it arrives as a SCAN_CODE MessageEvent on EventBus, which this
 * instance subscribes to from construction, and it is forwarded to JS under the stored callbackId.
 * Because the state lives in fields, a later execute redirects any pending reply.
 */
package com.talvirex.smart.ui.web.command

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.res.StringIds
import com.talvirex.smart.base.StApplication
import com.talvirex.smart.entry.event.MessageEvent
import com.talvirex.smart.entry.event.MessageEventKt
import com.talvirex.smart.ui.dialog.MessageDialog
import com.talvirex.smart.ui.scan.ScanActivity
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command
import com.talvirex.smart.widget.TopTipsPopup
import permission.PermissionRequester
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import unnamed.Logger

class ScanCommand : Command {


    private var callbackId: String? = null

    // 回调给js
    private var callback: ICallbackNativeToJsInterface? = null
    private var activity: FragmentActivity? = null

    init {
        // Registering in init means events can arrive before the first execute; callback is still
        // null then, so the safe call drops them.
        EventBus.getDefault().register(this)//订阅
    }

    override fun name(): String = "scan"

    override fun execute(
        activity: FragmentActivity,
        paramsMap: MutableMap<String, Any>,
        callback: ICallbackNativeToJsInterface
    ) {
        this.activity = activity
        this.callbackId = paramsMap["callbackId"].toString()
        this.callback = callback

        // The permission check and its dialogs are posted to the main looper so they run on the UI
        // thread.
        Handler(Looper.getMainLooper()).post {
            checkCameraPermission()
        }
    }

    private fun checkCameraPermission() {
        if (hasCameraPermission()) {
            onCameraPermissionGranted()
        } else {
            requestCameraPermission()
        }
    }

    private fun hasCameraPermission(): Boolean {
        // If no activity is stored, the permission counts as not granted.
        return activity?.let { PermissionRequester(it).hasPermission(Manifest.permission.CAMERA) } ?: false
    }

    private fun requestCameraPermission() {
        // Once a refusal is recorded, later requests skip the system prompt and go straight to the
        // dialog that leads to app settings.
        if (MmkvUtils.getBoolean("permission_camera_refuse_flag", false)) {
            showPermissionTipsDialog()
        } else {
            activity?.let {
                // This explanatory popup stays shown while the system prompt is up and is
                // dismissed when the result arrives.
                val dialog = TopTipsPopup(it)
                dialog.setTitle(StringIds.tips_camera_permission)
                dialog.setDesc(StringIds.tips_camera_permission_desc)
                //显示
                dialog.show()

                val requester = PermissionRequester(it)

                requester.request(Manifest.permission.CAMERA)
                    .result { granted ->
                        //关闭
                        dialog.dismiss()

                        if (granted) {
                            onCameraPermissionGranted()
                        } else {
                            //记录拒绝
                            MmkvUtils.putBoolean("permission_camera_refuse_flag", true)
                        }
                    }
            }
        }
    }

    private fun onCameraPermissionGranted() {
        startScanActivity()
    }


    private fun showPermissionTipsDialog() {
        activity?.let { act ->
            MessageDialog.Builder(act)
                .setTitleText(StringIds.dialog_camera_permission)
                .setMessageText(StringIds.dialog_camera_desc)
                .setConfirmText(StringIds.to_open_2)
                .setOnConfirmListener {
                    it?.dismiss()
                    //去设置
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A package: URI for this app, so the settings screen opens on this app's
                    // details page.
                    intent.data = Uri.fromParts("package", act.packageName, null)
                    act.startActivity(intent)
                }
                .setOnCancelListener {
                    it?.dismiss()
                }
                .show()
        }
    }

    fun startScanActivity() {
        val intent = Intent(StApplication.context, ScanActivity::class.java)
        // NEW_TASK is required because the application context, not the activity, starts the
        // scanner.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        StApplication.context?.startActivity(intent)
    }

    //扫码回调
    @Subscribe
    fun onMessageEvent(event: MessageEvent){
        // Events with other codes are ignored. The scanned text is sent as JSON, e.g.
        // {"code":"ABC123"}.
        if (event.code == MessageEventKt.SCAN_CODE){
            Logger.log("scan callback=${event.msg}")
            callback?.handleCallback(callbackId, JSONObject().put("code", event.msg).toString())
        }
    }

}
