/*
 * Holds the single ApiInterface proxy, built on first use by HttpManager.
 */
package com.talvirex.smart.network.manager

import com.talvirex.smart.network.api.ApiInterface

object ApiManager {
    val api: ApiInterface by lazy { HttpManager.create(ApiInterface::class.java) }
}
