/*
 * A singleton that shows a centered toast with a custom layout. init must receive the Application
 * before any show. Each show is posted 50 ms later on a handler, and the toast reuses one inflated
 * view. Once a toast exists, a new request cancels it and drops every pending post.
 */
package com.talvirex.smart.widget

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import com.talvirex.smart.databinding.WidgetTipsToastBinding

/**
 * 标准toast
 */
object TipsToast{

    private lateinit var mContext: Application

    private var currentToast: Toast?=null

    /**
     * The handler binds to the looper of the thread that first touches this object. Without a
     * looper it is null and shows do nothing.
     */
    private val mainHandler: Handler? = Looper.myLooper()?.let { Handler(it) }

    fun init(context: Application) {
        mContext = context
    }

    /**
     * Inflated once, so every toast shares this view and its text is overwritten on each show.
     */
    private val mBinding by lazy {
        WidgetTipsToastBinding.inflate(LayoutInflater.from(mContext), null, false)
    }

    fun show(@StringRes resId: Int) {
        val content = mContext.getString(resId)
        postShow(content,Toast.LENGTH_SHORT)
    }

    fun show(content: String?) {
        postShow(content,Toast.LENGTH_SHORT)
    }

    private fun postShow(content: String?,duration:Int,icon:Int = 0) {
        // Null or empty content shows nothing.
        if (content == null || content.isEmpty()) {
            return
        }
        // currentToast is set only inside showToast, so requests made before the first one runs
        // are not cancelled.
        if (currentToast != null) {
            cancel()
            currentToast = null
        }
        mainHandler?.postDelayed({ showToast(content,icon,duration) }, 50)
    }

    private fun showToast(content: String,icon:Int,duration:Int) {
        try {
            currentToast = Toast(mContext)
            currentToast?.view = mBinding.root
            mBinding.tipToastTxt.text = content
            mBinding.tipToastTxt.setCompoundDrawablesWithIntrinsicBounds(icon,0,0,0)
            currentToast?.setGravity(Gravity.CENTER, 0, 0)
            currentToast?.duration = duration
            currentToast?.show()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("show tips error", e.toString())
        }
    }

    fun cancel() {
        currentToast?.cancel()
        mainHandler?.removeCallbacksAndMessages(null)
    }

}
