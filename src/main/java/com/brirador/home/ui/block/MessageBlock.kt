/*
 * Builds a home-page strip that cycles short message lines and opens a web page when one is
 * tapped. The Builder runs initView and then setData, so the layout, style and flipper exist
 * before any data arrives. setData starts a module-data load on a new HomeViewModel and observes
 * its LiveData through dataObserver. An empty or failed result hides the content area. A non-empty
 * result is turned into styled lines for the LoopTextView, whose click listener routes each item
 * through WebRoute.
 */
package com.brirador.home.ui.block

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.ModuleDataReq
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.model.Actionable
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.UrlUtils
import com.brirador.common.widget.LoopTextView
import com.brirador.home.R
import com.brirador.home.domain.Component
import com.brirador.home.domain.MessageStyle
import com.brirador.home.ui.fragment.HomeViewModel
import com.orhanobut.logger.Logger
import kotlin.Result

class MessageBlock(context: Context) : LinearLayout(context) {
    private lateinit var component: Component
    private lateinit var clContentView: ConstraintLayout
    private lateinit var style: MessageStyle
    private lateinit var flipper: LoopTextView<SpannableStringBuilder>

    /**
     * Must run before setData: the observer and onLoadSuccess read clContentView, style, component
     * and flipper, and all are lateinit. The cast throws if the component's style is not a
     * MessageStyle.
     */
    private fun initView(component: Component) {
        inflate(context, R.layout.home_message_block, this)
        this.component = component
        this.style = component.style as MessageStyle
        clContentView = findViewById(R.id.cl_content_view)
        flipper = findViewById(R.id.lp_home_message)
        val iconView = findViewById<AppCompatImageView>(R.id.iv_home_message)
        CommonBindingAdapters.loadImageOriginal(iconView, style.imgUrl)
    }

    /**
     * Chooses the id parameter by typeCode: any code containing "SERVER" gets ServiceID, every
     * other code gets NoticeID. The parameter is appended with a leading "&" to whatever
     * urlWithParam returns.
     */
    fun toWebPageWithParam(data: Data) {
        val url = UrlUtils.urlWithParam(data.appHtmlUrl).run {
            if (data.typeCode.contains("SERVER")) {
                append("&ServiceID=" + data.id)
            } else {
                append("&NoticeID=" + data.id)
            }
        }
        BrowserActivity.start(context, url.toString())
    }

    /**
     * Builds one flipper line: the type name at 14dp, then the name in full-width brackets, then
     * desc, both at 12dp, all in color_67.
     */
    private fun setTextViewText(data: Data): SpannableStringBuilder {
        val totalCount = data.typeName.length + data.name.length + data.desc.length
        // For example, typeName 4, name 10 and desc 5 give totalCount 19, which is over 17.
        // remainingLen is 17 − 4 − 5 = 8, so the first 8 characters of the name are kept and "..."
        // is added. A total over 17 means the name is longer than remainingLen, so the substring
        // end stays in range.
        val remainingLen = 17 - data.typeName.length - data.desc.length

        // The whole line is limited to 17 characters; the name is shortened to fit
        val dataTitle = if (totalCount > 17) {
            // When typeName and desc alone reach 17, remainingLen goes negative and is raised to
            // 0, leaving only "...".
            data.name.substring(0, remainingLen.coerceAtLeast(0)) + "..."
        } else {
            data.name
        }

        val spanUtils = SpanUtils()
        return spanUtils.append(data.typeName).setFontSize(DisplayUtil.dp2px(14f))
                .setForegroundColor(ColorUtils.getColor(R.color.color_67)).append("（${dataTitle}）")
                .setFontSize(DisplayUtil.dp2px(12f)).setForegroundColor(ColorUtils.getColor(R.color.color_67))
                .append(data.desc).setFontSize(DisplayUtil.dp2px(12f)).setForegroundColor(ColorUtils.getColor(R.color.color_67))
                .create()
    }

    /**
     * The view model is created here rather than shared, so each block observes only its own load.
     * The empty second argument of ModuleDataReq is where NoticeBlock passes its category.
     */
    fun setData(component: Component, viewLifecycleOwner: LifecycleOwner) {
        val model = HomeViewModel()
        model.loadModuleData(ModuleDataReq(component.code, "", component.authFlag, component.showCount))
        model.moduleDataLiveData.observe(viewLifecycleOwner, dataObserver)
    }

    /**
     * This is a property initialiser, so it exists from construction, before setData registers it.
     * A success with an empty list is treated like a failure, and only a failure has an exception
     * to print.
     */
    private val dataObserver = Observer<Result<List<Data>>> { result ->
        Logger.d("eyeOfGod ${GsonUtils.toJson(result)}")
        val dataList = result.getOrNull()
        if (dataList.isNullOrEmpty()) {
            clContentView.visibility = GONE
            result.exceptionOrNull()
                    ?.printStackTrace()
        } else {
            onLoadSuccess(dataList)
        }
    }

    private fun onLoadSuccess(dataList: List<Data>) {
        // The mapping keeps the order and count of dataList, so a click position from the flipper
        // indexes the matching Data below.
        val list = dataList.map { setTextViewText(it) }.toList()
        flipper.setDataList(list).setInterval(style.interval)
                .setShowLines(component.showCount)
                .setListener(object : LoopTextView.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        val data = dataList[position]
                        WebRoute.startWebPage(context, data, object : OnWebPageListener {
                            // WEB_URL actions open action.value directly. Every other action type
                            // is cast back to Data and gets an id parameter added by
                            // toWebPageWithParam.
                            override fun action(data: Actionable) {
                                val action = data.action
                                if (action.type == ActionType.WEB_URL) {
                                    BrowserActivity.start(context, action.value)
                                } else {
                                    toWebPageWithParam(data as Data)
                                }
                            }
                        })
                    }
                })
                .play()
    }

    /**
     * Both component and owner are lateinit, so build throws unless both setters were called
     * first.
     */
    class Builder(private val context: Context) {
        private lateinit var component: Component
        private lateinit var owner: LifecycleOwner

        fun setComponent(component: Component): Builder {
            this.component = component
            return this
        }

        fun setLifeCycleOwner(viewLifecycleOwner: LifecycleOwner): Builder {
            this.owner = viewLifecycleOwner
            return this
        }

        fun build(): MessageBlock {
            val block = MessageBlock(context)
            block.initView(component)
            block.setData(component, owner)
            return block
        }
    }
}
