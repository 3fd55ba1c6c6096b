package com.talvirex.smart.web

/**
 * 原生结果回传给 js：id 为 js 回调名，callback 为回传内容
 */
interface ICallbackNativeToJsInterface {
    /**
     * Both are nullable, so an implementation cannot rely on getting an id.
     */
    fun handleCallback(id: String?, callback: String?)
}
