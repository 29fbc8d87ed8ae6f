/*
 * Builds a fragment's content view once, from baseContentId or else from baseContentView, and
 * routes lifecycle logs and toasts through a BaseAssist. onCreate gives the assist its tag and
 * Context, so toasts by resource id work only from then on. The init hooks only log here;
 * subclasses override them, and BaseViewBindingFragment calls them in order.
 */
package com.brirador.core.base.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.brirador.core.base.able.IBase
import com.brirador.core.base.assist.BaseAssist
import com.brirador.core.base.utils.BetterActivityResult

/**
 * @desc 用于 fragment子类 对contentView进行处理
 */
abstract class AbstractBaseFragment : Fragment(), IBase {

    protected var TAG: String = AbstractBaseFragment::class.java.simpleName

    /**
     * Registered at construction, before the fragment is created, as the Activity Result API
     * requires.
     */
    protected val activityLauncher: BetterActivityResult<Intent, ActivityResult> =
        BetterActivityResult.registerActivityForResult(this@AbstractBaseFragment)

    protected var mContentView: View? = null

    protected var assist = BaseAssist()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the base-class name with the runtime subclass name, so log lines show the
        // concrete fragment.
        TAG = javaClass.simpleName
        assist.setTag(TAG)
            .setContext(requireContext())
            .printLog("onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        assist.printLog("onCreateView")
        contentInit(inflater, container)
        return mContentView
    }

    override fun onDestroy() {
        super.onDestroy()
        assist.printLog("onDestroy")
    }

    private fun contentInit(inflater: LayoutInflater, container: ViewGroup?) {
        // A view kept from an earlier onCreateView, such as after a return from the back stack, is
        // reused rather than inflated again.
        if (mContentView != null) return
        if (baseContentId() != 0) {
            try {
                mContentView = inflater.inflate(baseContentId(), container, false)
            } catch (e: Exception) {
                assist.printLog(e, "contentInit - baseContentId")
            }
        }
        if (mContentView == null) {
            mContentView = baseContentView()
        }
    }

    override fun initView() {
        assist.printLog("initView")
    }

    override fun initData() {
        assist.printLog("initData")
    }

    override fun initListener() {
        assist.printLog("initListener")
    }

    override fun initObserve() {
        assist.printLog("initObserve")
    }

    override fun initOther() {
        assist.printLog("initOther")
    }

    override fun showToast(text: String?, vararg formatArgs: Any?) {
        assist.showToast(text, formatArgs)
    }

    override fun showToast(resId: Int, vararg formatArgs: Any?) {
        assist.showToast(resId, formatArgs)
    }
}
