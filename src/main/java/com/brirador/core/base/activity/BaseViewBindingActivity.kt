package com.brirador.core.base.activity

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
 * @desc ViewBinding 基类：绑定 getLayoutId 的布局，添加状态栏、标题栏，并按顺序调用 init 方法
 */
abstract class BaseViewBindingActivity<V : ViewBinding> : BaseContentActivity(), IBaseViewBinding<V>, BaseController {

    lateinit var binding: V

    val titleBar: BaseTitleBar by lazy { BaseTitleBar(this) }

    val viewModelAssist = ViewModelAssist()

    override val bindingView: View
        get() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout from getLayoutId is bound here; baseLayoutView has already bound its own.
        layoutView?.let { view ->
            if (isViewBinding() && !::binding.isInitialized) binding = bindView(view)
        }
        // Content is laid out under a transparent status bar; the spacer keeps it below the bar.
        StatusBarHelper.translucent(this)
        if (isAddStatusBar()) {
            contentAssist.addStatusBarView(View(this), StatusBarHelper.getStatusbarHeight(this))
        }
        if (isAddTitleBar()) {
            titleBar.setBackListener { finish() }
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

    /**
     * Used when getLayoutId is 0: the binding inflates its own layout.
     */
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

    /**
     * The first type argument of the nearest generic superclass is the binding class.
     */
    private fun bindingClass(): Class<*> {
        return ClassUtils.getGenericSuperclass(javaClass, 0)
            ?: throw IllegalStateException("${javaClass.simpleName} has no ViewBinding type argument")
    }
}
