/*
 * Checks language switching through the web bridge. setLangByWeb stores a code under "cache_lang"
 * in MMKV, and getNativeLang answers the page with the current tag. Unsupported codes fall back to
 * the device language, else Chinese. setLangByNative opens LanguageActivity, whose choice is saved
 * and sent back to the page before the activity finishes.
 */
package com.talvirex.smart.ui.setting

import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.Bridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val b = Bridge()

    /**
     * Sets the language from the page, reads it back with callbackId c1, and returns the last
     * JavaScript the bridge ran.
     */
    private fun webSets(lang: String): String? {
        b.invoke("""{"name":"setLangByWeb","param":{"lang":"$lang"}}""")
        b.invoke("""{"name":"getNativeLang","param":{"callbackId":"c1"}}""")
        return b.lastJs
    }

    @Test
    fun webSetsAndReadsLanguage() {
        assertEquals("javascript:StWeb.callback('c1','{\"lang\":\"zh-CN\"}')", webSets("zh-CN"))
        // The page receives the tag "zh-CN", while only the base code "zh" is stored.
        assertEquals("zh", MmkvUtils.getString("cache_lang"))
        assertEquals("javascript:StWeb.callback('c1','{\"lang\":\"en\"}')", webSets("en"))
    }

    @Test
    fun unsupportedCodeFallsBackToDeviceLanguageElseChinese() {
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale("ru", "RU"))
            // "fr" is not accepted, so the device language "ru" is stored. With German as the
            // device language, neither code is accepted and "zh-CN" is reported.
            webSets("fr")
            assertEquals("ru", MmkvUtils.getString("cache_lang"))
            Locale.setDefault(Locale.GERMANY)
            assertEquals("javascript:StWeb.callback('c1','{\"lang\":\"zh-CN\"}')", webSets("fr"))
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun nativePickerSavesAndAnswersPage() {
        webSets("en")
        b.invoke("""{"name":"setLangByNative","param":{"callbackId":"c2"}}""")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        assert(activity.binding.rbEn.isChecked)
        activity.binding.rbRu.performClick()
        b.idle()
        assertEquals("ru", MmkvUtils.getString("cache_lang"))
        // The picker's answer uses nickname and username keys, both carrying the newly chosen
        // code.
        assertEquals("javascript:StWeb.callback('c2','{\"nickname\":\"ru\",\"username\":\"ru\"}')", b.lastJs)
        assert(activity.isFinishing)
    }
}
