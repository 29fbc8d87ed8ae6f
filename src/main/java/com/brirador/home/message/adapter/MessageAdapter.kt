/*
 * Binds each message row through data binding and reacts to taps by marking unread messages read
 * and opening link messages in the in-app browser. The row's binding is attached when the holder
 * is created and fetched again in convert. newsWay picks a label and an icon name from the
 * message's way code, and switches to a greyed colour and a "_read" icon variant once the message
 * has been read.
 */
package com.brirador.home.message.adapter

import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.UrlUtils
import com.brirador.home.R
import com.brirador.home.databinding.HomeItemMessageBinding
import com.brirador.home.message.MessageViewModel
import com.brirador.home.message.bean.MessageBean

class MessageAdapter(layoutResId: Int, val viewModel: MessageViewModel) :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(layoutResId) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches the binding to the item view here so that getBinding in convert can find it.
        DataBindingUtil.bind<HomeItemMessageBinding>(viewHolder.itemView)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: MessageBean) {
        val binding = baseViewHolder.getBinding<HomeItemMessageBinding>()
        // Rows whose view has no HomeItemMessageBinding are left unbound.
        if (binding != null) {
            newsWay(binding, item)
            binding.message = item
            // Applies the new message to the views at once rather than on the next frame, so
            // recycled rows don't briefly show the previous item.
            binding.executePendingBindings()
            binding.llMessageItem.setOnClickListener { view ->
                if (item.readCount == 0) {
                    viewModel.updateStatus(item.id)
                }
                // Only type 2 messages carry a URL to open; other types just get marked read.
                if (item.msgType == 2) {
                    val url = UrlUtils.urlWithParam(item.msgUrl).toString()
                    BrowserActivity.start(context, url, item.msgTitle)
                }
            }
        }
    }

    private fun newsWay(binding: HomeItemMessageBinding, bean: MessageBean) {
        var msg: String
        var img: String
        // Any way code outside 1 to 6 falls back to the generic label and icon.
        when (bean.way) {
            1 -> {
                msg = "邻里中心"
                img = "ic_linlizhongxin"
            }
            2 -> {
                msg = "公告"
                img = "ic_tongzhi"
            }
            3 -> {
                msg = "缴费提醒"
                img = "ic_wuyejiaofei"
            }
            4 -> {
                msg = "认证信息"
                img = "ic_renzhengxiaoxi"
            }
            5 -> {
                msg = "工单"
                img = "ic_baoshibaoxiu"
            }
            6 -> {
                msg = "访客"
                img = "ic_fangkeyuyue"
            }
            else -> {
                msg = "其他"
                img = "ic_qita"
            }
        }
        binding.tvTitleLabel.text = msg
        if (bean.readCount == 0) {
            binding.tvTitleLabel.setTextColor(context.resources.getColor(R.color.common_color_333))
            // Icons are looked up by drawable name at run time, so each base name must exist as a
            // drawable resource.
            binding.ivType.setImageResource(ResourceUtils.getDrawableIdByName(img))
        } else {
            binding.tvTitleLabel.setTextColor(context.resources.getColor(R.color.common_google_grey))
            // Read messages use a second drawable named with a "_read" suffix, for example way 2
            // resolves to "ic_tongzhi_read".
            img = "${img}_read"
            binding.ivType.setImageResource(ResourceUtils.getDrawableIdByName(img))
        }
    }
}
