/*
 * Lets the web page open directions to a point. execute reads lng and lat, and a bottom sheet on
 * the main thread then offers Google, Gaode and Baidu maps; the chosen item's package name selects
 * the navigate method. Gaode and Baidu receive the point after it passes through
 * CoordinateConverter, while Google receives it unchanged. Each launch goes through the
 * application context with FLAG_ACTIVITY_NEW_TASK, and any exception is logged and turned into an
 * install hint toast on the main thread. The destination is kept in fields between the request and
 * the user's choice.
 */
package com.talvirex.smart.ui.web.command

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.res.StringIds
import com.talvirex.smart.base.StApplication
import com.talvirex.smart.ui.dialog.BotChooseItem
import com.talvirex.smart.ui.dialog.BottomChooseDialog
import com.talvirex.smart.utils.CoordinateConverter
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command
import com.talvirex.smart.widget.TipsToast

/**
 * JumpNavigationCommand
 *
 * @Describe 跳转导航
 */
class JumpNavigationCommand : Command {

    /**
     * Destination written by execute and read only when the user picks a map, so a newer request
     * replaces it.
     */
    private var lng: Double? = null
    private var lat: Double? = null
    /**
     * These package names serve both as the bottom sheet item keys and as the branches in
     * navigateByPackage.
     */
    private val gaodeMapPackage = "com.autonavi.minimap"
    private val googleMapPackage = "com.google.android.apps.maps"
    private val baiduMapPackage = "com.baidu.BaiduMap"


    private var activity: FragmentActivity? = null

    override fun name(): String = "jumpNavigation"

    override fun execute(
        activity: FragmentActivity,
        paramsMap: MutableMap<String, Any>,
        callback: ICallbackNativeToJsInterface
    ) {
        this.activity = activity
        //解析 lng lat
        lng = paramsMap["lng"] as Double
        lat = paramsMap["lat"] as Double
        //弹出地图选择框 Bottom Sheet
        showSelectDialog()
    }

    private fun showSelectDialog() {
        // Posted to the main looper so the dialog is built on the UI thread, whatever thread
        // execute runs on.
        Handler(Looper.getMainLooper()).post {
            val list = ArrayList<BotChooseItem>()
            list.add(BotChooseItem(activity!!.getString(StringIds.google_map), googleMapPackage))
            list.add(BotChooseItem(activity!!.getString(StringIds.gaode_map), gaodeMapPackage))
            list.add(BotChooseItem(activity!!.getString(StringIds.baidu_map), baiduMapPackage))
            activity?.let {
                BottomChooseDialog.Builder(activity = it, mItems = list)
                    .setOnItemCallback { key ->
                        navigateByPackage(key)
                    }
                    .show()
            }
        }

    }

    private fun navigateByPackage(mapPackageName: String) {
        when (mapPackageName) {
            // The start arguments are 0.0 and no navigate method reads slat or slng; only the
            // destination is used. A key that matches none of the three branches does nothing.
            googleMapPackage -> navigateGoogle(0.0, 0.0, lat!!, lng!!)
            gaodeMapPackage -> navigateGaode(0.0, 0.0, lat!!, lng!!)
            baiduMapPackage -> navigateBaidu(0.0, 0.0, lat!!, lng!!)
        }
    }

    private fun navigateGaode(slat: Double, slng: Double, elat: Double, elng: Double) {
        try {

            //坐标系转换
            val convert = CoordinateConverter.convert(elng, elat)
            val lng = convert["lng"] as Double
            val lat = convert["lat"] as Double
            val uri = Uri.parse(
                "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=目的地&dev=0" + "&t=0"
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // setPackage pins the intent to Gaode, so without it startActivity throws
            // ActivityNotFoundException and the catch shows the hint.
            intent.setPackage(gaodeMapPackage)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If StApplication.context is null, nothing starts and no hint is shown.
            StApplication.context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The toast is posted to the main looper so it shows from the UI thread.
            Handler(Looper.getMainLooper()).post {
                tipGaodeNotInstalled()
            }
        }
    }

    private fun navigateBaidu(slat: Double, slng: Double, elat: Double, elng: Double) {
        try {
            //坐标系转换
            val convert = CoordinateConverter.convert(elng, elat)
            val lng = convert["lng"] as Double
            val lat = convert["lat"] as Double
            val uri = Uri.parse(
                "baidumap://map/direction?destination=$lat,$lng&title=目的地" +
                        "&coord_type=gcj02"
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // No setPackage here, so any app handling the baidumap scheme may open it; if none
            // does, the catch shows the hint.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            StApplication.context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                tipBaiduNotInstalled()
            }
        }
    }

    private fun navigateGoogle(slat: Double, slng: Double, elat: Double, elng: Double) {
        try {
            // The raw input point is used here, with no conversion.
            val uri = Uri.parse("google.navigation:q=$elat,$elng")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage(googleMapPackage)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            StApplication.context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                tipGoogleNotInstalled()
            }
        }
    }

    private fun tipGoogleNotInstalled() {
        // All three hints show the same text; with no stored activity, getString is skipped and
        // null is passed to TipsToast.
        TipsToast.show(activity?.getString(StringIds.please_install_the_relevant_map))
    }

    private fun tipBaiduNotInstalled() {
        TipsToast.show(activity?.getString(StringIds.please_install_the_relevant_map))
    }

    private fun tipGaodeNotInstalled() {
        TipsToast.show(activity?.getString(StringIds.please_install_the_relevant_map))
    }

}
