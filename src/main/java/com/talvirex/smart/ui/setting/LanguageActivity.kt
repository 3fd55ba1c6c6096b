/*
 * Maps the saved language codes en, ru and zh onto three radio buttons and back. A saved code
 * other than en or ru shows the zh button, and a checked id other than the en or ru button stores
 * zh.
 */
package com.talvirex.smart.ui.setting

import android.os.Bundle
import com.talvirex.smart.base.BaseDatabindActivity
import com.talvirex.smart.databinding.ActivityLanguageBinding
import com.talvirex.smart.entry.event.MessageEvent
import com.talvirex.smart.utils.LanguageUtils
import org.greenrobot.eventbus.EventBus

/**
 * 语言选择：选中当前保存的语言；选择后应用并保存，通知 SetLangByNativeCommand 回传页面，然后关闭
 */
class LanguageActivity : BaseDatabindActivity<ActivityLanguageBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val checked = when (LanguageUtils.getSavedLanguage(this)) {
            "en" -> binding.rbEn
            "ru" -> binding.rbRu
            else -> binding.rbZh
        }
        checked.isChecked = true
        // Attached only after the saved choice is checked, so restoring it does not save, post or
        // close the screen; only a pick by the user does.
        binding.rgLang.setOnCheckedChangeListener { _, checkedId ->
            val lang = when (checkedId) {
                binding.rbEn.id -> "en"
                binding.rbRu.id -> "ru"
                else -> "zh"
            }
            LanguageUtils.setAppLanguage(this, lang)
            EventBus.getDefault().post(MessageEvent(1, lang))
            finish()
        }
    }
}
