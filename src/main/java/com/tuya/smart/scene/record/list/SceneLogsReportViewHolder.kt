/*
 * Binds one execution report row with its message, time, a result text drawn as a clickable span,
 * and a status icon. Results other than success and running are drawn in the m2 colour,
 * underlined, and open the log detail by eventId when tapped. Success and running results use the
 * plain b3_n3 colour. Tapping the row sends sceneId to the listener, except for running entries.
 */
package com.tuya.smart.scene.record.list

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.record.R
import com.tuya.smart.scene.record.databinding.SceneLogsItemReportBinding
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.IconView

internal class SceneLogsReportViewHolder(
    private val binding: SceneLogsItemReportBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(executeLogItem: LogStatus, isShow: Boolean, mOnClickListener: SceneLogItemClickListener?) {
        // When isShow is true, meaning the row closes its day group, the divider is made
        // INVISIBLE, so it still keeps its space.
        binding.viewLine.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
        binding.tvContent.text = executeLogItem.executeMessage
        binding.tvTime.text = executeLogItem.date

        val color: Int
        val isUnderlineText: Boolean
        if (executeLogItem.executeResult != ExecuteStatus.EXECUTE_SUCCESS_TYPE.value && executeLogItem.executeResult != ExecuteStatus.EXECUTE_RUNNING_TYPE.value){
            color = ContextCompat.getColor(binding.root.context, R.color.ty_theme_color_m2)
            isUnderlineText = true
        } else{
            color = ContextCompat.getColor(binding.root.context, R.color.ty_theme_color_b3_n3)
            isUnderlineText = false
        }

        // A null or empty execResultMsg becomes an empty string, which gives a zero-length span.
        val msg: String = if (executeLogItem.execResultMsg.isNullOrEmpty()) "" else executeLogItem.execResultMsg

        val spannableString = SpannableString(msg)
        // The span runs from length minus msg.length up to length. Because the text is msg itself,
        // that is 0 to msg.length, so it covers the whole message. LinkMovementMethod, set below,
        // is needed for onClick to fire.
        spannableString.setSpan(object :ClickableSpan(){
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = isUnderlineText
            }
            override fun onClick(widget: View) {
                if (executeLogItem.executeResult != ExecuteStatus.EXECUTE_SUCCESS_TYPE.value
                    && executeLogItem.executeResult != ExecuteStatus.EXECUTE_RUNNING_TYPE.value) {
                    mOnClickListener?.onClickCheckLogDetail(executeLogItem.eventId)
                }
            }
        },spannableString.length-msg.length,spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvExecResult.text = spannableString
        binding.tvExecResult.movementMethod = LinkMovementMethod.getInstance()

        // A failure or any unrecognised result gets a warning icon; success and running get a
        // tick.
        if (executeLogItem.executeResult == ExecuteStatus.EXECUTE_FAILURE_TYPE.value) {
            binding.ivTag.setData(IconView.IconType.WARN, TyTheme.m2)
        } else if (executeLogItem.executeResult == ExecuteStatus.EXECUTE_SUCCESS_TYPE.value || executeLogItem.executeResult == ExecuteStatus.EXECUTE_RUNNING_TYPE.value) {
            binding.ivTag.setData(IconView.IconType.TICK, TyTheme.m3)
        } else {
            binding.ivTag.setData(IconView.IconType.WARN, TyTheme.m2)
        }

        binding.root.setOnClickListener {
            // Taps on the row are ignored while the entry is still running.
            if (executeLogItem.executeResult == ExecuteStatus.EXECUTE_RUNNING_TYPE.value) {
                return@setOnClickListener
            }
            mOnClickListener?.onItemClick(executeLogItem.sceneId)
        }
    }

}
