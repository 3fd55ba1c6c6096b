package com.talvirex.smart.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class StWebViewClient(private val callback: StWebViewCallback) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        callback.onPageFinished()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        callback.onPageStarted()
    }

     /**
      * Only the resource-error overload is overridden; only a failed main-frame load reports an
      * error, not a failed sub-request.
      */
     override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
         if (request?.isForMainFrame == true) callback.onError()
     }
}
