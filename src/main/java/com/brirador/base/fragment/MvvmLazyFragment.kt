/*
 * Inflates a data-binding layout, binds the ViewModel into it under the view lifecycle, and calls
 * onFragmentFirstVisible on the first onResume. The first-visible flag belongs to the fragment,
 * not its view, so a rebuilt view does not trigger the hook again. activityLauncher is created
 * with the fragment itself, before any lifecycle callback runs.
 */
package com.brirador.base.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.brirador.base.viewmodel.IMvvmBaseViewModel
import com.brirador.core.base.utils.BetterActivityResult

/**
 * 懒加载的 DataBinding Fragment：首次可见（onResume）时调用 onFragmentFirstVisible
 */
abstract class MvvmLazyFragment<V : ViewDataBinding, VM : IMvvmBaseViewModel<*>> : Fragment() {

    /**
     * lateinit: reading it before onCreateView throws.
     */
    lateinit var viewDataBinding: V

    protected val activityLauncher: BetterActivityResult<Intent, ActivityResult> =
        BetterActivityResult.registerActivityForResult(this)

    /**
     * Once cleared it stays cleared for this fragment instance, even across view rebuilds.
     */
    private var isFirstVisible = true

    abstract fun getLayoutId(): Int

    /**
     * @return DataBinding 的 BR 变量 id，0 表示不绑定 ViewModel
     */
    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): VM?

    abstract fun onRetryBtnClick()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        // A null ViewModel or a variable id of 0 or below skips setVariable, leaving the layout
        // without a ViewModel.
        if (viewModel != null && getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel)
        }
        // The view lifecycle owner lets observable data in the layout update only while the view
        // exists.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // Applies pending bindings now, so the first drawn frame already shows bound values.
        viewDataBinding.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstVisible) {
            isFirstVisible = false
            onFragmentFirstVisible()
        }
    }

    open fun onFragmentFirstVisible() {}
}
