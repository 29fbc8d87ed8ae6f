/*
 * Base for home blocks that inflate a shared layout with a title header and open pages for tapped
 * items. Subclasses supply loading (setData), display (onLoadSuccess) and the non-URL page
 * (toWebPageWithParam). Both startWebPage overloads hand the Data to WebRoute, whose callback
 * opens BrowserActivity for WEB_URL actions and otherwise calls back into the subclass.
 * BaseBuilder collects the Component and the LifecycleOwner that a subclass's build() reads.
 */
package com.brirador.home.ui.block

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.bean.home.Data
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.model.Actionable
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.home.R
import com.brirador.home.domain.Component

abstract class BaseBlock(context: Context) : LinearLayout(context) {
    /**
     * Built from the runtime class, so each subclass gets its own name here.
     */
    val TAG: String = javaClass.name + ": "

    open fun initView(component: Component) {
        inflate(context, R.layout.home_common_block_view, this)
        val vLLHeader = findViewById<LinearLayout>(R.id.ll_title)
        // TextUtils.isEmpty treats null as empty, so an unnamed component hides the whole header
        // row, while the title text is still assigned below.
        if (TextUtils.isEmpty(component.name)) {
            vLLHeader.visibility = View.GONE
        }
        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
        tvTitle.text = component.name
    }

    /**
     * 设置数据 Observer
     *
     * @param component           组件信息
     * @param viewLifecycleOwner  生命周期 owner
     */
    abstract fun setData(component: Component, viewLifecycleOwner: LifecycleOwner)


    /**
     * 数据加载成功回调
     *
     * @param dataList 数据列表
     */
    abstract fun onLoadSuccess(dataList: List<Data>)


    abstract fun toWebPageWithParam(data: Data);

    fun startWebPage(dataList: List<Data>, position: Int) {
        // Throws IndexOutOfBoundsException when position is outside dataList. The whole list is
        // also passed to WebRoute.
        val data = dataList[position]
        WebRoute.startWebPage(context, data, dataList,  object : OnWebPageListener{
            override fun action(data: Actionable) {
                val action = data.action

                if(action.type === ActionType.WEB_URL){
                    BrowserActivity.start(context , action.value)
                }else{
                    toWebPageWithParam(data as Data)
                }

            }

        })

    }

    fun startWebPage(data: Data) {
        WebRoute.startWebPage(context, data, object : OnWebPageListener{
            override fun action(data: Actionable) {
                val action = data.action

                if(action.type == ActionType.WEB_URL){
                    BrowserActivity.start(context , action.value)
                }else{
                    toWebPageWithParam(data as Data)
                }

            }

        })
    }

    /**
     * 构造器
     */
    abstract class BaseBuilder {
        /**
         * Subclass builders read this in build(), so setComponent must be called first.
         */
        protected lateinit var component: Component

        protected lateinit var owner: LifecycleOwner

        // Distinct JVM name avoids clashing with the generated property setter
        @JvmName("setComponent_2")
        fun setComponent(component: Component) = apply {
            this.component = component
        }

        fun setLifeCycleOwner(viewLifecycleOwner: LifecycleOwner) = apply {
            this.owner = viewLifecycleOwner
        }

        abstract fun build() : BaseBlock
    }
}
