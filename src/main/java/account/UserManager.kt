package account

import com.google.gson.Gson
import com.talvirex.smart.entry.result.UserInfo
import com.talvirex.smart.utils.MmkvUtils

/**
 * 当前用户信息，以 JSON 存于 MMKV 的 "user_info"（与页面命令 setUserInfo / getUserInfo 同一个键）
 */
object UserManager {

    fun getUserInfo(): UserInfo? {
        val json = MmkvUtils.getString("user_info")
        if (json.isNullOrEmpty()) return null
        return Gson().fromJson(json, UserInfo::class.java)
    }

    fun saveUserInfo(userInfo: UserInfo) {
        MmkvUtils.putString("user_info", Gson().toJson(userInfo))
    }
}
