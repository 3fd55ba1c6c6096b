/*
 * Checks the backend for a newer app version and publishes it, tagged with the calling page and a
 * download address, through versionInfo for observers.
 */
package com.talvirex.smart.ui.web

import androidx.lifecycle.MutableLiveData
import com.talvirex.smart.base.BaseViewModel
import com.talvirex.smart.entry.result.AppVersionInfo

class WebViewModel : BaseViewModel() {

    var versionInfo: MutableLiveData<AppVersionInfo> = MutableLiveData()

    private val repository by lazy {
        WebViewRepository()
    }

    fun requestCheckAppVersion(versionCode: String, fromPage: Int) {
        launchUI({ _, _ -> }, {
            val version = repository.checkAppVersion(versionCode)
            // A null result skips both assignments, and versionInfo then receives null.
            version?.formPage = fromPage
            version?.downloadUrl =
                "https://ie.portal.example//czapi/mobile/file/downLoad/${version?.apkFileName}"
            versionInfo.value = version
        })
    }
}
