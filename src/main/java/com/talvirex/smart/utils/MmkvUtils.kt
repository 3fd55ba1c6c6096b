package com.talvirex.smart.utils

import com.tencent.mmkv.MMKV

object MmkvUtils {
    val instance = this
    /**
     * One shared store instance holds every key written through these helpers.
     */
    var kv: MMKV = MMKV.j()

    fun putBoolean(key: String, value: Boolean) {
        kv.r(key, value)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return kv.c(key, defValue)
    }

    fun putLong(key: String, value: Long) {
        kv.n(key, value)
    }

    fun getLong(key: String, defValue: Long = 0): Long {
        return kv.d(key, defValue)
    }

    fun putString(key: String, value: String) {
        kv.p(key, value)
    }

    /**
     * A missing key returns def, so the default empty string is returned unless another is given.
     */
    fun getString(key: String, def: String = ""): String? {
        return kv.g(key, def)
    }
}
