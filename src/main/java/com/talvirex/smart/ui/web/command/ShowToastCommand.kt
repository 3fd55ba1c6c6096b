/*
 * Shows the web page's message parameter as a toast on the main thread; nothing is returned to JS.
 */
package com.talvirex.smart.ui.web.command

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import com.talvirex.smart.web.command.Command
import com.talvirex.smart.widget.TipsToast

class ShowToastCommand : Command {

    override fun name(): String = "showToast"

    override fun execute(
        activity: FragmentActivity,
        paramsMap: MutableMap<String, Any>,
        callback: ICallbackNativeToJsInterface
    ) {

        Handler(Looper.getMainLooper()).post {
            showMessage(paramsMap)
        }
    }

    private fun showMessage(paramsMap: Map<*, *>) {
        // A missing message key shows the text "null", because toString is called on the nullable
        // value.
        TipsToast.show(paramsMap["message"].toString())
    }
}
