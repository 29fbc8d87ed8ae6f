/*
 * Builds a fragment's content inside a fixed base layout. onCreateView binds the assist to
 * mContentView and inflates the subclass layout, falling back to baseLayoutView. It then adds that
 * layout to the content area and may register it with LoadSir. The show methods switch the
 * registered view between the success, loading, empty and error callbacks through mLoadService.
 * Reload clicks from LoadSir reach onReloadNetwork, which subclasses can override.
 */
package com.brirador.core.base.fragment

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

abstract class BaseContentFragment : AbstractBaseFragment(), IBaseLayout {
    /**
     * 展示的布局模块View
     */
    protected var layoutView: View? = null
    /**
     * LoadService
     */
    protected var mLoadService: LoadService<*>? = null
    /**
     * 内容替换
     */
    protected var contentAssist: BaseContentAssist = BaseContentAssist()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // 绑定内容View
        contentAssist.bind(mContentView)
        val layoutInflater = layoutInflater
        // The container is null, so the inflated root gets no parent LayoutParams. For that
        // reason, explicit MATCH_PARENT params are passed when isLayoutMatchParent is set.
        layoutInit(layoutInflater, null)
        if (isLayoutMatchParent) {
            contentAssist.addContentView(layoutView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        } else {
            contentAssist.addContentView(layoutView)
        }
        // Registration happens only with a layout and isAddState. Otherwise mLoadService stays
        // null, and showContent, showLoading, showEmpty and showError do nothing.
        if (layoutView != null && isAddState) {
            setLoadSir(layoutView!!)
        }
        return mContentView
    }

    /**
     * 不允许设置View替换 Layout
     *
     * @return null
     */
    final override fun baseContentView(): View? {
        return null
    }

    /**
     * 不允许设置 Layout替换 Layout
     *
     * @return 内容布局 ID
     */
    final override fun baseContentId(): Int {
        // Both base hooks are final and fixed, so subclasses supply their screen through layoutId
        // or baseLayoutView instead.
        return R.layout.base_content_view
    }

    /**
     * 加载View显示
     *
     * @param inflater
     * @param container
     */
    private fun layoutInit(inflater: LayoutInflater, container: ViewGroup?) {
        // An existing layoutView is kept, so a repeated onCreateView on the same instance reuses
        // it instead of inflating again.
        if (layoutView != null) return
        // 获取ID布局
        if (0 != layoutId) {
            try {
                // 实例化View
                layoutView = inflater.inflate(layoutId, container, false)
            } catch (e: Exception) {
                // Inflation errors are logged, not thrown. layoutView stays null and falls through
                // to baseLayoutView below.
                assist.printLog(e, "layoutInit - getLayoutId")
            }
        }
        // 最后的保证
        if (layoutView == null) {
            layoutView = baseLayoutView()
        }
    }

    /**
     * LoadSir - 处理界面状态
     *
     * @param view View
     */
    fun setLoadSir(view: View) {
        // Each call replaces mLoadService, and the lambda sends the clicked view to
        // onReloadNetwork.
        mLoadService = LoadSir.getDefault().register(
            view
        ) { view -> onReloadNetwork(view) }
    }

    /**
     * LoadSir - 处理界面状态
     *
     * @param view             View
     * @param onReloadListener OnReloadListener
     */
    fun setLoadSir(view: View, onReloadListener: Callback.OnReloadListener) {
        mLoadService = LoadSir.getDefault().register(view, onReloadListener)
    }

    /**
     * 完成的界面，操作 mLoadService -> Success
     */
    override fun showContent() {
        mLoadService?.showSuccess()
    }

    /**
     * 加载的界面，操作 mLoadService -> LoadingCallback
     */
    override fun showLoading() {
        mLoadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * 空的界面，操作 mLoadService -> EmptyCallback
     */
    override fun showEmpty() {
        mLoadService?.showCallback(EmptyCallback::class.java)
    }

    /**
     * 错误的界面，操作 mLoadService -> ErrorCallback
     */
    override fun showError() {
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * 失败的界面，操作 ： 用 showToast("失败消息") 提示
     *
     * @param message 提示的失败消息
     */
    override fun showFailure(message: String) {
        // A failure returns the view to its success state and reports the message only as a toast.
        showContent()
        showToast(message)
    }

    /**
     * 重新联网，子类可重写,处理刷新网络逻辑
     *
     * @param view 点击触发 View
     */
    override fun onReloadNetwork(view: View?) {
        assist.printLog("onReloadNetwork")
    }
}
