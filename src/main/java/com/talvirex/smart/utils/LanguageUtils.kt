/*
 * Maps language codes to locales, applies a chosen locale to an activity's resources and stores
 * the code in MMKV under "cache_lang". setAppLanguage resolves the code through
 * getLocaleForLanguage, updates the configuration, notifies the activity, and then saves the
 * language. getSavedLanguage reads the saved code back.
 */
package com.talvirex.smart.utils

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import java.util.Locale

object LanguageUtils {
    val instance = this
    var localeMap: HashMap<String?, Locale?> = HashMap<String?, Locale?>()
    init {
        /**
         * 支持的语言
         */
        localeMap.put("en", Locale.ENGLISH)
        localeMap.put("zh", Locale.CHINESE)
        // The stored language is "ru", so a saved value maps back to this entry.
        localeMap.put("ru", Locale("ru", "ru", ""))
    }

    //设置语言
    fun setAppLanguage(activity: FragmentActivity, lang: String) {
        val resources = activity.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        val locale = getLocaleForLanguage(lang)
        config.locale = locale
        config.setLocales(LocaleList(locale))
        activity.createConfigurationContext(config)
        resources.updateConfiguration(config, dm)
        activity.onConfigurationChanged(config)
        saveLanguage(locale)
    }

    fun getCurrentLocale(context: Context): Locale {
        return context.resources.configuration.getLocales().get(0)
    }

    fun getSavedLanguage(context: Context): String? {
        val lang: String? = MmkvUtils.getString("cache_lang")
        // A missing key reads back as the "" default, so it falls back to the language of the
        // first configured locale.
        if (TextUtils.isEmpty(lang)) {
            return getCurrentLocale(context).getLanguage()
        }
        return lang
    }

    fun getLocaleForLanguage(lang: String): Locale? {
        if (isSupportedLanguage(lang)) {
            return localeMap.get(lang)
        }
        // For an unsupported code, the device default is kept if its language matches a mapped
        // locale. For example, "fr" on an en_US device returns en_US itself, not Locale.ENGLISH.
        // Any other case falls back to Chinese.
        var currentLocale = Locale.getDefault()
        for (key in localeMap.keys) {
            val locale: Locale? = localeMap.get(key)
            if (TextUtils.equals(locale?.language, currentLocale.language)) {
                return currentLocale
            }
        }
        currentLocale = Locale.CHINESE
        return currentLocale
    }

    fun isSupportedLanguage(lang: String): Boolean {
        return localeMap.containsKey(lang)
    }

    fun saveLanguage(locale: Locale?) {
        // Only the language part is saved, so any region is dropped on the next lookup.
        locale?.language?.let { MmkvUtils.putString("cache_lang", it) }
    }
}
