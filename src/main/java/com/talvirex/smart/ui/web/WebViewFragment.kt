/*
 * Shows a web page in a WebView and connects it to native features: a JavaScript bridge,
 * pull-to-refresh, file picking through the camera or the photo picker, app settings and
 * app-update prompts. Web content starts native work either through the "StJsBridge" object or
 * through the WebView callbacks this fragment implements. Results go back either into the
 * file-chooser callback or as JavaScript strings evaluated in the page. EventBus messages arrive
 * from elsewhere in the app and lead to page actions, version checks or a settings screen. The
 * pending file callback and the camera output Uri are shared between the chooser dialog, the
 * permission step and the activity results.
 */
package com.talvirex.smart.ui.web

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import com.scwang.smart.refresh.header.ClassicsHeader
import com.talvirex.smart.base.BaseDialog
import com.talvirex.smart.base.BaseMvvmFragment
import com.talvirex.smart.databinding.FragmentWebviewBinding
import com.talvirex.smart.entry.event.MessageEvent
import com.talvirex.smart.entry.event.MessageEventKt
import com.talvirex.smart.entry.result.AppVersionInfo
import com.talvirex.smart.ui.dialog.AppUpdateDialog
import com.talvirex.smart.ui.dialog.BotChooseItem
import com.talvirex.smart.ui.dialog.BottomChooseDialog
import com.talvirex.smart.ui.dialog.MessageDialog
import com.talvirex.smart.utils.AppInfoUtils
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.StJavaScriptInterface
import com.talvirex.smart.web.StWebViewCallback
import com.talvirex.smart.widget.TipsToast
import com.talvirex.smart.widget.TopTipsPopup

import app.res.StringIds

import permission.PermissionRequester

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import unnamed.Logger

import com.scwang.smart.refresh.layout.api.RefreshLayout

import kotlin.math.abs

/**
 * Takes the page URL and the pull-to-refresh switch from arguments built by newInstance, and acts
 * as the WebView callback, the refresh listener and the native-to-JavaScript callback target.
 */
