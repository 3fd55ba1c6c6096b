package com.talvirex.smart.ui.user.login

import com.talvirex.smart.base.BaseRepository

/**
 * 登录相关请求
 */
class LoginRepository : BaseRepository()
