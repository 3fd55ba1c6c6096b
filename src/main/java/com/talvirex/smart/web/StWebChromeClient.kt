/*
 * Forwards the WebView's progress, title and file-chooser events to StWebViewCallback. Progress
 * arrives as 0 to 100. A null title is not passed on.
 */
package com.talvirex.smart.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class StWebChromeClient(private val callback:StWebViewCallback) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        callback.onProgressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        title?.let {
            callback.onUpdateTitle(it)
        }
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        callback.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        // Returning true tells the WebView the app shows the chooser, so the callback must later
        // deliver a result through filePathCallback.
        return true
    }
}
