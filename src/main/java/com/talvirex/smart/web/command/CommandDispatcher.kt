/*
 * Single entry point from the JavaScript bridge into CommandManager. Unknown command names and a
 * null callback are dropped there.
 */
package com.talvirex.smart.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.web.ICallbackNativeToJsInterface

object CommandDispatcher {
    fun executeCommand(activity: FragmentActivity, commandName: String, parameters: String, iCallbackNativeToJsInterface: ICallbackNativeToJsInterface) {
        CommandManager.handleWebCommand(activity, commandName, parameters, iCallbackNativeToJsInterface)
    }
}
