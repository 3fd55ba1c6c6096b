/*
 * Exposes the login result as nullable UserInfo LiveData, which LoginActivity observes; the
 * repository is created lazily.
 */
package com.talvirex.smart.ui.user.login

import androidx.lifecycle.MutableLiveData
import com.talvirex.smart.base.BaseViewModel
import com.talvirex.smart.entry.result.UserInfo

open class LoginViewModel : BaseViewModel() {
    val data: MutableLiveData<UserInfo?> = MutableLiveData<UserInfo?>()
    private val loginRepository by lazy { LoginRepository() }
}
