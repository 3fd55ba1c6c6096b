/*
 * Reports whether the active network claims internet capability, using ConnectivityManager.
 */
package com.talvirex.smart.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

object NetworkUtils {
    /**
     * 判断手机是否联网（仅靠是否有网络可能不准确，在可以连接广域网但无法连接外网时，仍然会返回true）
     */
    fun hasInternet(context: Context): Boolean {
        val cm: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = cm.getActiveNetwork()
        val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(network)
        // With no active network, the capabilities are null and the result is false. The internet
        // capability is only declared, not validated, so it can still be true without real access.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
