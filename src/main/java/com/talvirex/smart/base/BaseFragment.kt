/*
 * Base fragment that inflates getLayoutId() as its view and offers a loading dialog through a
 * ProgressDialogHelper.
 */
package com.talvirex.smart.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.res.StringIds
import com.talvirex.smart.utils.ProgressDialogHelper

abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    /**
     * Built lazily, so requireContext() runs on the first loading call, and the fragment must be
     * attached by then.
     */
    private val loadingUtils by lazy {
        ProgressDialogHelper(requireContext())
    }

    fun hideLoading() {
        loadingUtils.dismissDialog()
    }

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflating with a null parent ignores the container, so the root's XML layout params are
        // not applied.
        return inflater.inflate(getLayoutId(), null)
    }

    fun showDefaultLoading() {
        showLoading(getString(StringIds.default_loading))
    }

    fun showLoading(text: String) {
        loadingUtils.showDialog(text)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createContentView(inflater, container)

    }


}
