package com.talvirex.smart.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 使用 ViewBinding 的 Activity：binding 由第一个泛型参数的静态 inflate(LayoutInflater) 创建
 */
open class BaseDatabindActivity<DB : ViewBinding> : BaseActivity() {

    lateinit var binding: DB

    @Suppress("UNCHECKED_CAST")
    override fun setContentLayout() {
        // Same reflection as BaseDataBindFragment: the binding is the first type argument of the direct superclass.
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<DB>
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as DB
        setContentView(binding.root)
    }
}
