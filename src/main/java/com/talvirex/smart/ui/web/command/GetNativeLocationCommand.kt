/*
 * Answers the web page's getNativeLocation request with the device's latitude and longitude, sent
 * back through the callback under the request's callbackId. execute stores the activity, callback
 * and id, then checks the fine-location permission on the main thread. With permission,
 * checkLocationService decides whether GPS must be enabled before startLocation runs. Without it,
 * only type 1 leads to a permission request, or to a settings dialog once the user has refused
 * before. An EventBus subscription reruns the service check when a permission result event
 * arrives.
 */
package com.talvirex.smart.ui.web.command

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocationClientOption
import com.talvirex.smart.base.StApplication
import com.talvirex.smart.entry.event.MessageEvent
import com.talvirex.smart.entry.event.MessageEventKt
import com.talvirex.smart.ui.dialog.MessageDialog
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command
import com.talvirex.smart.widget.TipsToast
import com.talvirex.smart.widget.TopTipsPopup
import location.LocationClient
import permission.PermissionRequester
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 获取地理位置
 * 传入参数类型 ：type	0:只获取经纬度，不做提示；1:提示是否要开启gps。
 * 区别：处理gps服务未开启时的提示逻辑。只有当type为1时，才主动提示是否要开启gps服务。
 */
class GetNativeLocationCommand : Command {

    /**
     * Set on each execute and read by the location listener when a fix arrives, so a newer request
     * replaces where results go.
     */
    private lateinit var callbackId: String
    private var callback: ICallbackNativeToJsInterface? = null
    private var activity: FragmentActivity? = null
    /**
     * Never reset, so the GPS prompt appears at most once for this instance, even across repeated
     * requests.
     */
    private var gpsDialogShown = false
    /**
     * The type value that enables prompts, toasts and permission requests; any other value stays
     * silent.
     */
    private val gpsType = 1

    private var locationClient: LocationClient
    private var locationOption: AMapLocationClientOption

    init {
        locationClient = LocationClient(StApplication.getContext())
        locationOption = AMapLocationClientOption()
        // Registered at construction, so onMessageEvent can receive events even before the first
        // execute.
        EventBus.getDefault().register(this)
    }

    override fun name(): String {
        return "getNativeLocation"
    }

    override fun execute(
        activity: FragmentActivity,
        paramsMap: MutableMap<String, Any>,
        callback: ICallbackNativeToJsInterface
    ) {
        this.activity = activity
        callbackId = paramsMap["callbackId"].toString()
        this.callback = callback
        // 是否要开启gps
        var type = 0
        if (paramsMap.containsKey("type")) {
            // Parsed through Double, so a value arriving as "1.0" becomes 1; a non-numeric value
            // throws NumberFormatException.
            type = paramsMap["type"].toString().toDouble().toInt()
        }
        // Posted to the main looper because the checks may show dialogs and popups, which need the
        // UI thread.
        Handler(Looper.getMainLooper()).post {
            // 判断是否拥有定位权限
            if (hasLocationPermission()) {
                checkLocationService(type)
            } else {
                // With type 0 and no permission nothing happens, so the page receives no callback.
                if (type == gpsType) {
                    // 申请定位权限
                    requestLocationPermission(type)
                }
            }
        }
    }

