package com.tuya.smart.activator.ui.body.ui.activity

import android.os.Bundle
import android.view.View
import com.tuya.smart.activator.ui.body.R
import com.tuyasmart.stencil.base.activity.BaseActivity

/**
 * A pairing page with its presenter: the page's extras are read, its layout set and its title bar made before
 * the presenter is made and the widgets are filled.
 */
abstract class HBaseActivity<P : Any> : BaseActivity() {
    protected var mPresenter: P? = null

    abstract fun getLayoutResId(): Int

    abstract fun providePresenter(): P

    open fun initBundle(bundle: Bundle?) {}

    open fun initWidget() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBundle(intent.extras)
        setContentView(getLayoutResId())
        initToolbar()
        mPresenter = providePresenter()
        initWidget()
    }

    fun hideTitleBarLine() {
        findViewById<View>(R.id.v_title_line)?.visibility = View.GONE
    }

    /** The title bar's cancel action, in place of the back arrow. */
    fun setDisplayHomeAsCancel(onCancel: () -> Unit) {
        findViewById<View>(R.id.tv_title_cancel)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { onCancel() }
        }
    }
}
