/*
 * Binds the home message component: an image from its MessageStyle and a LoopTextView cycling
 * through rich-text summaries of message rows. Rows come from the component's preloaded dataList
 * or, if that is empty, from a DelegateViewModel load observed on the view lifecycle owner. An
 * empty or failed load collapses the root layout to zero height and margins. A later bind with
 * data restores it from rootParams, a copy of the root's layout params taken the first time the
 * root was not hidden. Clicks pick one of two startWebPage calls based on homeVersion.
 */
package com.brirador.home.delegate

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.bean.home.Data
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.UrlUtils
import com.brirador.common.widget.LoopTextView
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.domain.ComponentData
import com.brirador.home.domain.MessageStyle

class MessageDelegate(
    private val viewLifecycleOwner: LifecycleOwner,
) : HomeDelegate() {

    /**
     * Copied once per delegate, so the first visible bind defines the size every later restore
     * uses; it stays null if the root was already GONE then, making restoreLayout a no-op.
     */
    private var rootParams: ViewGroup.MarginLayoutParams? = null

    override fun getItemViewLayoutId(): Int {
        return R.layout.home_item_message_view
    }

    override fun isForViewType(data: ComponentData, position: Int): Boolean {
        return data.component.code == ComponentCode.MESSAGE.code
    }

    override fun convert(holder: ViewHolder, t: ComponentData, position: Int) {
        super.convert(holder, t, position)
        val component = t.component
        // The cast throws ClassCastException if this component carries any other style type.
        val style = component.style as MessageStyle
        val layoutRoot = holder.getView<ConstraintLayout>(R.id.cl_content_view)
        // A copy is needed because the collapse path mutates the live params in place.
        if (rootParams == null && layoutRoot.visibility != View.GONE) {
            rootParams =
                ViewGroup.MarginLayoutParams(layoutRoot.layoutParams as ViewGroup.MarginLayoutParams)
        }
        val ivMessage = holder.getView<AppCompatImageView>(R.id.iv_home_message)
        val lpTextView = holder.getView<LoopTextView<SpannableStringBuilder>>(R.id.lp_home_message)
        holder.setImageUrl(R.id.iv_home_message, style.imgUrl)

        if (t.dataList.isEmpty()) {
            DelegateViewModel().loadModuleData(
                component.code,
                "",
                component.authFlag,
                component.showCount
            ).observe(
                viewLifecycleOwner
            ) {
                val dataList = it.getOrNull()
                if (dataList.isNullOrEmpty()) {
                    layoutRoot.visibility = View.GONE
                    // Height and margins are zeroed besides GONE; reassigning layoutParams
                    // requests a new layout with the changed values.
                    layoutRoot.layoutParams.height = ConvertUtils.dp2px(0f)
                    val marginLayoutParams =
                        layoutRoot.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.setMargins(0, 0, 0, 0)
                    layoutRoot.layoutParams = marginLayoutParams
                    it.exceptionOrNull()?.printStackTrace()
                } else {
                    // Restoring before filling makes a row collapsed by an earlier empty result
                    // visible again.
                    restoreLayout(layoutRoot)
                    onLoadSuccess(lpTextView, dataList, component.showCount, style.interval)
                }
            }
        } else {
            restoreLayout(layoutRoot)
            onLoadSuccess(lpTextView, t.dataList, component.showCount, style.interval)
        }
    }

    private fun restoreLayout(layoutRoot: ConstraintLayout) {
        val saved = rootParams ?: return
        val lp = layoutRoot.layoutParams as ViewGroup.MarginLayoutParams
        lp.height = saved.height
        lp.setMargins(saved.leftMargin, saved.topMargin, saved.rightMargin, saved.bottomMargin)
        layoutRoot.layoutParams = lp
        layoutRoot.visibility = View.VISIBLE
    }

    private fun onLoadSuccess(
        flipper: LoopTextView<SpannableStringBuilder>,
        dataList: List<Data>,
        showCount: Int,
        interval: Int,
    ) {
        // Each row becomes one span string; showCount sets how many lines show at once and
        // interval is passed straight to the view.
        val data = dataList.map { setTextViewText(it) }
        flipper.setDataList(data.toList())
            .setInterval(interval)
            .setShowLines(showCount)
            .setListener(object : LoopTextView.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Version 2 opens from the bound list plus position; any other version passes
                    // only the position.
                    if (homeVersion == 2) {
                        startWebPage(dataList, position)
                    } else {
                        startWebPage(position)
                    }
                }
            }).play()
    }

    override fun toWebPageWithParam(data: Data) {
        // Type codes containing SERVER get a ServiceID parameter, all others a NoticeID; e.g. id
        // 42 with typeCode SERVER_A appends &ServiceID=42 to the parameterised base URL.
        val url = if (data.typeCode.contains("SERVER")) {
            "&ServiceID=${data.id}"
        } else {
            "&NoticeID=${data.id}"
        }
        val webUrl = UrlUtils.urlWithParam(data.appHtmlUrl).append(url).toString()
        BrowserActivity.start(context, webUrl)
    }

    /**
     * 拼接消息类型、标题和描述的富文本
     */
    private fun setTextViewText(data: Data): SpannableStringBuilder {
        val totalWordCount = data.typeName.length + data.name.length + data.desc.length

        // 需要截取的字段长度
        val cutCount = 17 - data.typeName.length - data.desc.length
        // E.g. typeName 4, desc 6 and name 10 characters total 20 > 17, so cutCount is 7 and the
        // title is the first 7 name characters plus "..."; exceeding 17 implies cutCount < name
        // length, so substring stays in range, and coerceAtLeast(0) leaves only "..." when
        // typeName and desc alone exceed 17.
        val title = if (totalWordCount > 17) {
            val substring = data.name.substring(0, cutCount.coerceAtLeast(0))
            "${substring}..."
        } else {
            data.name
        }
        // The type name is bold at 14dp in common_black, the title sits in full-width parentheses
        // at 12dp in common_color_333, and the description is bold at 12dp in common_black.
        return SpanUtils()
            .append(data.typeName)
            .setBold()
            .setFontSize(DisplayUtil.dp2px(14f))
            .setForegroundColor(ColorUtils.getColor(R.color.common_black))
            .append("（${title}）")
            .setFontSize(DisplayUtil.dp2px(12f))
            .setForegroundColor(ColorUtils.getColor(R.color.common_color_333))
            .append(data.desc)
            .setFontSize(DisplayUtil.dp2px(12f))
            .setBold()
            .setForegroundColor(ColorUtils.getColor(R.color.common_black))
            .create()
    }
}
