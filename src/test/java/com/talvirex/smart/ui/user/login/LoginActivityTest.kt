/*
 * Exercises the login screen: prefilling the saved nickname, and saving the view model's user
 * through UserManager. It also enables the login button only when account, password and agreement
 * are all set. Further checks cover the eye icon, the agreement links' toasts, a MessageEvent
 * posted on login, and the account field's clear icon. launch builds the activity and idles 300 ms
 * so the click debounce no longer blocks taps.
 */
package com.talvirex.smart.ui.user.login

import account.UserManager
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import app.res.IconDrawableIds
import app.res.StringIds
import app.res.WidgetIds
import com.talvirex.smart.entry.event.MessageEvent
import com.talvirex.smart.entry.result.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    // clicks are debounced by 200 ms of uptime, which Robolectric's clock starts below
    private fun launch() = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idle(300) }
    /**
     * With the default of 0 ms, this runs only work that is already due and leaves the clock where
     * it is.
     */
    private fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Reads the text from the app's custom toast layout, not from the toast's own message.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(WidgetIds.tip_toast_txt).text.toString()

    @Test
    fun prefillsSavedNicknameAndSavesViewModelUser() {
        UserManager.saveUserInfo(UserInfo("nick", "u1"))
        val a = launch()
        assertEquals("nick", a.binding.etAccount.text.toString())
        // The cursor is placed after the prefilled text: 4 is the length of "nick".
        assertEquals(4, a.binding.etAccount.selectionStart)
        // Setting the LiveData value directly on the main thread must save the user at once.
        a.mViewModel.data.value = UserInfo("new", "u2")
        assertEquals(UserInfo("new", "u2"), UserManager.getUserInfo())
    }

    @Test
    fun loginButtonSelectedOnlyWhenAccountPasswordAndAgreementSet() {
        val a = launch()
        val b = a.binding
        // text changes reach the button after a 300 ms debounce on Dispatchers.IO (real time); retyping covers a watcher not yet attached
        fun expect(selected: Boolean, change: () -> Unit) {
            repeat(10) {
                change()
                repeat(15) { Thread.sleep(50); idle(); if (b.tvLogin.isSelected == selected) return }
            }
            fail("tvLogin.isSelected != $selected")
        }
        // The agreement is checked first, so only the two fields decide the state in the steps
        // that follow.
        b.cbAgreement.isChecked = true
        expect(true) { b.etAccount.setText("a"); b.etPassword.setText("p") }
        expect(false) { b.etPassword.setText("") }
        expect(true) { b.etPassword.setText("p") }
        expect(false) { b.etAccount.setText("") }
        expect(true) { b.etAccount.setText("a") }
        // Unchecking the agreement clears the selection without any debounce wait.
        b.cbAgreement.isChecked = false
        assertFalse(b.tvLogin.isSelected)
    }

    @Test
    fun eyeIconTogglesPasswordVisibility() {
        val b = launch().binding
        assertTrue(b.etPassword.transformationMethod is PasswordTransformationMethod)
        b.ivPasswordToggle.performClick()
        assertTrue(b.etPassword.transformationMethod is HideReturnsTransformationMethod)
        // The drawable's source resource ID shows which icon is set.
        assertEquals(IconDrawableIds.ic_psw_visible, shadowOf(b.ivPasswordToggle.drawable).createdFromResId)
        // Waits past the click debounce, or the second tap would be dropped.
        idle(300)
        b.ivPasswordToggle.performClick()
        assertTrue(b.etPassword.transformationMethod is PasswordTransformationMethod)
        assertEquals(IconDrawableIds.ic_psw_invisible, shadowOf(b.ivPasswordToggle.drawable).createdFromResId)
    }

    @Test
    fun agreementSpansShowTheirToasts() {
        val a = launch()
        val text = a.binding.cbAgreement.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        val names = listOf(StringIds.login_privacy_agreement, StringIds.login_user_agreement).map { a.getString(it) }
        // Exactly the two agreement texts carry clickable spans. They are compared as sets, so
        // span order does not matter.
        assertEquals(names.toSet(), spans.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }.toSet())
        spans.forEach {
            // Each span click is followed by 100 ms of idling so its toast is shown before it is
            // read.
            it.onClick(a.binding.cbAgreement); idle(100)
            assertEquals("点击了：" + text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)), toast())
        }
    }

    @Test
    fun loginPostsEventAndFinishes() {
        val got = mutableListOf<MessageEvent>()
        // An anonymous subscriber collects every MessageEvent. It is unregistered in finally so it
        // does not outlive the test.
        val sub = object { @Subscribe fun on(e: MessageEvent) { got += e } }
        EventBus.getDefault().register(sub)
        try {
            val a = launch()
            a.binding.tvLogin.performClick()
            // Exactly one event, with code 1 and "demo_user", is posted even though both fields
            // are empty.
            assertEquals(listOf(MessageEvent(1, "demo_user")), got)
            assertTrue(a.isFinishing)
        } finally {
            EventBus.getDefault().unregister(sub)
        }
    }

    @Test
    fun clearEditTextIconOnlyWhileFocusedWithTextAndTapClears() {
        val b = launch().binding
        val et = b.etAccount
        et.requestFocus()
        // Index 2 of compoundDrawables is the right-hand drawable, used as the clear icon. It is
        // absent while the field is empty.
        assertNull(et.compoundDrawables[2])
        et.setText("abc")
        assertNotNull(et.compoundDrawables[2])
        b.etPassword.requestFocus()
        assertNull(et.compoundDrawables[2])
        et.requestFocus()
        assertNotNull(et.compoundDrawables[2])
        // Sends a bare ACTION_UP at the given x with y 1, so only x decides whether the icon was
        // hit.
        fun tap(x: Int) = et.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x.toFloat(), 1f, 0))
        // x 1 at the far left misses the icon, so the text stays.
        tap(1)
        assertEquals("abc", et.text.toString())
        // One pixel inside the right padding edge hits the icon. That clears the text, which in
        // turn removes the icon.
        tap(et.width - et.paddingRight - 1)
        assertEquals("", et.text.toString())
        assertNull(et.compoundDrawables[2])
    }
}
