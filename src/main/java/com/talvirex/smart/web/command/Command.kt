package com.talvirex.smart.web.command

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.web.ICallbackNativeToJsInterface

/**
 * js 可调用的原生命令，经 META-INF/services 由 ServiceLoader 注册，按 name() 分发
 */
interface Command {
    /**
     * Must be unique among registered commands, since dispatch goes by name.
     */
    fun name(): String
    fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface)
}
