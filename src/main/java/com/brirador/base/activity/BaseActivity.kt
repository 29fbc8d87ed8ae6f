/*
 * Gives subclasses a fixed onCreate order, optional LoadSir page states and activity results
 * delivered to a lambda. showContent, showLoading and showEmpty do nothing until setLoadSir has
 * wrapped a view. startActivityForResult keeps one callback, so a second launch before the first
 * returns sends the first result to the second callback.
 */
package com.brirador.base.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.loadsir.LoadingCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlin.reflect.KClass

/**
 * 旧版 Activity 基类：setContentView(getLayoutId) 后依次调用 initViewModel、initView、initData、initListener
 */
abstract class BaseActivity : AppCompatActivity() {

    protected var mLoadService: LoadService<*>? = null

    /**
     * Set by startActivityForResult and never cleared; null before the first launch, in which case
     * results are ignored.
     */
    private var mResultCallback: ((resultCode: Int, data: Intent?) -> Unit)? = null

    /**
     * Registered at construction, as the Activity Result API requires; the latest callback gets the result.
     */
    private val mResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        mResultCallback?.invoke(it.resultCode, it.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the hooks so initView can find views, and initViewModel runs
        // first so initView and later hooks can already use the ViewModel.
        setContentView(getLayoutId())
        initViewModel()
        initView()
        initData()
        initListener()
    }

    abstract fun getLayoutId(): Int

    open fun initViewModel() {}

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    protected fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        // Scoped to this activity: repeated calls with the same class return the same instance
        // until the activity finishes.
        return ViewModelProvider(this).get(modelClass)
    }

    /**
     * Wraps view with the LoadSir page states; it starts in the default (loading) state.
     */
    fun setLoadSir(view: View) {
        // Reload taps on the LoadSir states are passed to onRetryBtnClick, which subclasses
        // override.
        mLoadService = LoadSir.getDefault().register(view) { onRetryBtnClick() }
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

    /**
     * 启动 clazz（block 设置 Intent），结果交给 callback
     */
    fun startActivityForResult(
        clazz: KClass<out Activity>,
        block: Intent.() -> Unit,
        callback: (resultCode: Int, data: Intent?) -> Unit
    ) {
        mResultCallback = callback
        // block runs on an Intent already aimed at clazz, so it only adds extras or flags.
        mResultLauncher.launch(Intent(this, clazz.java).apply(block))
    }

    fun showFailure(message: String?) {
        ToastUtil.show(message)
    }
}
