/*
 * Fragment that finds its ViewModel class by reflection on its generic superclass when the view is
 * created, then calls afterViewCreated as a subclass hook.
 */
package com.talvirex.smart.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<DB : ViewDataBinding, VM : ViewModel> : BaseDataBindFragment<DB>() {

    lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, so mViewModel is ready for the base class and for
        // afterViewCreated.
        initViewModel()
        super.onViewCreated(view, savedInstanceState)
        afterViewCreated()
    }

    /**
     * Needs the concrete fragment to extend this class directly with VM as the second type
     * argument; it is open so a subclass can supply its own lookup.
     */
    @Suppress("UNCHECKED_CAST")
    open fun initViewModel() {
        //此处使用反射的方式进行类型推断，如果初始化失败，检查BaseViewModel子类的泛型
        val type = javaClass.genericSuperclass as ParameterizedType?
        val modelClass: Class<VM> =
            (type!!.actualTypeArguments[1] as Class<VM>)
        mViewModel = ViewModelProvider(this)[modelClass]
    }

    open fun afterViewCreated() {}
}
