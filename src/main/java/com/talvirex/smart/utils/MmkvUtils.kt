/*
 * Wraps the default MMKV instance, pairing each put with a get that returns the given default when
 * the key is absent.
 */
package com.talvirex.smart.utils

import com.tencent.mmkv.MMKV

object MmkvUtils {
    val instance = this
    /**
     * This is fetched when the object is first touched, so MMKV must already be initialised by
     * then.
     */
    var kv: MMKV = MMKV.defaultMMKV()

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return kv.decodeBool(key, defValue)
    }

    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun getLong(key: String, defValue: Long = 0): Long {
        return kv.decodeLong(key, defValue)
    }

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun getString(key: String, def: String = ""): String? {
        return kv.decodeString(key, def)
    }
}
