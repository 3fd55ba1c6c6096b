/*
 * Builds a centered app-update dialog whose confirm button starts an APK download once version
 * info has been supplied. The init block inflates the layout and sizes the window. The setters
 * fill in texts and wire up clicks, and build() hides an empty title before handing off to the
 * base builder. When confirm is pressed, startDownload checks for version info and a network
 * connection, swaps the button row for a progress row, and starts the azhon DownloadManager. The
 * shared downloadListener then moves the progress bar and dismisses the dialog at 100%. Confirm
 * does nothing until setAppVersionUpdateInfo has been called.
 */
package com.talvirex.smart.ui.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.azhon.appupdate.manager.DownloadManager
import com.talvirex.smart.base.BaseDialog
import com.talvirex.smart.base.BaseDialogFragment
import com.talvirex.smart.databinding.DialogAppUpdateBinding
import com.talvirex.smart.entry.result.AppVersionInfo
import com.talvirex.smart.ext.setOnClick
import com.talvirex.smart.utils.AppInfoUtils
import com.talvirex.smart.utils.NetworkUtils
import com.talvirex.smart.widget.TipsToast
import listener.DownloadProgressListener
import app.res.BackgroundDrawableIds
import app.res.IconDrawableIds
import app.res.StringIds

class AppUpdateDialog {
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder(activity) {
        /**
         * The layout is inflated once per builder, and every setter writes straight into these
         * views.
         */
        private val binding = DialogAppUpdateBinding.inflate(LayoutInflater.from(activity))

        private var appVersionInfo: AppVersionInfo? = null

        private var cancelable = true

        init {
            setContentView(binding.root)
            // The width is 80% of the screen width, truncated: a screen width of 1080 gives 864.
            setWidth((AppInfoUtils.getScreenWidth() * 0.8).toInt())
            setAnimations(android.R.style.Animation_Toast)
            setGravity(Gravity.CENTER)
        }

        /**
         * 设置确定按钮文本
         */
        fun setConfirmText(text: CharSequence?): Builder {
            binding.tvDialogMessageConfirm.text = text
            return this
        }

        /**
         * 设置取消按钮文本
         */
        fun setCancelText(text: CharSequence?): Builder {
            binding.tvDialogMessageCancel.text = text
            // Null or empty text hides both the cancel button and the divider line, and confirm
            // takes the single-button background. Otherwise confirm takes the right-hand button
            // background.
            val visible: Int = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvDialogMessageCancel.visibility = visible
            binding.vDialogMessageLine.visibility = visible
            binding.tvDialogMessageConfirm.setBackgroundResource(if (visible == View.VISIBLE) BackgroundDrawableIds.dialog_message_right_button else BackgroundDrawableIds.dialog_message_one_button)
            return this
        }

        /**
         * 设置提示标题
         */
        fun setTitleText(text: CharSequence?): Builder {
            binding.tvDialogMessageTitle.text = text
            return this
        }

        /**
         * 设置提示内容
         */
        fun setMessageText(text: CharSequence?): Builder {
            binding.tvDialogMessageMessage.text = text
            return this
        }

        /**
         * 设置取消监听器
         */
        fun setOnCancelListener(onCancel: (dialog: BaseDialog) -> Unit): Builder {
            binding.tvDialogMessageCancel.run {
                setOnClick {
                    // create() is called when the click happens, not when the listener is set.
                    onCancel(create())
                }
            }
            return this
        }

        /**
         * 设置更新数据
         */
        fun setAppVersionUpdateInfo(appVersionInfo: AppVersionInfo): Builder {
            this.appVersionInfo = appVersionInfo
            binding.tvDialogMessageConfirm.run {
                // Only this setter attaches a click handler to the confirm button.
                setOnClick {
                    startDownload()
                }
            }
            return this
        }

        private fun startDownload() {
            if (appVersionInfo == null) {
                return
            }
            if (!NetworkUtils.hasInternet(context)) {
                TipsToast.show(StringIds.network_error)
                return
            }
            // Hiding the button row removes the confirm button for the rest of the download, so it
            // cannot be pressed again.
            binding.btnLl.visibility = View.GONE
            binding.progressLl.visibility = View.VISIBLE
            DownloadManager.Builder(context).apply {
                apkUrl(appVersionInfo?.downloadUrl + "")
                apkName(appVersionInfo?.apkFileName + "")
                smallIcon(IconDrawableIds.ic_launcher)
                onDownloadListener(downloadListener)
            }
                .build()
                .download()
        }

        override fun build(): BaseDialog {
            val titleTx = binding.tvDialogMessageTitle.text
            // This check runs at build time, so it sees whatever title was set last, including
            // none.
            if (titleTx == null || 0 == titleTx.length) {
                binding.tvDialogMessageTitle.visibility = View.GONE
            }
            return super.build()
        }

        /**
         * One listener instance serves every download started from this builder and updates this
         * builder's binding.
         */
        private val downloadListener = object : DownloadProgressListener() {
            @SuppressLint("SetTextI18n")
            override fun onProgress(totalSize: Int, downloadSize: Int) {
                // Integer sizes are divided as doubles and then truncated: 512 of 2048 gives 25. A
                // totalSize of 0 gives a non-finite quotient, which toInt turns into
                // Int.MAX_VALUE, or into 0 when both sizes are 0.
                val progress: Int = (downloadSize.toDouble() / totalSize * 100).toInt()
                binding.numberProgressBar.max = 100
                binding.numberProgressBar.progress = progress
                binding.tvPercent.text = "${progress}%"
                // The dialog is dismissed only on exactly 100, because truncation makes 2047 of
                // 2048 come out as 99.
                if (progress == 100) {
                    dismiss()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The base handler runs first, then the download-error toast is shown.
                TipsToast.show(StringIds.download_error)
            }
        }
    }

}
