/*
 * Ties a generated ViewBinding of type V to the fragment's content and then runs the init hooks in
 * a fixed order: initViewModel, initView, initData, initListener, initObserve, initOther. The
 * binding class is read from the subclass's first generic argument, and its static inflate or bind
 * method is called by reflection. binding is set either in baseLayoutView, by inflating, or in
 * onViewCreated, by binding an existing layout view.
 */
package com.brirador.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.brirador.core.base.able.BaseController
import com.brirador.core.base.able.IBaseViewBinding
import com.brirador.core.base.assist.ViewModelAssist
import com.brirador.core.ui.widget.BaseTitleBar
import com.brirador.core.utils.StatusBarHelper
import dev.utils.common.ClassUtils

/**
 * @desc ViewBinding 基类：绑定 getLayoutId 的布局，按需添加状态栏、标题栏，并按顺序调用 init 方法
 */
abstract class BaseViewBindingFragment<V : ViewBinding> : BaseContentFragment(), IBaseViewBinding<V>, BaseController {

    lateinit var binding: V

    val titleBar: BaseTitleBar by lazy { BaseTitleBar(requireContext()) }

    val viewModelAssist = ViewModelAssist()

    override val bindingView: View
        get() = binding.root

    /**
     * Fragments sit inside a host screen, so they add no status bar or title bar unless asked.
     */
    override fun isAddStatusBar(): Boolean = false

    override fun isAddTitleBar(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A binding already inflated by baseLayoutView is kept. Otherwise the existing layout view
        // is bound, so binding is ready before any init hook runs.
        layoutView?.let { layout ->
            if (isViewBinding() && !::binding.isInitialized) binding = bindView(layout)
        }
        // The child-count check stops a second onViewCreated from adding another status bar view.
        if (isAddStatusBar() && contentAssist.statusBarLinear?.childCount == 0) {
            contentAssist.addStatusBarView(View(requireContext()), StatusBarHelper.getStatusbarHeight(requireContext()))
        }
        // titleBar is created once per fragment, so having a parent means it was already added.
        if (isAddTitleBar() && titleBar.parent == null) {
            titleBar.goneBackView()
            contentAssist.addTitleView(titleBar)
        }
        initViewModel()
        initView()
        initData()
        initListener()
        initObserve()
        initOther()
    }

    /**
     * 初始化 ViewModel，在 initView 之前调用
     */
    open fun initViewModel() {
        assist.printLog("initViewModel")
    }

    override fun baseLayoutView(): View? {
        if (!isViewBinding()) return null
        binding = viewBinding(layoutInflater, null)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun viewBinding(inflater: LayoutInflater, container: ViewGroup?): V {
        return bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as V
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindView(view: View): V {
        return bindingClass().getMethod("bind", View::class.java).invoke(null, view) as V
    }

    private fun bindingClass(): Class<*> {
        // A null result, when no type argument can be read from the superclass, ends in an
        // IllegalStateException.
        return ClassUtils.getGenericSuperclass(javaClass, 0)
            ?: throw IllegalStateException("${javaClass.simpleName} has no ViewBinding type argument")
    }
}
