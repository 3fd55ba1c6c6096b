/*
 * Fetches app version information from the network API through the base repository's request
 * helper; the result may be null.
 */
package com.talvirex.smart.ui.web

import com.talvirex.smart.base.BaseRepository
import com.talvirex.smart.entry.result.AppVersionInfo
import com.talvirex.smart.network.manager.ApiManager

class WebViewRepository : BaseRepository() {

    /**
     * 检查APP版本信息
     */
    suspend fun checkAppVersion(versionCode: String): AppVersionInfo? =
        requestNet { ApiManager.api.checkAppVersion(versionCode) }

}
