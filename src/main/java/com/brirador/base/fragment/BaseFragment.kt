/*
 * Gives fragments a layout inflated from getLayoutId, init hooks run from onViewCreated, LoadSir
 * page states and one click listener shared by many views. mActivity is set in onAttach by casting
 * the context, so the host must be an AppCompatActivity and mActivity cannot be read before
 * attachment. The show methods do nothing until a setLoadSir overload has wrapped a view.
 */
package com.brirador.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.loadsir.LoadingCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * 旧版 Fragment 基类：onViewCreated 时依次调用 initViewModel、initView、initData
 */
abstract class BaseFragment : Fragment(), View.OnClickListener {

    protected lateinit var mActivity: AppCompatActivity

    protected var mLoadService: LoadService<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs from onViewCreated, so the hooks run again each time the view is rebuilt, e.g. on
        // return from the back stack.
        initViewModel()
        initView()
        initData()
    }

    abstract fun getLayoutId(): Int

    open fun initViewModel() {}

    open fun initView() {}

    open fun initData() {}

    protected fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        // Shared with the host activity and every fragment of it that asks for the same class.
        return ViewModelProvider(requireActivity()).get(modelClass)
    }

    protected fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        // Lives as long as this fragment, not just its current view.
        return ViewModelProvider(this).get(modelClass)
    }

    /**
     * Wraps view with the LoadSir page states; it starts in the default (loading) state.
     */
    fun setLoadSir(view: View) {
        mLoadService = LoadSir.getDefault().register(view) { onRetryBtnClick() }
    }

    fun setLoadSir(view: View, listener: Callback.OnReloadListener) {
        // listener takes over reload taps, so onRetryBtnClick is not called for this view.
        mLoadService = LoadSir.getDefault().register(view, listener)
    }

    open fun onRetryBtnClick() {}

    fun showContent() {
        mLoadService?.showSuccess()
    }

    fun showLoading() {
        mLoadService?.showCallback(LoadingCallback::class.java)
    }

    fun showEmpty() {
        mLoadService?.showCallback(EmptyCallback::class.java)
    }

    fun showFailure(message: String?) {
        ToastUtil.show(message)
    }

    /**
     * 给多个 View 设置当前 Fragment 为点击监听
     */
    fun setOnClickListener(vararg views: View) {
        // All these views share this fragment as listener; subclasses tell them apart in onClick,
        // which ignores clicks by default.
        views.forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View?) {}
}