class WebViewFragment : BaseMvvmFragment<FragmentWebviewBinding, WebViewModel>(),
    StWebViewCallback, OnRefreshListener, ICallbackNativeToJsInterface {

    /**
     * Launches the camera. The result is checked against photoUri, which takePhoto sets just
     * before launching.
     */
    private var takePhotoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPictureResult(it)
        }
    /**
     * Lets the user pick up to 16 items. The result list is empty when the user cancels.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(16)) {
            onAlbumResult(it)
        }
    /**
     * Any return from the app settings screen counts as a possible change to the location
     * permission, whatever the result code.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSettingsResult(it)
        }

    /**
     * Set in onCreate and read in onViewCreated, so it is always set before the page loads. It is
     * empty when the argument is missing.
     */
    private lateinit var mUrl: String
    private var enableNativeRefresh = false
    /**
     * Holds the WebView's pending file-chooser request. Every path through the chooser answers it
     * with either Uris or null, so the page is not left waiting. A new chooser request replaces
     * the old one.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Points to an empty MediaStore entry that the camera writes into. It is deleted again if no
     * photo arrives.
     */
    private var photoUri: Uri? = null

    /**
     * Kept so that a second version result cannot stack a second dialog, and so that onPause can
     * dismiss it.
     */
    private var updateDialog: BaseDialog? = null

    init {
        // Registration happens at construction, so events can reach this fragment before its view
        // exists. The push-notice handler uses binding?.webView and skips work when there is no view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // The observer is tied to the fragment's lifecycle, so results that arrive while it is
        // stopped are delivered once it becomes active again.
        mViewModel.versionInfo.observe(this) { versionInfo ->
            versionInfo?.run { handleVersionCallback(this) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUrl = arguments?.getString("web_url_key") ?: ""
        enableNativeRefresh = arguments?.getBoolean("web_enable_native_refresh", false) ?: false
    }

    fun requestVersion(formPage: Int = 0) {
        // context is null once the fragment is detached, and then the check is skipped. formPage
        // is 0 for the automatic check from onResume and 1 for a check requested by event.
        val deviceId = context?.let { AppInfoUtils.getDeviceId(it).toString() }
        if (deviceId != null) {
            mViewModel.requestCheckAppVersion(deviceId, formPage)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressColor = Color.parseColor("#F2AF00")
        val clipDrawable =
            ClipDrawable(ColorDrawable(progressColor), Gravity.START, ClipDrawable.HORIZONTAL)
        // A horizontal ClipDrawable shows only the share of the bar set by the progress value. For
        // example, progress 40 of 100 shows the left 40%.
        binding?.progressBar?.progressDrawable = clipDrawable
        binding?.smartRefreshLayout?.run {
            setRefreshHeader(ClassicsHeader(activity))
            // With native refresh off, only the page itself can reload its content.
            setEnableRefresh(enableNativeRefresh)
            setOnRefreshListener(this@WebViewFragment)
        }

        binding?. webView?.run {
            // The bridge object is added before loadUrl so the first page can already reach it.
            addJavascriptInterface(StJavaScriptInterface(requireActivity(), this@WebViewFragment), "StJsBridge")
            registerWebViewCallback(this@WebViewFragment)
            loadUrl(mUrl)
        }
    }

    private fun runJsCallback(response: String?, callback: String?) {
        Logger.log("stweb.callback:response=$response")
        // Both values are escaped, so quotes or newlines in the response cannot end the literal
        // early. For example, it's becomes it\'s.
        val scriptUrl = "javascript:StWeb.callback('${escapeJsString(callback)}','${escapeJsString(response)}')"
        binding?.webView?.evaluateJavascript(scriptUrl, null)
    }

    // Escapes a value so it stays inside a single-quoted JavaScript string literal
    private fun escapeJsString(value: String?): String {
        // Kotlin's toString on a null String? gives the text "null", so a null value reaches the
        // page as that word, not as an empty string.
        val text = value.toString()
        val builder = StringBuilder(text.length)
        for (ch in text) {
            when (ch) {
                '\\' -> builder.append("\\\\")
                '\'' -> builder.append("\\'")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                '\u2028' -> builder.append("\\u2028")
                '\u2029' -> builder.append("\\u2029")
                else -> builder.append(ch)
            }
        }
        return builder.toString()
    }

    /**
     * EventBus calls this on the thread that posted the event, so page work is posted to the
     * WebView's thread.
     */
    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.code == MessageEventKt.CLICK_PUSH_NOTICE) {
            invokeJsAction("pushNotice", messageEvent.msg)
        } else if (messageEvent.code == MessageEventKt.CHECK_APP_VERSION) {
            requestVersion(1)
        } else if (messageEvent.code == MessageEventKt.GOTO_SYSTEM_SETTING) {
            openAppSettings(messageEvent.msg)
        }
    }

    private fun invokeJsAction(actionName: String, params: String) {
        // evaluateJavascript must run on the WebView's thread. Posting also does nothing when
        // there is no view yet.
        binding?.webView?.post {
            evaluateInvokeJsAction(actionName, params)
        }
    }

    private fun evaluateInvokeJsAction(actionName: String, params: String) {
        val scriptUrl = "javascript:StWeb.invokeJsAction('${escapeJsString(actionName)}','${escapeJsString(params)}')"
        binding?.webView?.evaluateJavascript(scriptUrl, null)
    }

    private fun onPictureResult(result: ActivityResult) {
        Logger.log("LauncherPicture:result:" + result.resultCode)
        // photoUri stays null when the MediaStore insert fails; then, or when the camera is
        // cancelled, the page receives null instead of an image and the empty entry is removed.
        if (result.resultCode == Activity.RESULT_OK && photoUri != null) {
            // The page receives the single Uri that the camera was told to write to.
            filePathCallback?.onReceiveValue(arrayOf(photoUri!!))
        } else {
            // Removes the empty MediaStore entry created in takePhoto, so a cancelled capture
            // leaves no blank image behind.
            photoUri?.let { activity?.contentResolver?.delete(it, null, null) }
            filePathCallback?.onReceiveValue(null)
        }
    }

    private fun onSettingsResult(result: ActivityResult) {
        // The event is sent whatever the user did in settings. Listeners must check the permission
        // state themselves.
        EventBus.getDefault().post(MessageEvent(MessageEventKt.RESULT_LOCATION_PERMISSION, ""))
    }

    private fun onAlbumResult(result: List<Uri>) {
        // A cancelled picker gives an empty list, which is turned into null for the page.
        if (result.isNotEmpty()) {
            filePathCallback?.onReceiveValue(result.toTypedArray())
        } else {
            filePathCallback?.onReceiveValue(null)
        }
    }

    private fun hasCameraPermission(): Boolean {
        val activity = activity ?: return false
        return PermissionRequester(activity).hasPermission(Manifest.permission.CAMERA)
    }

    private fun openAppSettings(permission: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The settings screen opens for this app's own package, as a package: Uri.
        intent.data = Uri.fromParts("package", activity?.packageName, null)
        // Only the fine-location permission opens settings. Any other permission name is ignored.
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            settingsLauncher.launch(intent)
        }
    }

    private fun handlePhotoRequest() {
        val dialogList = mutableListOf<BotChooseItem>()
        val pictureItem =
            BotChooseItem(getString(StringIds.take_a_picture), "picture")
        dialogList.add(pictureItem)
        val albumItem =
            BotChooseItem(getString(StringIds.ablum), "album")
        dialogList.add(albumItem)
        activity?.run {
            // Records whether an item callback ran, so the dismiss listener answers the page only
            // when the dialog closed without a choice, and never answers it twice.
            var chosen = false
            val bottomChoseDialog = BottomChooseDialog.Builder(this, dialogList)
                .setOnItemCallback { key ->
                    chosen = true
                    when (key) {
                        "picture" -> {
                            checkAndTakePhoto()
                        }

                        "album" -> {
                            pickFromAlbum()
                        }

                        "cancel" -> {
                            filePathCallback?.onReceiveValue(null)
                        }
                    }
                }.build()
            bottomChoseDialog.setOnDismissListener(object : BaseDialog.OnDismissListener {
                override fun onDismiss(dialog: BaseDialog) {
                    // Covers dismissals where no item was chosen, so the file callback still gets
                    // null.
                    if (!chosen) filePathCallback?.onReceiveValue(null)
                }
            })
            bottomChoseDialog.show()
        }
    }

    public override fun onResume() {
        super.onResume()
        // A check runs each time the fragment resumes. Together with onPause, this means a
        // non-ignored update prompt comes back after the app returns to the front.
        requestVersion()
    }

    override fun onPause() {
        super.onPause()
        updateDialog?.dismiss()
    }

    private fun handleVersionCallback(versionInfo: AppVersionInfo) {
        // Drops results that arrive while a prompt is already showing.
        if (updateDialog?.isShowing == true) {
            return
        }
        // Only a definite false counts as "no update". A null hasUpdate carries on to the prompt.
        // The toast appears only for checks requested by event.
        if (versionInfo.hasUpdate == false) {
            if (versionInfo.formPage == 1) {
                TipsToast.show("当前已是最新版本！")
            }
            return
        }
        val ignoreVersionUpdateTimeMillis = MmkvUtils.getLong("ignoreVersionUpdateTimeMillis")
        // abs also covers a clock set back in time. For example, ignoring at 10:00 and checking at
        // 15:00 on the same day gives 5 hours, which is under one day, so an automatic check that
        // is not forced shows nothing.
        val deltaTime = System.currentTimeMillis() - ignoreVersionUpdateTimeMillis
        // Only a definite false for force lets an earlier "ignore" suppress the prompt. A manual
        // check (formPage 1) always skips this delay.
        if (versionInfo.force == false) {
            if (abs(deltaTime) < DateUtils.DAY_IN_MILLIS && versionInfo.formPage == 0) {
                return
            }
        }
        activity?.let {
            val dialogTitle =
                "发现新版本(" + versionInfo.versionName + ")"
            // A forced update gets an empty cancel text, so there is nothing to tap to ignore it.
            val canceledText = if (versionInfo.force == true) "" else "忽略"
            updateDialog = AppUpdateDialog.Builder(it)
                .setAppVersionUpdateInfo(versionInfo)
                .setTitleText(dialogTitle)
                .setMessageText(versionInfo.updateLog)
                .setCancelText(canceledText)
                .setConfirmText("升级")
                .setOnCancelListener {
                    // Storing the time starts the one-day quiet period that the check above
                    // applies to automatic checks.
                    MmkvUtils.putLong("ignoreVersionUpdateTimeMillis", System.currentTimeMillis())
                    it?.dismiss()
                }
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .build()
            updateDialog?.show()
        }
    }

    override fun onProgressChanged(newProgress: Int) {
        binding?.progressBar?.progress = newProgress
    }

    override fun onPageStarted() {
        binding?.progressBar?.visibility = View.VISIBLE
        // Page events can arrive after the fragment is detached. The loading view is touched only
        // while it is added.
        if (isAdded) {
            showDefaultLoading()
        }
    }

    override fun onError() {

    }

    override fun onUpdateTitle(title: String) {

    }

    override fun onPageFinished() {
        binding?.progressBar?.visibility = View.GONE
        // Ends the spinner started by onRefresh, which reloads the page.
        binding?.smartRefreshLayout?.finishRefresh()
        if (isAdded) {
            hideLoading()
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // Saved before the dialog opens, because every later step answers it through this field.
        this.filePathCallback = filePathCallback
        handlePhotoRequest()
    }

    private fun requestCameraPermission() {
        val permissionRefuseFlag =
            MmkvUtils.getBoolean("permission_camera_refuse_flag", false)
        // Once a denial has been stored, the system request is not shown again. The page is
        // answered at once and the user is sent toward settings.
        if (permissionRefuseFlag) {
            filePathCallback?.onReceiveValue(null)
            showPermissionTipsDialog()
        } else {
            val activity = activity ?: return
            // The explanation popup stays up while the system dialog is shown, and it is closed in
            // the result callback.
            val tipsPopup = TopTipsPopup(activity)
            tipsPopup.setTitle(StringIds.tips_camera_permission)
            tipsPopup.setDesc(StringIds.tips_camera_permission_desc)
            tipsPopup.show()
            val requester = PermissionRequester(activity)
            requester.request(Manifest.permission.CAMERA).result(
                { granted ->
                    tipsPopup.dismiss()
                    if (granted) {
                        takePhoto()
                    } else {
                        // The denial is stored for good, so later photo requests take the
                        // settings-dialog path.
                        MmkvUtils.putBoolean(
                            "permission_camera_refuse_flag",
                            true
                        )
                        filePathCallback?.onReceiveValue(null)
                    }
                })
        }
    }

    private fun showPermissionTipsDialog() {
        activity?.let { act ->
            MessageDialog.Builder(act)
                .setTitleText(StringIds.dialog_camera_permission)
                .setMessageText(StringIds.dialog_camera_desc)
                .setConfirmText(StringIds.to_open_2)
                .setOnConfirmListener {
                    it?.dismiss()
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", act.packageName, null)
                    // Started directly, with no result handling, unlike the location path that
                    // uses settingsLauncher.
                    act.startActivity(intent)
                }
                .setOnCancelListener {
                    it?.dismiss()
                }
                .show()
        }
    }


    private fun pickFromAlbum() {
        pickMediaLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    private fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val values = ContentValues()
        // Inserting empty ContentValues creates a placeholder entry for the camera to fill. If the
        // insert fails, photoUri is null and onPictureResult answers the page with null.
        photoUri = activity?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        Logger.info("photoUri:" + photoUri?.authority + ",photoUri:" + photoUri?.path)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        takePhotoLauncher.launch(intent)
    }

    private fun checkAndTakePhoto() {
        // Asks for the permission only when it is missing. Both paths end in takePhoto or in a
        // null answer.
        if (hasCameraPermission()) {
            takePhoto()
        } else {
            requestCameraPermission()
        }
    }

    companion object {

        /**
         * The keys written here must match the ones read in onCreate.
         */
        fun newInstance(url: String, enableNativeRefresh: Boolean): WebViewFragment {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("web_url_key", url)
            bundle.putBoolean("web_enable_native_refresh", enableNativeRefresh)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        binding?.webView?.reload()
    }

    override fun handleCallback(id: String?, callback: String?) {
        if (id.isNullOrEmpty()) {
            return
        }
        // Posted to the WebView's thread. id is passed on as the JavaScript callback name and
        // callback as the response text. An empty or null id sends nothing.
        binding?.webView?.post {
            runJsCallback(callback, id)
        }
    }

}
