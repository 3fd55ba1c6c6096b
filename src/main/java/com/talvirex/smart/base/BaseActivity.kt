package com.talvirex.smart.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.talvirex.smart.utils.ProgressDialogHelper

/**
 * Activity基类：setContentView(getLayoutId())，沉浸式状态栏，然后 initView / initData
 */
open class BaseActivity : AppCompatActivity() {

    private val loadingUtils by lazy { ProgressDialogHelper(this) }

    open fun getLayoutId(): Int = 0

    open fun setContentLayout() {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
    }

    open fun isImmersionEnabled(): Boolean = true

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {
        initData()
    }

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()
        if (isImmersionEnabled()) {
            ImmersionBar.with(this).init()
        }
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    fun dismissLoading() {
        loadingUtils.dismissDialog()
    }
}
