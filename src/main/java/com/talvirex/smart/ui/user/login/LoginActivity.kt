/*
 * Drives the login screen. initData fills the account field from the stored user and saves each
 * non-null user the view model publishes. initView turns the agreement text into tappable links,
 * wires the listeners and starts the password masked. The login button's selected state is
 * recomputed from the account text, password text and agreement checkbox whenever either text
 * field settles or the checkbox changes. Tapping login posts a user-info event on EventBus and
 * closes the screen.
 */
package com.talvirex.smart.ui.user.login

import account.UserManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.res.ColorIds
import app.res.IconDrawableIds
import app.res.StringIds
import com.talvirex.smart.base.BaseMvvmActivity
import com.talvirex.smart.databinding.ActivityLoginBinding
import com.talvirex.smart.entry.event.MessageEvent
import com.talvirex.smart.entry.event.MessageEventKt
import com.talvirex.smart.ext.textChangesFlow
import com.talvirex.smart.ext.setOnDebouncedClick
import com.talvirex.smart.widget.TipsToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import unnamed.Logger

class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, LoginViewModel>() {

    override fun initData() {
        // getUserInfo may return null; the safe call then hands setText a null, which leaves the
        // field empty with the cursor at 0.
        val userInfo = UserManager.getUserInfo()
        binding.etAccount.setText(userInfo?.nickname)
        // Puts the cursor after the prefilled name so typing appends to it.
        binding.etAccount.setSelection(binding.etAccount.length())

        // The observer is bound to this activity's lifecycle. Loading is dismissed on every
        // emission, null included, but only a non-null UserInfo is saved.
        mViewModel.data.observe(this) { value ->
            dismissLoading()
            value?.let {
                UserManager.saveUserInfo(value)
            }
        }
    }

    /**
     * Starts false to match the PasswordTransformationMethod set in initView;
     * togglePasswordVisible flips it before applying the matching mode.
     */
    private var passwordVisible = false

    override fun initView(savedInstanceState: Bundle?) {

        setupAgreement()
        setupListeners()
        // The password starts masked so the view agrees with passwordVisible being false.
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    /**
     * 设置用户协议
     */
    private fun setupAgreement() {

        // Read before the try so the catch block can fall back to the unstyled text.
        val loginAgreementText = getString(StringIds.login_agreement)

        try {
            // Without LinkMovementMethod the ClickableSpans below would be drawn but would not
            // receive taps.
            binding.cbAgreement.movementMethod = LinkMovementMethod.getInstance()

            val spannableString = SpannableStringBuilder(loginAgreementText)
            // 隐私政策
            val privacyText = getString(StringIds.login_privacy_agreement)
            // 用户协议
            val agreementText = getString(StringIds.login_user_agreement)

            // A tap only shows a toast with the link text; the transparent highlight hides the tap
            // background on the checkbox text.
            val privacyClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (widget as TextView).highlightColor = getColor(ColorIds.transparent)
                    TipsToast.show("点击了：$privacyText")
                }

                // Draws the link in the link colour with no underline or shadow.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(ColorIds.color_0165b8)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }

            // The span covers only the first occurrence; if privacyText is absent, indexOf gives
            // -1, setSpan throws, and the catch shows the plain text.
            spannableString.setSpan(
                privacyClickableSpan,
                spannableString.indexOf(privacyText),
                spannableString.indexOf(privacyText) + privacyText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val agreementClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (widget as TextView).highlightColor = getColor(ColorIds.transparent)
                    TipsToast.show("点击了：$agreementText")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(ColorIds.color_0165b8)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }

            spannableString.setSpan(
                agreementClickableSpan,
                spannableString.indexOf(agreementText),
                spannableString.indexOf(agreementText) + agreementText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The SPANNABLE buffer type keeps the spans attached to the checkbox text.
            binding.cbAgreement.setText(spannableString, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            Logger.logException(e)
            binding.cbAgreement.text = loginAgreementText
        }
    }

    private fun setupListeners() {

        binding.ivPasswordToggle.setOnDebouncedClick {
            togglePasswordVisible()
        }

        // Both fields feed updateLoginButton through the debounced flow below.
        binding.etAccount.observeInputChanges()
        binding.etPassword.observeInputChanges()

        // Checking or unchecking the agreement recomputes the button state at once, with no
        // debounce.
        binding.cbAgreement.setOnCheckedChangeListener { _, _ ->
            updateLoginButton()
        }

        // The handler does not read tvLogin's selected state; it posts USER_INFO_CODE with a fixed
        // string and then finishes the activity.
        binding.tvLogin.setOnDebouncedClick {
            EventBus.getDefault()
                .post(MessageEvent(MessageEventKt.USER_INFO_CODE, "demo_user"))
            finish()
        }
    }


    private fun EditText.observeInputChanges() {
        // The flow is collected in lifecycleScope, so it stops when the activity is destroyed.
        // After debounce(300), a quick burst of typing such as "abc" yields one update, 300 ms
        // after the last key. flowOn(IO) only moves the upstream; onEach is downstream of it, so
        // updateLoginButton runs on lifecycleScope's main dispatcher and can touch views.
        textChangesFlow()
            .debounce(300) // 防抖 300ms（避免频繁触发）
            .flowOn(Dispatchers.IO) // 耗时操作在IO线程
            .onEach { updateLoginButton() }
            .launchIn(lifecycleScope)
    }

    /**
     * 切换密码可见性
     */
    private fun togglePasswordVisible() {
        // Flips first, so the new value selects the icon and transformation below.
        passwordVisible = !passwordVisible

        if (passwordVisible) {
            // 显示密码，切换到HideReturnsTransformationMethod
            binding.ivPasswordToggle.setImageResource(IconDrawableIds.ic_psw_visible)
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            // 隐藏密码，切换到PasswordTransformationMethod
            binding.ivPasswordToggle.setImageResource(IconDrawableIds.ic_psw_invisible)
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        // 保持光标在末尾
        binding.etPassword.setSelection(binding.etPassword.length())
    }

    /**
     * 更新登录按钮状态
     */
    private fun updateLoginButton() {
        // This is only an emptiness check, so whitespace counts as filled.
        val isAccountFilled = binding.etAccount.text.toString().isNotEmpty()
        val isPasswordFilled = binding.etPassword.text.toString().isNotEmpty()
        val isAgreementChecked = binding.cbAgreement.isChecked

        // Example: account "a", password "1" and the box unchecked give false, so the button stays
        // unselected.
        val isInputValid = isAccountFilled && isPasswordFilled && isAgreementChecked
        // 设置 tvLogin 按钮的选中状态，并触发 selector 变化
        // 当 isSelected 属性改变时，会自动触发 selector 中的状态匹配
        binding.tvLogin.setSelected(isInputValid)
    }
}
