package com.talvirex.smart.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.ExceptionHandle
import unnamed.Logger

/**
 * 描述：ViewModel基类
 */
open class BaseViewModel : ViewModel() {

    /***
     * 协程扩展，在界面中可以直接在ViewModel下调用，可减少repository中对
     * 请求结果的二次处理
     * errorBlock 返回错误码以及错误信息
     * requestBlock 进行网络请求，处理返回内容
     */
    fun launchUI(errorBlock: (Int, String?) -> Unit, requestBlock: suspend () -> Unit) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                requestBlock()
            } catch (e: Exception) {
                // Clearing the ViewModel cancels the job: that cancellation goes on, not to errorBlock.
                ensureActive()
                e.printStackTrace()
                Logger.e(e)
                // Any exception, including ApiException from requestNet and timeouts, is mapped to
                // a code and message for errorBlock.
                ExceptionHandle.handleException(e).run {
                    errorBlock(errCode, errMsg)
                }
            }
        }
    }
}