    private fun checkLocationService(type: Int) {
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Only type 1 with an available LocationManager inspects the GPS provider; every other
        // case starts locating directly.
        if (type == gpsType && locationManager != null) {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // When GPS is off and the prompt was already shown, no location is started and
                // nothing is returned.
                if (!gpsDialogShown) {
                    // 提示开启GPS
                    showGpsDialog()
                    gpsDialogShown = true
                }
            } else {
                // 定位
                startLocation(type)
            }
        } else {
            // 定位
            startLocation(type)
        }
    }

    /**
     * Checks fine location only; without an activity it reports false, which also blocks the
     * event-driven recheck.
     */
    private fun hasLocationPermission(): Boolean {
        return if (activity != null) {
            val requester = PermissionRequester(activity!!)
            requester.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            false
        }
    }

    /**
     * The listener returns the first fix with error code 0 and then stops the client; failed fixes
     * send nothing back to the page.
     */
    private fun startLocation(type: Int) {
        locationOption.J(true)
        // 可在其中解析amapLocation获取相应内容。
        locationClient.setLocationListener { aMapLocation ->
            if (aMapLocation != null && aMapLocation.errorCode == 0) {
                // Coordinates go out as JSON strings, e.g. {"lat":"30.5","lon":"114.3"}, not as
                // numbers.
                val lat = aMapLocation.latitude
                val lon = aMapLocation.longitude
                // 使用aMapLocation.getLatitude()和aMapLocation.getLongitude()提取经纬度
                callback?.handleCallback(callbackId, "{\"lat\":\"$lat\",\"lon\":\"$lon\"}")
                // 定位成功后停止定位
                locationClient.stop()
            } else {
                // 定位失败逻辑
                if (type == gpsType) {
                    TipsToast.show(app.res.R.string.location_fail)
                }
            }
        }
        // 启动定位
        locationClient.start()
    }

    /**
     * A stored refusal flag swaps the system permission request for an explanatory dialog that
     * leads toward settings.
     */
    private fun requestLocationPermission(type: Int) {
        val flag = MmkvUtils.instance.getBoolean("permission_location_refuse_flag", false)
        if (flag) {
            showPermissionTipsDialog()
        } else {
            activity?.apply {
                val tips = TopTipsPopup(this).also {
                    it.setTitle(app.res.R.string.tips_location_permission)
                    it.setDesc(app.res.R.string.tips_location_permission_desc)
                }
                tips.show()
                // 没有定位权限，申请获取权限
                val requester = PermissionRequester(this)
                // Requests fine and coarse location while a top popup explains why; allGranted
                // needs both, and the popup closes on either outcome.
                requester.request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                    .result { allGranted ->
                        tips.dismiss()
                        // A grant continues straight to the GPS check; a refusal is persisted, so
                        // later type 1 requests show the settings dialog instead.
                        if (allGranted) {
                            // 定位权限授权成功
                            checkLocationService(type)
                        } else {
                            // 用户拒绝开启定位权限
                            MmkvUtils.instance.putBoolean(
                                "permission_location_refuse_flag",
                                true
                            )
                        }
                    }
            }
        }
    }

    private fun showGpsDialog() {
        activity?.apply {
            val alertDialogBuilder = AlertDialog.Builder(this)
                .setTitle(app.res.R.string.tips_title)
                .setMessage(app.res.R.string.location_service)
                .setPositiveButton(
                    app.res.R.string.to_open
                ) { dialog, _ ->
                    // 打开GPS设置页面
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                    dialog.dismiss()
                }
                .setNegativeButton(app.res.R.string.default_cancel) { dialog, _ ->
                    dialog.dismiss()
                }

            // Button colors are set after show because getButton returns the buttons only once the
            // dialog is shown.
            val dialog = alertDialogBuilder.show()
            // 设置确定按钮的颜色
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, app.res.R.color.color_f2af00))


            // 设置取消按钮的颜色
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, app.res.R.color.color_999999))
        }
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        when (event.code) {
            MessageEventKt.RESULT_LOCATION_PERMISSION -> {
                if (hasLocationPermission()) {
                    // Always rechecks with gpsType, so the GPS prompt and the failure toast apply
                    // on this path.
                    checkLocationService(gpsType)
                }
            }

            else -> {

            }
        }
    }

    private fun showPermissionTipsDialog() {
        activity?.apply {
            MessageDialog.Builder(this)
                .setTitleText(app.res.R.string.title_location_service_or_permission)
                .setMessageText(app.res.R.string.tips_location_desc)
                .setConfirmText(app.res.R.string.to_open_2)
                .setOnConfirmListener {
                    it?.dismiss()
                    // Leaves navigation to subscribers of GOTO_SYSTEM_SETTING, passing the
                    // fine-location permission name as the event payload.
                    EventBus.getDefault().post(
                        MessageEvent(
                            MessageEventKt.GOTO_SYSTEM_SETTING,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                }
                .setOnCancelListener {
                    it?.dismiss()
                }
                .show()
        }
    }
}
