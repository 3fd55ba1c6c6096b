/*
 * Activity that finds its ViewModel class from its own generic declaration and creates the
 * ViewModel before the base onCreate runs.
 */
package com.talvirex.smart.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BaseMvvmActivity<DB : ViewBinding, VM : BaseViewModel> : BaseDatabindActivity<DB>() {

    lateinit var mViewModel: VM

    /**
     * Reads the second type argument of the direct superclass. This works only when the concrete
     * class extends BaseMvvmActivity directly with concrete types; otherwise the cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        //此处使用反射的方式进行类型推断，如果初始化失败，检查BaseViewModel子类的泛型
        val type = javaClass.genericSuperclass as ParameterizedType?
        val modelClass: Class<VM> =
            (type!!.actualTypeArguments[1] as Class<VM>)
        mViewModel = ViewModelProvider(this)[modelClass]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first, so mViewModel is set before the base onCreate.
        initViewModel()
        super.onCreate(savedInstanceState)
    }
}
