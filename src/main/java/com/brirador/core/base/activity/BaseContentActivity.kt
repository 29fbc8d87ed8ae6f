/*
 * Activity base that splits the screen into a fixed frame and a layout for each screen. The parent
 * onCreate sets base_content_view as the content. This class then inflates the subclass layout
 * from getLayoutId, or takes baseLayoutView when that yields nothing, and hands it to
 * BaseContentAssist to be added. If isAddState is true, it also registers that layout with
 * LoadSir. The show methods switch the registered view between LoadSir's success, loading, empty
 * and error states, and do nothing when no LoadService was created.
 */
package com.brirador.core.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.brirador.core.R
import com.brirador.core.base.able.IBaseLayout
import com.brirador.core.base.assist.BaseContentAssist
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.loadsir.ErrorCallback
import com.brirador.core.loadsir.LoadingCallback

/**
 * @desc 用于 activity子类 对contentView进行处理，构建loadService
 */
abstract class BaseContentActivity : AbstractBaseActivity(), IBaseLayout {

    private var mLoadService: LoadService<*>? = null

    protected var contentAssist = BaseContentAssist()

    protected var layoutView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the base frame is already the content before contentAssist binds to the
        // activity and the layout is added.
        super.onCreate(savedInstanceState)

        // 辅助类绑定当前activity基础成员
        contentAssist.bind(this@BaseContentActivity)

        // 创建layoutView
        val layoutInflater = layoutInflater
        layoutInit(layoutInflater, null)

        // 判断layoutView
        if (isLayoutMatchParent()) {
            // Match-parent params make the layout fill the frame; otherwise no params are passed.
            contentAssist.addContentView(layoutView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            contentAssist.addContentView(layoutView)
        }

        // 添加对应的状态视图
        layoutView?.let {
            // Registration comes after the view is added, since LoadSir wraps the view inside its
            // current parent; the default callback set in CoreModule is loading, so the view
            // starts in that state.
            if (isAddState()) {
                setLoadSir(it)
            }
        }
    }

    override fun baseContentId(): Int {
        return R.layout.base_content_view
    }

    private fun layoutInit(inflater: LayoutInflater, container: ViewGroup?) {
        if (layoutView != null) return
        if (getLayoutId() != 0) {
            try {
                layoutView = inflater.inflate(getLayoutId(), container, false)
            } catch (e: Exception) {
                assist.printLog(e, "layoutInit - baseLayoutId")
            }
        }
        if (layoutView == null) {
            layoutView = baseLayoutView()
        }
    }

    fun setLoadSir(view: View) {
        // Reload taps on a state view are routed to onReloadNetwork.
        mLoadService = LoadSir.getDefault().register(view) { v -> onReloadNetwork(v) }
    }

    fun setLoadSir(view: View, onReloadListener: Callback.OnReloadListener) {
        mLoadService = LoadSir.getDefault().register(view, onReloadListener)
    }

    override fun showContent() {
        mLoadService?.showSuccess()
    }

    override fun showLoading() {
        mLoadService?.showCallback(LoadingCallback::class.java)
    }

    override fun showEmpty() {
        mLoadService?.showCallback(EmptyCallback::class.java)
    }

    override fun showError() {
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    override fun showFailure(message: String) {
        // Switches back to the content state before the toast, so the message appears over the
        // content rather than over a state page.
        showContent()
        showToast(message)
    }

    override fun onReloadNetwork(view: View?) {
        assist.printLog("onReloadNetwork")
    }

    override fun baseContentView(): View? {
        return null
    }

}
