/*
 * Lets the web view clients pass page loading, error, title and file-chooser events to the screen
 * that hosts them. The chooser event carries filePathCallback, so the host is the one that answers
 * it.
 */
package com.talvirex.smart.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * StWebViewClient / StWebChromeClient 转发给页面宿主的回调
 */
interface StWebViewCallback {
    fun onProgressChanged(newProgress: Int)
    fun onPageStarted()
    fun onError()
    fun onUpdateTitle(title: String)
    fun onPageFinished()
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    )
}
