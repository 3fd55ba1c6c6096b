/*
 * Turns on JavaScript and DOM storage for the given WebView and leaves its other settings as they
 * are.
 */
package com.talvirex.smart.web

import android.webkit.WebView

object StWebViewSettings {
    /** 页面依赖 JavaScript 与 DOM storage */
    fun initSettings(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}
