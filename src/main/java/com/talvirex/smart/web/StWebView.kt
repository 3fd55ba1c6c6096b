/*
 * A WebView that sets itself up in every constructor: it registers the bridge commands and applies
 * StWebViewSettings. Page and chrome events reach an StWebViewCallback only after
 * registerWebViewCallback installs both clients with that one callback.
 */
package com.talvirex.smart.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.talvirex.smart.web.command.CommandManager

class StWebView : WebView {
    constructor(context: Context) : super(context, null){
        // registerCommands keeps the first command found for each name, so building several views
        // adds no duplicates.
        CommandManager.registerCommands()
        StWebViewSettings.initSettings(this)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        CommandManager.registerCommands()
        StWebViewSettings.initSettings(this)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        CommandManager.registerCommands()
        StWebViewSettings.initSettings(this)
    }

    fun registerWebViewCallback(callback: StWebViewCallback){
        webViewClient = StWebViewClient(callback)
        webChromeClient = StWebChromeClient(callback)
    }
}
