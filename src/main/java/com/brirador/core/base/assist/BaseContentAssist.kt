/*
 * Finds the fixed container views of base_content_view by id and lets a screen place its status
 * bar, title and page views into them. bind must run first. Until then, or when an id is missing
 * from the bound view, the fields stay null and every add call does nothing, because each one goes
 * through a safe call. All methods return this, so calls chain.
 */
package com.brirador.core.base.assist

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.brirador.core.R

/**
 * base_content_view 的容器：状态栏、标题栏、内容（状态 + 主体）与浮层
 */
class BaseContentAssist {

    var rootLinear: LinearLayout? = null
    var statusBarLinear: LinearLayout? = null
    var titleLinear: LinearLayout? = null
    var contentLinear: LinearLayout? = null
    var stateLinear: LinearLayout? = null
    var bodyFrame: FrameLayout? = null
    var floatFrame: FrameLayout? = null

    fun bind(activity: Activity): BaseContentAssist {
        // The decor view spans the whole window, so the ids are found wherever setContentView put
        // the layout.
        return bind(activity.window.decorView)
    }

    fun bind(view: View?): BaseContentAssist {
        view?.let {
            rootLinear = it.findViewById(R.id.vid_root_ll)
            statusBarLinear = it.findViewById(R.id.vid_status_bar_ll)
            titleLinear = it.findViewById(R.id.vid_title_ll)
            contentLinear = it.findViewById(R.id.vid_content_ll)
            stateLinear = it.findViewById(R.id.vid_state_ll)
            bodyFrame = it.findViewById(R.id.vid_body_fl)
            floatFrame = it.findViewById(R.id.vid_float_fl)
        }
        return this
    }

    /**
     * Page layouts go into the body frame.
     */
    fun addContentView(view: View?): BaseContentAssist {
        view?.let { bodyFrame?.addView(it) }
        return this
    }

    fun addContentView(view: View?, params: ViewGroup.LayoutParams): BaseContentAssist {
        view?.let { bodyFrame?.addView(it, params) }
        return this
    }

    fun addTitleView(view: View?): BaseContentAssist {
        view?.let { titleLinear?.addView(it) }
        return this
    }

    fun addStatusBarView(view: View?, height: Int): BaseContentAssist {
        view?.let {
            // The view fills the row's width, and its height is the given pixel value, such as a
            // measured status bar height.
            statusBarLinear?.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        }
        return this
    }
}
